/*
 * Encrypts and decrypts strings with AES in the mode named by MODE, using a caller-supplied string
 * key and Base64 text for the ciphertext. encrypt runs the text bytes through the cipher and then
 * Base64, and decrypt does the reverse. Each picks its Base64 codec by API level.
 */
package com.obbetia.lib_base.util;

import android.os.Build;

import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtilsJava {

    /**
     * 算法
     */
    public static  String KEY_ALGORITHM = "AES";

    /**
     * 默认的加密算法
     */
    public static  String MODE = "AES/ECB/PKCS5Padding";

    /**
     * 字符编码
     */
    public static  String CHARSET = "utf-8";

    private static final int KEY_SIZE = 128;


    /**
     * 生成随机密钥
     */
    private static Key getKey() throws Exception {

        // Generates a fresh random key of KEY_SIZE bits on each call.
        KeyGenerator generator = KeyGenerator.getInstance(KEY_ALGORITHM);
        generator.init(KEY_SIZE);

        SecretKey secretKey = generator.generateKey();
        return secretKey;
    }

    /**
     * aes加密
     *
     * @param content 加密内容
     * @param key  密钥
     */
    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(MODE);
        // The key's UTF-8 bytes are the raw AES key, so their length must be 16, 24 or 32. A
        // 16-character ASCII key gives 16 bytes and AES-128; other lengths make init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(CHARSET), KEY_ALGORITHM));
        byte[] result = cipher.doFinal(content.getBytes());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both branches produce Base64 without line breaks, so the output is the same on
            // either API level.
            result = Base64.getEncoder().encode(result);
        } else {
            result = android.util.Base64.encode(result, android.util.Base64.NO_WRAP);
        }
        return new String(result,CHARSET);
    }

    /**
     * 解密
     *
     * @param content 解密内容
     * @param key  解密密钥
     */
    public static String decrypt(String content, String key) throws Exception {
        // Line breaks are stripped first because the java.util basic decoder rejects them.
        String content1 = content.replaceAll("[\\n\\r]", "");

        // 使用BASE64对加密数据进行解码
        byte[] buff = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buff = Base64.getDecoder().decode(content1.getBytes(CHARSET));
        } else {
            buff = android.util.Base64.decode(content1, android.util.Base64.DEFAULT);
        }

        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(CHARSET), KEY_ALGORITHM));
        byte[] result = cipher.doFinal(buff);
        return new String(result);
    }

}
