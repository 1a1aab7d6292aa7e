/*
 * Device identifier helpers that delegate to Tools.getUniqueIdentification, using the application
 * context from AppContextUtils when none is passed.
 */
package com.nd.smartcan.accountclient.utils;

import android.content.Context;

import com.nd.smartcan.commons.util.helper.Tools;
import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * 设备标识。
 */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /**
     * @return 登录时上报给 UC 的设备 id
     */
    public static String getUcDeviceId() {
        return getUniqueIdentification(AppContextUtils.getContext());
    }

    public static String getUniqueIdentification(Context context) {
        return Tools.getUniqueIdentification(context);
    }
}
