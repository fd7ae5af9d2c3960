/*
 * Encrypts and decrypts strings with AES in CBC mode, carrying the ciphertext as Base64 text
 * without line breaks. encrypt and decrypt both build the key through getSecretKey, which pads
 * short keys with '0' characters, and both take the IV from the bytes of vi. Any failure is logged
 * and turned into a null result instead of an exception.
 */
package com.norlavio.reader.baselib.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密
 */
public class CryptUtils {
    private static final String TAG = CryptUtils.class.getSimpleName() + " --> ";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    /**
     * 秘钥长度
     */
    public static final int SECRET_KEY_LENGTH = 16;
    /**
     * 算法名称
     */
    private static final String KEY_ALGORITHM = "AES";
    /**
     * 默认的填充方式
     */
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";
    /**
     * Padding character that toMakeKey appends until a key reaches SECRET_KEY_LENGTH characters.
     */
    private static final String DEFAULT_VALUE = "0";

    /**
     * base64解码
     */
    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * base64编码
     */
    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Writes each byte as two uppercase hex digits, adding a leading zero below 0x10, e.g. bytes
     * {0x0A, 0xFF} give "0AFF".
     */
    private String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before formatting.
            int v = b & 0xFF;
            if (v < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * AES 解密操作
     *
     * @param rawApiResponse 解密的密文(base64)
     * @param key            服务器返回的密钥
     * @param vi             服务器返回的vi
     */
    public static String decrypt(String rawApiResponse, String key, String vi) {
        String result = null;
        try {
            // base64 解码
            byte[] byte_content = base64Decode(rawApiResponse);

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);//创建密码器
            // The IV is the raw bytes of vi; AES/CBC needs exactly 16 of them, otherwise init
            // throws and null is returned.
            IvParameterSpec iv = new IvParameterSpec(vi.getBytes());//偏移量
            cipher.init(Cipher.DECRYPT_MODE,getSecretKey(key),iv);//初始化加密器

            // doFinal removes the block padding; if it throws, for example on corrupt input, the
            // method returns null.
            byte[] bytes = cipher.doFinal(byte_content);
            result = new String(bytes, CHARSET_UTF8);
        }catch (Exception e){
            handleException(e);
        }
        return result;

    }

    /**
     * AES 加密操作
     *
     * @param origin      待加密内容
     * @param key 服务器返回的密钥
     * @param vi          服务器返回的vi
     */
    public static String encrypt(String origin, String key, String vi) {
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);//创建密码器
            IvParameterSpec iv = new IvParameterSpec(vi.getBytes());//偏移量
            cipher.init(Cipher.ENCRYPT_MODE,getSecretKey(key),iv);//初始化加密器

            byte[] bytes = cipher.doFinal(origin.getBytes(CHARSET_UTF8));

            result = base64Encode(bytes);
        }catch (Exception e){
            handleException(e);
        }
        return result;
    }

    /**
     * 根据密钥创建密钥统一箱
     *
     * @param secretKeyStr AES密钥
     * @return 密钥统一向量
     */
    public static SecretKeySpec getSecretKey(String secretKeyStr) {
        // A key shorter than 16 characters is padded, e.g. "abc" becomes "abc" followed by
        // thirteen "0"s; longer keys are kept as they are, so their UTF-8 byte length sets the AES
        // key size.
        secretKeyStr = toMakeKey(secretKeyStr, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(secretKeyStr.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    private static void handleException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }

    private static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits becomes one byte, with the high digit shifted left by four,
            // e.g. "1F" gives 0x1F.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    private static String toMakeKey(String key, int length, String defaultValue) {
        int strLen = key.length();
        if (strLen < length) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(key);
            for (int i = 0; i < length - strLen; i++) {
                buffer.append(defaultValue);
            }
            key = buffer.toString();
        }
        return key;
    }
}
