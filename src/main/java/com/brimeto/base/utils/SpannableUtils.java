package com.brimeto.base.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled texts from parts.
 */
public class SpannableUtils {

    /**
     * The texts joined, each in its text size (px).
     */
    public static CharSequence getSpanTxt(String[] texts, int[] sizes) {
        return getSpanTxt(texts, sizes, null);
    }

    /**
     * The texts joined, each in its text size (px) and colour (when colours are given).
     */
    public static CharSequence getSpanTxt(String[] texts, int[] sizes, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (start == end) {
                continue;
            }
            if (sizes != null && i < sizes.length) {
                builder.setSpan(new AbsoluteSizeSpan(sizes[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (colors != null && i < colors.length) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * The content with the first occurrence of the key in the colour.
     */
    public static CharSequence highLightText(String content, String key, int color) {
        return highLightText(content, new String[]{key}, new int[]{color});
    }

    /**
     * The content with the first occurrence of each key in its colour; later keys are looked for
     * after the earlier ones, so "签到3天, 获得3币" can colour both 3s.
     */
    public static CharSequence highLightText(String content, String[] keys, int[] colors) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        int from = 0;
        for (int i = 0; i < keys.length && i < colors.length; i++) {
            if (TextUtils.isEmpty(keys[i])) {
                continue;
            }
            int start = span.toString().indexOf(keys[i], from);
            if (start < 0) {
                start = span.toString().indexOf(keys[i]);
            }
            if (start < 0) {
                continue;
            }
            int end = start + keys[i].length();
            span.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        return span;
    }
}
