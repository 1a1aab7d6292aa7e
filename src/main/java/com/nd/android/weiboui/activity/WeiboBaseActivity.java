/*
 * Base activity for the weibo screens; it holds a first-grade page flag and sets menu item icons
 * from a resource id.
 */
package com.nd.android.weiboui.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * 微博界面的基类：带工具栏；主页页签中的一级页面没有返回按钮。
 */
public class WeiboBaseActivity extends AppCompatActivity {

    /** 主页页签中的一级页面 */
    protected boolean mIsFirstGradePage;

    /**
     * 菜单项的图标（随皮肤的图片）。
     */
    protected void setMenuIconFromSkin(MenuItem item, int resId) {
        item.setIcon(resId);
    }
}
