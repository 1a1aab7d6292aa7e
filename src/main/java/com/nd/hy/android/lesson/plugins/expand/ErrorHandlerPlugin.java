/*
 * Intercepts course-load and catalog-load errors and shows a toast for ShowToastException errors.
 * Both kinds of error are then passed to the expander's onCourseError, and each hook returns true.
 */
package com.nd.hy.android.lesson.plugins.expand;

import android.util.Log;
import android.widget.Toast;

import com.nd.hy.android.lesson.core.expand.plugins.base.AbsCsPlugin;
import com.nd.hy.android.lesson.data.exception.ShowToastException;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.imapp.fix.Hack;

public class ErrorHandlerPlugin extends AbsCsPlugin {
    public ErrorHandlerPlugin(PluginContext pluginContext, PluginEntry pluginEntry) {
        super(pluginContext, pluginEntry);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public boolean onBeforeCourseError(Throwable error) {
        Log.d("course-sdk", "onBeforeCourseError");

        // 显示友好错误信息
        showToast(error);

        // 调用 course-sdk 内置的错误处理机制
        getExpander().onCourseError(error);
        return true;
    }

    @Override
    public boolean onBeforeCatalogError(Throwable error) {
        Log.d("course-sdk", "onBeforeCatalogError");

        // 显示友好错误信息
        showToast(error);

        // 调用 course-sdk 内置的错误处理机制
        getExpander().onCourseError(error);
        return true;
    }

    private void showToast(Throwable error) {
        // 显示友好错误信息
        if (error instanceof ShowToastException) {
            try {
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
