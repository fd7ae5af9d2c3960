/*
 * Hashes the bytes with MD5 and returns the 16-byte digest as 32 lower-case hex characters, two
 * per byte.
 */
package com.norlavio.reader.baselib.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Utils {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The shift and mask take the high nibble of the signed byte; e.g. 0xA3 (-93)
                // gives 'a', then the low nibble gives '3'.
                builder.append(Character.forDigit((b >> 4) & 0xf, 16));
                builder.append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
