/*
 * Decodes a percent-encoded url on the calling thread, then posts the outcome to the main looper,
 * so the callbacks run on the main thread even when load is called from a worker. The callback is
 * held until release, which clears it and drops any posted runnables that have not run yet.
 */
package com.nd.qrcode.loader.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nd.qrcode.loader.LoadCallbacks;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 加载扫到的网址（已 URL 编码）：在主线程把解码后的地址交给回调打开；release 后不再回调。
 */
public class UrlLoader {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoadCallbacks.LoadCallback mCallback;

    public UrlLoader(LoadCallbacks.LoadCallback callback) {
        mCallback = callback;
    }

    public void load(final Context context, String encodedUrl) {
        String url;
        try {
            // Empty input, an unsupported charset or a malformed escape such as a stray % all end
            // as null. That null is then reported through onAppInfoError with a null url.
            url = TextUtils.isEmpty(encodedUrl) ? null : URLDecoder.decode(encodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            url = null;
        } catch (IllegalArgumentException e) {
            url = null;
        }
        final String target = url;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read once into a local, so a release that happens before this
                // runnable runs makes it return without calling anything.
                LoadCallbacks.LoadCallback callback = mCallback;
                if (callback == null) {
                    return;
                }
                if (target == null) {
                    callback.onAppInfoError(context, "bad url", null);
                } else {
                    callback.openScanUrl(context, target);
                }
            }
        });
    }

    public void release() {
        mCallback = null;
        // Passing null removes every pending runnable and message of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }
}
