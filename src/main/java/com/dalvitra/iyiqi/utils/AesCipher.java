/*
 * Derives an AES key from a seed string and encrypts or decrypts strings, carrying the ciphertext
 * as uppercase hex. getRawKey seeds a SHA1PRNG SecureRandom from the "Crypto" provider with the
 * seed bytes and lets a KeyGenerator draw a 128-bit key from it. decrypt can only recover the text
 * if getRawKey returns the same key bytes for the same seed as it did during encrypt. Strings
 * become bytes through the platform default charset in both directions.
 */
package com.dalvitra.iyiqi.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String HEX_CHARS = "0123456789ABCDEF";

    public static String encrypt(String seed, String cleartext) throws Exception {
        // Any exception from key generation or the cipher propagates to the caller because every
        // method declares throws Exception.
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] result = encrypt(rawKey, cleartext.getBytes());
        return bytesToHex(result);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] enc = hexToBytes(encrypted);
        byte[] result = decrypt(rawKey, enc);
        return new String(result);
    }

    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // getInstance with a named provider throws NoSuchProviderException when that provider is
        // not installed. The seed is set before the generator produces any output.
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }


    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // The bare "AES" transformation leaves mode and padding to the provider default; decrypt
        // requests the same string, so both sides use the same settings.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static String toHexString(String s) {
        return bytesToHex(s.getBytes());
    }

    public static String hexToString(String s) {
        byte[] bytes = hexToBytes(s);
        return new String(bytes);
    }

    /**
     * Reads two characters per byte. An odd-length string drops its last character, so "4A1" gives
     * one byte, 0x4A. A non-hex pair throws NumberFormatException. "FF" parses to 255, which
     * byteValue turns into -1.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = Integer.valueOf(s.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }


    public static String bytesToHex(byte[] bytes) {
        // A null array gives an empty string rather than an exception.
        if (bytes == null) return "";
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int p = 0; p < bytes.length; p++) {
            appendHexByte(sb, bytes[p]);
        }
        return sb.toString();
    }

    /**
     * Masking with 0xf removes sign extension. Example: b = -1 (0xFF) gives (b >> 4) = -1, then &
     * 0xf = 15, which is 'F', and the low nibble is also 15, so the result is "FF".
     */
    private static void appendHexByte(StringBuffer sb, byte b) {
        sb.append(HEX_CHARS.charAt((b >> 4) & 0xf)).append(
                HEX_CHARS.charAt((b) & 0xf));
    }
}
