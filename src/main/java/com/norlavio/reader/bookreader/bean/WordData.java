package com.norlavio.reader.bookreader.bean;

import android.graphics.PointF;

/**
 * One character of a laid-out line: the character, its index in the chapter, width and position.
 */
public class WordData {

    private char charData;
    private int charIndex;
    private float charWidth;

    public PointF topLeftPosition = new PointF();

    public char getCharData() {
        return charData;
    }

    public void setCharData(char charData) {
        this.charData = charData;
    }

    public int getCharIndex() {
        return charIndex;
    }

    public void setCharIndex(int charIndex) {
        this.charIndex = charIndex;
    }

    public float getCharWidth() {
        return charWidth;
    }

    public void setCharWidth(float charWidth) {
        this.charWidth = charWidth;
    }
}
