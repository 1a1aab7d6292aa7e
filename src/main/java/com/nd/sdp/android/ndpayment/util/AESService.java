package com.nd.sdp.android.ndpayment.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the wallet's dynamic key.
 */
public final class AESService {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AESService() {
    }

    /**
     * @param data the Base64 text of the cipher
     * @param key  the AES key
     * @return the plain text
     */
    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return new String(cipher.doFinal(Base64Utils.decode(data)), UTF_8);
    }

    /**
     * The key the wallet encrypts the dynamic key with is agreed between the app and the wallet
     * server; how it is made is not in this program, so there is none.
     *
     * @throws SecurityException always
     */
    public static String getKey(int length) {
        throw new SecurityException("no " + length + "-byte wallet key: its making is not part of this program");
    }
}
