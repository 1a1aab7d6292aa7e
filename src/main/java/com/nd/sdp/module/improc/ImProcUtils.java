/*
 * Tells whether code runs in the IM second process in two steps: it finds the current process's
 * name, then checks that name's suffix. isCurProcBelongToIMSecondProc chains the two steps.
 */
package com.nd.sdp.module.improc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * IM 进程判断：IM 的第二进程名为 &lt;包名&gt;:im。
 */
public final class ImProcUtils {

    private static final String IM_PROC_SUFFIX = ":im";

    private ImProcUtils() {
    }

    /**
     * @return 当前进程名，取不到时为包名
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list skips the search, so the package name is
        // returned.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches on this process's pid, and the first entry with that pid gives the name;
                // with no match the package name is returned.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /**
     * @return 进程名是否为 IM 第二进程
     */
    public static boolean checkCurProcName(String processName) {
        // Null gives false; "com.app:im" gives true, while "com.app" and "com.app:imx" give false.
        return processName != null && processName.endsWith(IM_PROC_SUFFIX);
    }

    public static boolean isCurProcBelongToIMSecondProc(Context context) {
        return checkCurProcName(getCurrentProcessName(context));
    }
}
