package com.norlavio.reader.baselib.utils;

/**
 * Conversions of server values given as text.
 */
public class TypeConversionUtils {

    /**
     * The text as an int, e.g. "3" gives 3; 0 when it is empty or not a number.
     */
    public static int integerValeOf(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
