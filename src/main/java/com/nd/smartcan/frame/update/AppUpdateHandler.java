package com.nd.smartcan.frame.update;

import android.app.Activity;

/**
 * 应用更新：保存检查到的新版本信息。本应用不检查更新，所以没有新版本可下载。
 */
public final class AppUpdateHandler {

    private static final AppUpdateHandler INSTANCE = new AppUpdateHandler();
    private VersionInfo mVersionInfo;

    /**
     * 更新的结果
     */
    public interface AppUpdateListener {
        void onAppUpdateFailed(String code, String message);

        void onAppUpdateSuccess(String apkPath);
    }

    private AppUpdateHandler() {
    }

    public static AppUpdateHandler getInstance() {
        return INSTANCE;
    }

    /**
     * @return 检查到的新版本，没有时为 null
     */
    public VersionInfo getVersionInfo() {
        return mVersionInfo;
    }

    /**
     * 下载新版本；没有新版本时报告失败。
     */
    public void update(Activity activity, AppUpdateListener listener) {
        if (mVersionInfo == null) {
            listener.onAppUpdateFailed("NO_NEW_VERSION", "no new version");
        }
    }
}
