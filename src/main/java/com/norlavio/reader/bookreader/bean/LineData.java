/*
 * Carries one laid-out text line: its characters with their positions, the count of them, width
 * and spacing, and first-line and end-line flags. Width and spacing can be set but have no
 * getters, so nothing outside the class reads them.
 */
package com.norlavio.reader.bookreader.bean;

import java.util.List;

/**
 * One laid-out line of a page: its characters and layout values.
 */
public class LineData {

    private List<WordData> dataList;
    /**
     * Set separately from dataList; nothing here keeps the two in step.
     */
    private int lineWordNum;
    private float lineWidth;
    private float wordSpace;
    private boolean isFirstLine;
    private boolean endLine;

    public List<WordData> getDataList() {
        return dataList;
    }

    public void setDataList(List<WordData> dataList) {
        this.dataList = dataList;
    }

    public int getLineWordNum() {
        return lineWordNum;
    }

    public void setLineWordNum(int lineWordNum) {
        this.lineWordNum = lineWordNum;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
    }

    public boolean isFirstLine() {
        return isFirstLine;
    }

    public void setIsFirstLine(boolean isFirstLine) {
        this.isFirstLine = isFirstLine;
    }

    public boolean isEndLine() {
        return endLine;
    }

    public void setEndLine(boolean endLine) {
        this.endLine = endLine;
    }
}
