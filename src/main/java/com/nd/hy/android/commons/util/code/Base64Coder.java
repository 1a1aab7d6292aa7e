/*
 * Encodes a string's UTF-8 bytes as Base64 on a single line, because NO_WRAP adds no line breaks.
 * A null string throws NullPointerException.
 */
package com.nd.hy.android.commons.util.code;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编码。
 */
public final class Base64Coder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Base64Coder() {
    }

    /**
     * @return 字符串 UTF-8 字节的 Base64 编码（不换行）
     */
    public static String encodeString(String str) {
        return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
    }
}
