/*
 * Base activity for chat room screens. onCreate sets the content view from getLayoutResID() and
 * then calls initComponent with the saved state. Subclasses also report a name and whether they
 * hold a fragment.
 */
package com.torsavio.chatroom.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 聊天室界面基类：加载 getLayoutResID() 的布局，再由 initComponent 初始化控件
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // Runs after setContentView, so the layout's views can already be found here.
        initComponent(savedInstanceState);
    }

    public abstract int getLayoutResID();

    public abstract void initComponent(Bundle savedInstance);

    /**
     * @return 界面名称（日志用）
     */
    public abstract String getThisActivityName();

    /**
     * @return 是否放有 Fragment
     */
    public abstract boolean hasInnerFragment();
}
