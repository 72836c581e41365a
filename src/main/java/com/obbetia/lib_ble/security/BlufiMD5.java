/*
 * Computes the MD5 digest of a byte array with the JDK MessageDigest, returning the 16-byte hash,
 * or null if hashing throws.
 */
package com.obbetia.lib_ble.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressWarnings("WeakerAccess")
public class BlufiMD5 {

    public static byte[] getMD5Bytes(byte[] data) {
        try {
            MessageDigest digester = MessageDigest.getInstance("md5");
            digester.update(data);
            return digester.digest();
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
