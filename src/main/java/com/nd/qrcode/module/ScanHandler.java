/*
 * Receives each scanned url, together with a context to open pages from.
 */
package com.nd.qrcode.module;

import android.content.Context;

/**
 * 扫码结果的处理器：能处理时返回 true，结果不再往下分发。
 */
public interface ScanHandler {

    boolean handleUrl(Context context, String url);
}
