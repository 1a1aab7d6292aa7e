/*
 * Decrypts a Base64 RSA ciphertext with the embedded public key, using PKCS#1 padding, and returns
 * the result as UTF-8 text.
 */
package com.nd.hy.android.configs;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 解开服务端以私钥加密的项目密钥（Base64 的 RSA 密文），得到 "projectId:clientId:appKey"。
 * 公钥是本项目的服务端所用密钥对的公钥。
 */
public final class RSAUtil {

    /**
     * Base64 of an X.509 SubjectPublicKeyInfo, the form that X509EncodedKeySpec expects.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC0CUpMrku9p2O6ayOtvWBip8pMM1KxBEnfIukZjZLwy7G4WseYEwsljmGkzy0Err/xGDwk8Fubvs5khMlwWZSBhPjPtN3Krufx9Eozj4h1H6/9Gu0f9s9xtH0sDFoHfswjsdIO8nnVdRrhWjjvhQo/+w3JZB1QdokL76YvLzxbnQIDAQAB";

    private RSAUtil() {
    }

    /**
     * @return 明文；src 为空时为 null
     * @throws Exception 不是用对应私钥加密的密文
     */
    public static String decrypt(String src) throws Exception {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        // The key and cipher are rebuilt on every call, so nothing is shared between threads.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The DEFAULT flag accepts input that contains line breaks. Invalid Base64 throws
        // IllegalArgumentException, and input that fails the padding check throws from doFinal.
        return new String(cipher.doFinal(Base64.decode(src, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
