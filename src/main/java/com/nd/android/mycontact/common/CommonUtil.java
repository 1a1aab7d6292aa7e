/*
 * Static checks shared by the contact screens: whether a virtual org name is configured, and the
 * layout direction for the current locale.
 */
package com.nd.android.mycontact.common;

import android.text.TextUtils;

import com.nd.android.smartcan.vorg.VORGManager;

import java.util.Locale;

/**
 * 通讯录的公共判断。
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * @return 是否配置了虚拟组织（VORG）
     */
    public static boolean isVOrgAvaible() {
        // Configured means VORGManager reports a non-empty name. Null and "" both count as not
        // configured.
        return !TextUtils.isEmpty(VORGManager.getInstance().getVORGName());
    }

    /**
     * @return 当前语言的排版方向：View.LAYOUT_DIRECTION_LTR 或 View.LAYOUT_DIRECTION_RTL
     */
    public static int getLayoutDirection() {
        // Reads the JVM default locale, so it follows the device language, not any per-app
        // language setting.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }
}
