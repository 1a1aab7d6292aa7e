package com.nd.commonResource.activity;

import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * 网页页面。
 */
public class WebViewActivity extends SocialBaseCompatActivity {

    /**
     * @return url 是可以打开的 http 或 https 地址
     */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }
}
