/*
 * Immutable holder given to plugins with the host's Context, root view and host object. The host
 * is typed Object, so callers cast it to whatever type they need.
 */
package com.nd.hy.android.plugin.frame.core;

import android.content.Context;
import android.view.View;

/**
 * 插件所在的宿主：Context、宿主页面的根视图，以及宿主对象（插件由它取数据、报告事件）。
 */
public class PluginContext {

    private final Context mContext;
    private final View mRootView;
    private final Object mHost;

    public PluginContext(Context context, View rootView, Object host) {
        mContext = context;
        mRootView = rootView;
        mHost = host;
    }

    public Context getContext() {
        return mContext;
    }

    public View getRootView() {
        return mRootView;
    }

    public Object getHost() {
        return mHost;
    }
}
