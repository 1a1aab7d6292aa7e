/*
 * A WebView that turns on JavaScript, DOM storage, database storage and wide-viewport overview
 * layout when it is built, and logs each URL it loads. Every touch goes through onTouchEvent. If
 * scrolling is switched off, the touch is consumed there; on old platforms a down touch can be
 * handled by a workaround; otherwise the touch goes to the normal WebView handling.
 */
package com.nd.ele.android.exp.core.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nd.ele.android.exp.data.common.ExpLog;

public class CustomWebView extends WebView {

    private final static String TAG = "CustomWebView";
    /**
     * Time in milliseconds of the previous down touch, checked only below API 19. It starts at 0,
     * so the first tap always gives a large gap and is passed on.
     */
    private long mLastTime = 0;

    private boolean isScrollEnabled = true;

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public CustomWebView(Context context) {
        // Delegates to the two-argument constructor, so both constructors apply the same settings.
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScrollEnabled) {// 不能滑动
            return true; // 返回true，表示事件由自己处理，实现禁止滑动。
        }
        boolean switchVolume = false;
        // Below API 19: nudge the scroll position on touch down and swallow taps repeated within 300 ms
        if(Build.VERSION.SDK_INT < 19){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int tempScrollY = getScrollY();
                // Scrolls one pixel down and straight back, so the visible position ends where it
                // started.
                scrollTo(getScrollX(), getScrollY() + 1);
                scrollTo(getScrollX(), tempScrollY);
                long currentTime = System.currentTimeMillis();
                long diffTime = currentTime - mLastTime;
                mLastTime = currentTime;
                // For example, down touches at 1000 ms and 1250 ms give 250, so the second one is
                // consumed and never reaches WebView.
                if(diffTime < 300){
                    switchVolume = true;
                    return switchVolume;
                }
            }
        }
        switchVolume = super.onTouchEvent(event);
        return switchVolume;
    }

    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "addJavascriptInterface" })
    public void initWebSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportZoom(false);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        ExpLog.d(TAG, "url = " + url);
    }

}
