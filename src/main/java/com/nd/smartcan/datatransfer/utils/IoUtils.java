/*
 * Stream helper that closes any Closeable, ignoring null and swallowing the IOException thrown by
 * close.
 */
package com.nd.smartcan.datatransfer.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流操作。
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 关闭失败不影响使用
            }
        }
    }
}
