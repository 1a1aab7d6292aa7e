package com.nd.sdp.im.transportlayer.Utils;

import android.util.Log;

/**
 * 传输层日志
 */
public final class TransportLogUtils {

    private static final String TAG = "IMTransport";

    private TransportLogUtils() {
    }

    /**
     * 需要上报的错误日志
     */
    public static void UploadLogE(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * 需要上报的警告日志
     */
    public static void UploadLogW(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void I(String msg) {
        Log.i(TAG, msg);
    }
}
