/*
 * Fluent wrapper around one WebView. target() wraps it, the setters change settings and clients
 * and return the same delegate, and go() loads a URL after passing it through
 * ServerHostUtils.toServerUrl. Each call acts on the WebView at once, so clients should be set
 * before go().
 */
package com.nd.hy.android.webview.library;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;

/**
 * 设置并打开 WebView：WebViewDelegate.target(webView).defaultSettings()...go(url)。
 * 打开的地址按服务地址设置（ServerHostUtils）改写。
 */
public class WebViewDelegate {

    private final WebView mWebView;

    private WebViewDelegate(WebView webView) {
        mWebView = webView;
    }

    public static WebViewDelegate target(WebView webView) {
        return new WebViewDelegate(webView);
    }

    /**
     * 开启 JavaScript 与 DOM 存储，页面按宽度缩放。
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewDelegate defaultSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These two work together: the wide viewport honours the page's viewport tag, and overview
        // mode then zooms out so the full width fits.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return this;
    }

    public WebViewDelegate setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
        return this;
    }

    public WebViewDelegate setWebChromeClient(WebChromeClient client) {
        mWebView.setWebChromeClient(client);
        return this;
    }

    public void go(String url) {
        // go() ends the chain. The URL is converted first, so the address loaded may differ from
        // the string passed in.
        mWebView.loadUrl(ServerHostUtils.toServerUrl(url));
    }
}
