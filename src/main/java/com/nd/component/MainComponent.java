/*
 * afterInit binds the check_new_version event to checkNewVersion by method name, so renaming that
 * method breaks the event. getPage maps only the page name main to MainActivity and returns null
 * for any other name.
 */
package com.nd.component;

import android.content.Context;
import android.util.Log;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.frame.update.AppUpdateHandler;

/**
 * 应用工厂的主页组件：页面 main（参数 pageid 为页面配置的 id，如 tab）是按配置列出页签的主页。
 * 事件 check_new_version 检查新版本，结果（have_new_version）以事件 check_have_new_version 发出。
 */
public class MainComponent extends ComponentBase {

    private static final String EVENT_CHECK_NEW_VERSION = "cmp://com.nd.smartcan.appfactory.demo.main_component/check_new_version";
    private static final String EVENT_CHECK_HAVE_NEW_VERSION = "cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version";

    @Override
    public void afterInit() {
        AppFactory.instance().registerEvent(getContext(), EVENT_CHECK_NEW_VERSION, getId(), "checkNewVersion", false);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("main".equals(pageUri.getPageName())) {
            return new PageWrapper(MainActivity.class.getName(), pageUri);
        }
        return null;
    }

    /**
     * 在后台检查新版本，检查失败时不发结果。
     */
    public MapScriptable checkNewVersion(final Context context, MapScriptable param) {
        // A new thread per event keeps the version check off the caller's thread; concurrent
        // events start separate checks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MapScriptable result = new MapScriptable();
                try {
                    result.put("have_new_version", AppUpdateHandler.getInstance().checkNewVersion(context));
                } catch (Exception e) {
                    // Failure is only logged as a warning with the exception text.
                    Log.w("MainComponent", "check new version failed: " + e);
                    return;
                }
                AppFactory.instance().triggerEvent(context, EVENT_CHECK_HAVE_NEW_VERSION, result);
            }
        }, "check-new-version").start();
        // Returns null at once; the answer arrives only through the triggered event.
        return null;
    }
}
