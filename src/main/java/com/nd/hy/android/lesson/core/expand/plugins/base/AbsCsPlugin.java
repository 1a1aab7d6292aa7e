/*
 * Base class for course-page plugins: every lifecycle, course-update and resource hook is empty by
 * default, and both error hooks return false so the host falls back to its own error display. The
 * accessors reach everything through the PluginContext given at construction. getExpander casts
 * the context's host to CourseExpander, and the course info and catalog are read from that host on
 * each call. show and hide toggle the one view whose id is stored in the PluginEntry.
 */
package com.nd.hy.android.lesson.core.expand.plugins.base;

import android.content.Context;
import android.view.View;

import com.nd.hy.android.lesson.core.expand.CourseExpander;
import com.nd.hy.android.lesson.core.expand.listener.OnResourceListener;
import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.PlatformResource;
import com.nd.hy.android.lesson.core.model.tree.PlatformChapterTree;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;

/**
 * 课程页面的插件：随页面创建与销毁，收到课程更新、课件打开关闭与出错；
 * 出错回调返回 true 表示插件已处理。
 */
public abstract class AbsCsPlugin implements OnResourceListener {

    private final PluginContext mPluginContext;
    private final PluginEntry mPluginEntry;

    public AbsCsPlugin(PluginContext pluginContext, PluginEntry pluginEntry) {
        mPluginContext = pluginContext;
        mPluginEntry = pluginEntry;
    }

    public void onCreated() {
    }

    public void onDestroy() {
    }

    public void onCourseUpdate(PlatformCourseInfo platformCourseInfo) {
    }

    @Override
    public void onResourceAction(OnResourceListener.Action action, PlatformResource resource) {
    }

    /**
     * Returning true marks the error as handled, and the host then skips its default message; the
     * same rule holds for onBeforeCatalogError.
     */
    public boolean onBeforeCourseError(Throwable error) {
        return false;
    }

    public boolean onBeforeCatalogError(Throwable error) {
        return false;
    }

    public Context getContext() {
        return mPluginContext.getContext();
    }

    public PluginEntry getPluginEntry() {
        return mPluginEntry;
    }

    public CourseExpander getExpander() {
        // The host must implement CourseExpander; any other host makes this cast throw
        // ClassCastException.
        return (CourseExpander) mPluginContext.getHost();
    }

    public PlatformCourseInfo getPlatformCourseInfo() {
        return getExpander().getPlatformCourseInfo();
    }

    public PlatformChapterTree getPlatformCatalog() {
        return getExpander().getPlatformCatalog();
    }

    public View findViewById(int id) {
        // The lookup searches the plugin context's root view, so the plugin's view must sit inside
        // that tree.
        return mPluginContext.getRootView().findViewById(id);
    }

    /**
     * 显示插件的视图。
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void setVisibility(int visibility) {
        // A view id of 0 means the plugin has no view, so the lookup is skipped; a missing view is
        // ignored the same way.
        View view = mPluginEntry.getViewId() == 0 ? null : findViewById(mPluginEntry.getViewId());
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
