/*
 * Non-instantiable holder for LoadCallback. UrlLoader calls openScanUrl with a decoded url, or
 * onAppInfoError with a null url, and does both on the main thread.
 */
package com.nd.qrcode.loader;

import android.content.Context;

/**
 * 网址加载器的回调。
 */
public final class LoadCallbacks {

    private LoadCallbacks() {
    }

    public interface LoadCallback {

        /**
         * 取不到网址对应的应用信息
         */
        void onAppInfoError(Context context, String errorMessage, String url);

        /**
         * 加载器不再使用
         */
        void release();

        /**
         * 打开网址
         */
        void openScanUrl(Context context, String url);
    }
}
