/*
 * Template base for the component's activities. onCreate calls the subclass hooks in a fixed
 * order. The page-name and inner-fragment methods are only declared here for subclasses to answer.
 */
package com.nd.sdp.livepush.imp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nd.sdp.livepush.core.base.ApkLogger;

/**
 * 直播组件页面基类：先由 initDataUponLoadXML 读入数据，返回 false 时页面关闭；
 * 否则加载 getLayoutResID() 的布局，再由 initComponent 初始化控件
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView, so an override can read the intent or saved state
        // but must not look up views.
        if (!initDataUponLoadXML(savedInstanceState)) {
            ApkLogger.get().loges(getClass().getSimpleName(), "initDataUponLoadXML failed, finish");
            finish();
            // Returning here skips both the layout and initComponent for a page that is closing.
            return;
        }
        setContentView(getLayoutResID());
        initComponent(savedInstanceState);
    }

    /**
     * 加载布局前读入页面数据
     *
     * @return 数据有效时为 true
     */
    public boolean initDataUponLoadXML(Bundle savedInstanceState) {
        // By default every page is accepted; subclasses override this to reject bad input.
        return true;
    }

    public abstract int getLayoutResID();

    public abstract void initComponent(Bundle savedInstanceState);

    /**
     * @return 页面名称，可为 null
     */
    public abstract String getThisActivityName();

    /**
     * @return 页面是否包含 Fragment
     */
    public abstract boolean hasInnerFragment();
}
