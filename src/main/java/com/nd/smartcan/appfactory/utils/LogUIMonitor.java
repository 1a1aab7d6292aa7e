/*
 * Keeps a process-wide started flag that start and stop switch, and log, under the class lock.
 * isOpenMonitorOnStartUp reads env_client from the app config on each call.
 */
package com.nd.smartcan.appfactory.utils;

import android.util.Log;

/**
 * 界面日志监视：打开后在日志中记录监视的启停。启动时是否打开由配置决定，本应用不打开。
 */
public final class LogUIMonitor {

    private static final String TAG = "LogUIMonitor";
    private static final LogUIMonitor INSTANCE = new LogUIMonitor();
    private static boolean sStarted;

    private LogUIMonitor() {
    }

    public static LogUIMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * @return 启动时是否打开监视：发布版本不打开
     */
    public boolean isOpenMonitorOnStartUp() {
        // Only the exact value "release" gives false; a missing env_client gives true.
        return !"release".equals(ConfigUtils.getAppConfig().get("env_client"));
    }

    public static synchronized void start() {
        sStarted = true;
        Log.i(TAG, "ui monitor started");
    }

    public static synchronized void stop() {
        sStarted = false;
        Log.i(TAG, "ui monitor stopped");
    }

    public static synchronized boolean isMonitorStart() {
        return sStarted;
    }
}
