package com.norlavio.reader.baselib.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;

/**
 * Stream helpers.
 */
public class IoUtils {

    /**
     * A reader over the text, to read it line by line; a chapter without text (null) reads as empty.
     */
    public static BufferedReader stringToBufferedReader(String content) {
        return new BufferedReader(new StringReader(content == null ? "" : content));
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
