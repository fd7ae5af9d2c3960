/*
 * Declares one static method, getNativeExpressAd, whose body is empty, so calling it has no
 * effect.
 */
package com.norlavio.reader.baselib.utils;

public class NovelAdUtils {
    public static void getNativeExpressAd(){

    }
}
