/*
 * Asks the server named by the update_host environment value whether a newer build of this package
 * exists, and keeps the answer in one process-wide instance. checkNewVersion makes a blocking HTTP
 * GET, parses the JSON reply and overwrites the stored VersionInfo on every call, so
 * getVersionInfo and update reflect only the latest check. update reports NO_NEW_VERSION to its
 * listener when no check has run or the last one found nothing.
 */
package com.nd.smartcan.frame.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;

import org.json.JSONObject;

/**
 * 应用更新：向应用环境 update_host 检查新版本并保存检查到的新版本信息。本应用不下载安装包。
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
     * 检查本应用（包名与 versionCode）有没有新版本：v0.1/apps/{包名}/upgrade?version_code=。
     *
     * @return 是否有新版本；有时 getVersionInfo 给出其信息
     */
    public boolean checkNewVersion(Context context) throws Exception {
        // Flag 0 asks for no extra package details; only versionCode is read, and it goes into the
        // query string.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The environment value is joined without a separator, so it must end with a slash; with
        // versionCode 12 the address ends in upgrade?version_code=12.
        String json = new ClientResource(AppFactory.instance().getEnvironment("update_host") + "v0.1/apps/"
                + context.getPackageName() + "/upgrade?version_code=" + info.versionCode).get();
        JSONObject result = new JSONObject(json);
        VersionInfo versionInfo = null;
        // optBoolean gives false when the key is missing or not a boolean, so a malformed reply
        // counts as no new version; missing string fields become empty strings, not null.
        if (result.optBoolean("have_new_version")) {
            versionInfo = new VersionInfo();
            versionInfo.version_name = result.optString("version_name");
            versionInfo.version_describe = result.optString("version_describe");
            versionInfo.download_url = result.optString("download_url");
        }
        // Assigned even when null, so a check that finds nothing clears an earlier result.
        mVersionInfo = versionInfo;
        return versionInfo != null;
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
