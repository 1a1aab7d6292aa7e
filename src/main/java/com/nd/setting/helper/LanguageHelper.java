/*
 * Singleton that turns language names into display strings and icons, using the application
 * context from AppFactory on each call.
 */
package com.nd.setting.helper;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.sdp.nd.social.settingui.R;

/**
 * 语言的显示：语言名（如 en、zh-CN）取字符串 setting_language_&lt;语言名&gt;（- 换成 _），default 为跟随系统。
 */
public final class LanguageHelper {

    public static final String TYPE_DEFAULT = "default";

    private static final LanguageHelper INSTANCE = new LanguageHelper();

    private LanguageHelper() {
    }

    public static LanguageHelper getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppFactory.instance().getApplicationContext();
    }

    /**
     * @return 语言名 type 的本地化名称，没有对应字符串时为 type
     */
    public String getTranslateStrWithType(String type) {
        // Null and default both mean follow the system language.
        if (type == null || TYPE_DEFAULT.equals(type)) {
            return getDefaultTypeTranslateStr();
        }
        Context context = context();
        // The resource is looked up by name at runtime, so zh-CN becomes setting_language_zh_CN.
        // If no such string exists, getIdentifier returns 0 and the raw type is shown instead.
        int id = context.getResources().getIdentifier("setting_language_" + type.replace('-', '_'), "string",
                context.getPackageName());
        return id == 0 ? type : context.getString(id);
    }

    public int getDrawableIdWithType(String type) {
        return R.drawable.setting_language_icon;
    }

    public String getDefaultTypeDes() {
        return context().getString(R.string.setting_language_default_des);
    }

    public String getDefaultTypeTranslateStr() {
        return context().getString(R.string.setting_language_default);
    }

    public int getDefaultTypeDrawableId() {
        return R.drawable.setting_language_icon;
    }
}
