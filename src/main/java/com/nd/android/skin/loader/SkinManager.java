/*
 * Process-wide singleton. It holds the application context set by init, builds the system skin
 * lazily, and works out a Locale from the app language.
 */
package com.nd.android.skin.loader;

import android.content.Context;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;

import java.util.Locale;

/**
 * 皮肤管理：保存应用 Context，给出系统皮肤与应用语言对应的 Locale。
 */
public final class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    private Context mContext;
    private SkinContext mSystemSkinContext;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        mContext = context.getApplicationContext();
        // Clearing the cached system skin makes the next getSystemSkinContext build it again
        // around the new context.
        mSystemSkinContext = null;
    }

    /**
     * @return 系统皮肤：应用自带的资源，资源 id 不变
     */
    public synchronized SkinContext getSystemSkinContext() {
        if (mSystemSkinContext == null) {
            // Before init has run, the application context from AppFactory is used instead.
            Context context = mContext != null ? mContext : AppFactory.instance().getApplicationContext();
            mSystemSkinContext = new PageContext(context, null);
        }
        return mSystemSkinContext;
    }

    /**
     * @return 应用语言（如 zh-CN、en）对应的 Locale，没有应用语言时为系统默认
     */
    public Locale getAppLocale() {
        String language = AppFactory.instance().getAppLanguageType();
        if (TextUtils.isEmpty(language) || "default".equals(language)) {
            return Locale.getDefault();
        }
        // The tag is split on '-' or '_'. "zh-CN" gives language zh and country CN, "en" gives
        // language en only, and any part after the second is ignored.
        String[] parts = language.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
