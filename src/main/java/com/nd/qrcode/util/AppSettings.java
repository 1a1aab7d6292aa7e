/*
 * Holds the open-in-application flag as a volatile static that any thread can read without
 * locking, plus a singleton list of registered urls guarded by the instance lock. getRegisteredUrl
 * walks the list in registration order and returns the first entry whose url is a prefix of the
 * given address, so an earlier registration wins when two entries match.
 */
package com.nd.qrcode.util;

import android.text.TextUtils;

import com.nd.qrcode.bean.RegisteredUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码组件的设置：是否用应用打开扫到的页面（配置 qrcode_open），及登记的网址。
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();
    private static volatile boolean sOpenApplication = true;

    private final List<RegisteredUrl> mRegisteredUrls = new ArrayList<RegisteredUrl>();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static void setOpenApplication(boolean openApplication) {
        sOpenApplication = openApplication;
    }

    public static boolean isOpenApplication() {
        return sOpenApplication;
    }

    public synchronized void registerUrl(RegisteredUrl registeredUrl) {
        mRegisteredUrls.add(registeredUrl);
    }

    /**
     * @return 地址前缀与 url 相符的登记，没有时为 null
     */
    public synchronized RegisteredUrl getRegisteredUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (RegisteredUrl registeredUrl : mRegisteredUrls) {
            // Entries with an empty url are skipped, because every string starts with the empty
            // string and they would match anything. For example, a registered app/open matches
            // app/open/1 but not app/other.
            if (!TextUtils.isEmpty(registeredUrl.getUrl()) && url.startsWith(registeredUrl.getUrl())) {
                return registeredUrl;
            }
        }
        return null;
    }
}
