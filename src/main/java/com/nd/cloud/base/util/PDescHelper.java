/*
 * Two static encoders for values sent to the service: Base64 of the UTF-8 bytes, and an MD5 hex
 * digest.
 */
package com.nd.cloud.base.util;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * 提交给 ERP 服务的敏感字段的编码。
 */
public final class PDescHelper {

    private PDescHelper() {
    }

    /**
     * 手机号等字段的编码：UTF-8 的 Base64。
     */
    public static String encrypt(String text) throws Exception {
        // NO_WRAP keeps the output on one line; for example, "ab" becomes "YWI=".
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /**
     * 密码：UTF-8 的 MD5，小写十六进制。
     */
    public static String ERP_MD5encrypt(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff keeps negative bytes at two digits (byte -1 gives "ff"), so the 16
            // digest bytes always give 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
