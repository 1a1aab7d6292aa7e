/*
 * BaseActivity for simple settings pages, with no title from getPageTitle and an empty
 * initListener. It adds helpers to set the toolbar title later and to find views without a cast.
 */
package com.nd.setting.base;

import android.support.v7.app.ActionBar;
import android.view.View;

/**
 * 设置模块的简单页面：无默认标题与监听，可改工具栏标题。
 */
public abstract class SettingBaseActivity extends BaseActivity {

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initListener() {
    }

    protected void setToolBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // A null title or a missing action bar leaves the title unchanged.
        if (actionBar != null && title != null) {
            actionBar.setTitle(title);
        }
    }

    protected void setToolBarTitle(int titleId) {
        setToolBarTitle(getString(titleId));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T lookupViewById(int id) {
        return (T) findViewById(id);
    }
}
