/*
 * Reports the type name of the active network from the connectivity service, giving empty text
 * when the service or an active network is missing.
 */
package com.nd.smartcan.commons.util.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 系统信息。
 */
public final class SystemInfoUtil {

    private SystemInfoUtil() {
    }

    /**
     * @return 当前网络类型名，如 WIFI、MOBILE；无网络时为空串
     */
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }
}
