/*
 * DES helpers built on one cipher routine. Each public method gets key bytes, builds a fresh
 * cipher through cipher and runs doFinal, converting between UTF-8 text and single-line Base64.
 * The one-argument pair uses appKey, so text encrypted under one package name decrypts only under
 * the same package name; the two-argument pair takes the key as a string. encryptNoException wraps
 * the keyed encrypt for callers that want no checked exceptions.
 */
package com.nd.smartcan.accountclient.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.nd.smartcan.frame.util.AppContextUtils;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（ECB，PKCS5 填充，密文为 Base64）。只有文本的方法使用本应用的密钥：应用包名的 MD5 的前 8 字节。
 */
public final class DesUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private DesUtil() {
    }

    public static String encrypt(String plain) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // PKCS5 pads to whole 8-byte blocks: "abc" (3 bytes) becomes 8 cipher bytes, which NO_WRAP
        // Base64 turns into 12 characters with no line breaks.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, appKey()).doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // Reverses encrypt step by step: Base64 decode, DES decrypt with the same package-derived
        // key, then UTF-8 decode.
        return new String(cipher(Cipher.DECRYPT_MODE, appKey()).doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
    }

    public static String encrypt(String key, String plain) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // The key's UTF-8 bytes must number at least 8, or DESKeySpec throws InvalidKeyException;
        // only the first 8 count, so "abcdefgh12" and "abcdefgh" encrypt alike.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key.getBytes(UTF8)).doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String cipherText) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        return new String(cipher(Cipher.DECRYPT_MODE, key.getBytes(UTF8)).doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
    }

    /**
     * @return 密文；key 为空时为明文，加密失败时为 null
     */
    public static String encryptNoException(String key, String plain) {
        // A null or empty key returns the plain text unencrypted; a too-short key or any other
        // failure gives null.
        if (TextUtils.isEmpty(key)) {
            return plain;
        }
        try {
            return encrypt(key, plain);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] appKey() throws NoSuchAlgorithmException {
        // MD5 yields 16 bytes, and DESKeySpec keeps only the first 8 as the DES key; this needs
        // AppContextUtils to hold a context.
        return MessageDigest.getInstance("MD5").digest(AppContextUtils.getContext().getPackageName().getBytes(UTF8));
    }

    private static Cipher cipher(int mode, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
        // A new Cipher per call, so concurrent callers never share cipher state.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
