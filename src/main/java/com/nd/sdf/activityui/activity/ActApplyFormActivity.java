/*
 * Loads the form html from the ACT_APPLY_FORM_HTML extra into a WebView with JavaScript turned on.
 */
package com.nd.sdf.activityui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 活动报名表：显示活动的报名表页面（ACT_APPLY_FORM_HTML，其脚本与图片在资源目录
 * webapp_activity 下）。
 */
public class ActApplyFormActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String html = getIntent().getStringExtra("ACT_APPLY_FORM_HTML");
        // The asset base url lets relative script and image paths in the html resolve under
        // webapp_activity. A missing extra loads an empty page.
        webView.loadDataWithBaseURL("file:///android_asset/webapp_activity/", html == null ? "" : html,
                "text/html", "UTF-8", null);
    }
}
