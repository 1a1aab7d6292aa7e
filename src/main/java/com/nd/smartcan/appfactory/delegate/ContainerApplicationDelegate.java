/*
 * Tells whether the current process is the mini process, judged by its name suffix.
 */
package com.nd.smartcan.appfactory.delegate;

import android.content.Context;

import com.nd.sdp.module.improc.ImProcUtils;

/**
 * 容器应用代理。
 */
public final class ContainerApplicationDelegate {

    private static final String MINI_PROC_SUFFIX = ":mini";

    private ContainerApplicationDelegate() {
    }

    /**
     * @return 当前进程是否为快速启动的 mini 进程（不加载应用工厂）
     */
    public static boolean quickStart(Context context) {
        String processName = ImProcUtils.getCurrentProcessName(context);
        // A process named "<package>:mini" gives true; a null name gives false.
        return processName != null && processName.endsWith(MINI_PROC_SUFFIX);
    }
}
