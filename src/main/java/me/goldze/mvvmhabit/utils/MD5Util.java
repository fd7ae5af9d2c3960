/*
 * Hashes bytes with MD5 and returns the digest as lower-case hex.
 */
package me.goldze.mvvmhabit.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 digest of the bytes as 32 lower-case hex digits.
     */
    public static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xff turns the signed byte into 0..255, so -1 prints "ff" and not
                // "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this wraps a failure that should
            // not occur into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
