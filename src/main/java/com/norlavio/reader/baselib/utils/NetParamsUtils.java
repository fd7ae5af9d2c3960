/*
 * Builds a request signature: parameters in key order as k=v&, the fixed app key appended, the
 * whole MD5-hashed to lower-case hex. Also makes the 8-digit nonce that goes with it.
 */
package com.norlavio.reader.baselib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Request signing: the parameters sorted by key, joined as k=v&..., then the app key, hashed with MD5.
 */
public class NetParamsUtils {

    private static final String APP_KEY = "norlavio_reader";
    private static final Random RANDOM = new Random();

    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order, so the caller's map order never
        // changes the signature; e.g. {b=2, a=1} signs "a=1&b=2&key=...".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // Null values and any api_sign already in the map are skipped, so re-signing a signed
            // map gives the same signature.
            if (entry.getValue() == null || "api_sign".equals(entry.getKey())) continue;
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(APP_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x keeps the leading zero, so every byte is two hex digits.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An 8-digit random number, the nonce of a signed request. */
    public static String getRandomNumber() {
        // nextInt(90000000) gives 0 to 89999999, so the result runs from 10000000 to 99999999,
        // always eight digits.
        return String.valueOf(10000000 + RANDOM.nextInt(90000000));
    }
}
