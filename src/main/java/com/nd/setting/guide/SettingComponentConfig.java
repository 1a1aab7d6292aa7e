/*
 * Static visibility checks for the older settings page, each delegating to ComponentConfig; the
 * private constructor prevents instances.
 */
package com.nd.setting.guide;

/**
 * 旧设置页各项是否显示（组件配置）。
 */
public final class SettingComponentConfig {

    private SettingComponentConfig() {
    }

    public static boolean isShowClearCache() {
        // Read straight from the bean by key; shown unless configured otherwise.
        return ComponentConfig.INSTANCE.getBool("showClearCache", true);
    }

    public static boolean isShowHomePage() {
        return ComponentConfig.INSTANCE.isShowHomePage();
    }

    public static boolean isShowTabConfig() {
        return ComponentConfig.INSTANCE.isShowTabConfig();
    }

    public static boolean isShowCommonSetting() {
        // The common settings group shows if either the language item or the shortcut item is on.
        return ComponentConfig.INSTANCE.isShowLanguage() || ComponentConfig.INSTANCE.isShowShortcut();
    }

    public static boolean isShowMoreApp() {
        return ComponentConfig.INSTANCE.getBool("showMoreApp", false);
    }

    public static boolean isShowUploadLog() {
        return ComponentConfig.INSTANCE.isShowUploadLog();
    }

    public static boolean isShowLanguage() {
        return ComponentConfig.INSTANCE.isShowLanguage();
    }

    public static boolean isShowChangePassword() {
        return ComponentConfig.INSTANCE.isShowChangePassword();
    }

    public static boolean issShowAboutUs() {
        return ComponentConfig.INSTANCE.isShowAboutUs();
    }

    public static boolean isShowAccountSecurity() {
        // Account security shows if any of bind mobile, change password or home page is on; all
        // three default to false.
        return ComponentConfig.INSTANCE.isShowBindMobile() || ComponentConfig.INSTANCE.isShowChangePassword()
                || ComponentConfig.INSTANCE.isShowHomePage();
    }
}
