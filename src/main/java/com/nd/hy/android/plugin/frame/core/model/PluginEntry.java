/*
 * Serializable registration record for a plugin: a name, the plugin class as a string and a view
 * id. Holding the class as a string keeps the entry serializable.
 */
package com.nd.hy.android.plugin.frame.core.model;

import java.io.Serializable;

/**
 * 插件的登记：名称、插件类，以及它在宿主页面中的视图（没有时为 0）。
 */
public class PluginEntry implements Serializable {

    private final String mName;
    private final String mPluginClass;
    private final int mViewId;

    public PluginEntry(String name, String pluginClass, int viewId) {
        mName = name;
        mPluginClass = pluginClass;
        mViewId = viewId;
    }

    public String getName() {
        return mName;
    }

    public String getPluginClass() {
        return mPluginClass;
    }

    public int getViewId() {
        return mViewId;
    }
}
