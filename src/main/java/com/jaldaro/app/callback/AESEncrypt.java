/*
 * decrypt Base64-decodes the text, runs AES with the transformation below and a key built from
 * key(), and returns the plain text as UTF-8.
 */
package com.jaldaro.app.callback;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口返回的 data 字段：AES/ECB/PKCS5Padding 加密后 Base64 编码
 * 密钥是应用的设置项（系统属性 jaldaro.aes.key），与服务端共用
 */
public class AESEncrypt {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String key() {
        return System.getProperty("jaldaro.aes.key", "jaldaro-app-key1");
    }

    /**
     * 解密失败返回 null
     */
    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key string's UTF-8 bytes are used as the raw key, so their length must be 16, 24
            // or 32. Otherwise init throws, and that failure, like invalid Base64 or bad padding,
            // ends in the catch and returns null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key().getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
