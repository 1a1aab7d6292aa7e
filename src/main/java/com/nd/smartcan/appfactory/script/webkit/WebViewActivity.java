/*
 * Activity whose whole content is a WebView that loads the "url" extra after ServerHostUtils
 * rewrites it.
 */
package com.nd.smartcan.appfactory.script.webkit;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;

/**
 * 网页页面：在 WebView 中打开 extra url 的网页，链接在本页中打开。
 */
public class WebViewActivity extends Activity {

    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Setting any WebViewClient is what keeps navigation inside the view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without the extra the WebView stays blank and no error is shown.
        if (url != null) {
            webView.loadUrl(ServerHostUtils.toServerUrl(url));
        }
    }
}
