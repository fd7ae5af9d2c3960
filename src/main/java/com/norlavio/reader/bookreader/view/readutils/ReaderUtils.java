/*
 * Lays out one line of text as positioned characters for the page renderer. getLineInfo measures
 * every character with the given Paint and spreads the space left over in viewWidth evenly across
 * the characters. Lines that end a paragraph or open one keep natural spacing instead. It returns
 * a LineData holding per-character positions, widths and absolute indices.
 */
package com.norlavio.reader.bookreader.view.readutils;

import android.graphics.Paint;
import android.text.TextUtils;

import com.norlavio.reader.bookreader.bean.LineData;
import com.norlavio.reader.bookreader.bean.WordData;

import java.util.ArrayList;
import java.util.List;

public class ReaderUtils{

    /**
     * Returns null for null or empty content, so callers must handle a missing line.
     */
    public static LineData getLineInfo(String mContent, boolean firstLineInParagraph,int drawStartX, int viewWidth,int charPosition,Paint mTextPaint){
        if (TextUtils.isEmpty(mContent)) {
            return null;
        }
        char[] chars = mContent.toCharArray();
        float number = 0;
        for (int m = 0; m < chars.length; m++) {
            String s = String.valueOf(chars[m]);
            number += mTextPaint.measureText(s);
        }
        // Leftover width is shared per character. Example: viewWidth 100 and 4 characters of width
        // 20 give (100-80)/4 = 5. If the text is wider than the view, this value is negative.
        float splitValue = (viewWidth - number) / chars.length;
        LineData lineData = new LineData();
        lineData.setWordSpace(splitValue);
        List<WordData> stringList = new ArrayList<>();
        float wordOffsetFirst = drawStartX;
        for (int m = 0; m < chars.length; m++) {
            String s = String.valueOf(chars[m]);
            float topLeft = mTextPaint.measureText(s);
            /**
             * 段落首行：firstLineInParagraph为true，
             * 或mContent第一个字符为"\u3000"
             */

            if ((m == 0 && (TextUtils.equals("\u3000", s)) || firstLineInParagraph)) {
                lineData.setIsFirstLine(true);
            }

            WordData stringData = new WordData();
            stringData.setCharData(chars[m]);
            // Indices are one-based past charPosition: with charPosition 10, the characters get
            // 11, 12, 13 and so on.
            stringData.setCharIndex(charPosition + m + 1);
            stringData.setCharWidth(topLeft);
            stringList.add(stringData);
            stringData.topLeftPosition.x = wordOffsetFirst;
            /**
             * 文字间距
             * 分散对齐
             */

            if ((!mContent.endsWith("\n") && !firstLineInParagraph)) {
                // With the example numbers, x advances by 25 per character: drawStartX, +25, +50,
                // +75, and the line width ends at drawStartX+100.
                wordOffsetFirst += topLeft + splitValue;
            } else {
                wordOffsetFirst += topLeft;
                if (mContent.endsWith("\n")) {
                    lineData.setEndLine(true);
                }
            }
        }

        // The running x after the last character is stored, so it includes drawStartX.
        lineData.setLineWidth(wordOffsetFirst);
        lineData.setDataList(stringList);
        lineData.setLineWordNum(lineData.getDataList().size());
        return lineData;
    }
}
