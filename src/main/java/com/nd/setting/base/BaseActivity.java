/*
 * Base activity that fixes the order of page setup in onCreate and keeps one reusable,
 * non-cancelable progress dialog. initTheme runs before super.onCreate. The subclass hooks run
 * after setContentView, so initView can already find views. The up arrow finishes the page, and
 * onDestroy dismisses the dialog.
 */
package com.nd.setting.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.nd.commonResource.activity.SocialBaseCompatActivity;

/**
 * 设置模块页面的基类：依次 initTheme、setContentView、initIntent、标题、initView、initListener、initData。
 */
public abstract class BaseActivity extends SocialBaseCompatActivity {

    private ProgressDialog mLoadDialog;

    protected void initTheme() {
    }

    protected abstract int getContentViewLayout();

    /**
     * @return 标题，null 时不设置
     */
    protected abstract String getPageTitle();

    protected abstract void initIntent();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayout());
        initIntent();
        String title = getPageTitle();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A null or empty title keeps the action bar's existing title; the up arrow is enabled
            // either way.
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
        initView();
        initListener();
        initData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void showLoadDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        // Created lazily on first use and reused afterwards, so later calls only swap the message.
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(this);
            mLoadDialog.setCancelable(false);
        }
        mLoadDialog.setMessage(msg);
        mLoadDialog.show();
    }

    public void hideLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog's window is not leaked.
        hideLoadDialog();
        super.onDestroy();
    }
}
