/*
 * Reads app version data and network state from the Context and converts pixels to
 * density-independent pixels. It also keeps a per-install random identifier in private preferences
 * so the identifier survives restarts.
 */
package com.nd.smartcan.commons.util.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * 设备与应用信息。
 */
public final class Tools {

    private static final String PREFERENCES = "smartcan_tools";
    private static final String KEY_UNIQUE_ID = "unique_id";

    private Tools() {
    }

    /**
     * @return 本应用在本设备上的唯一标识：首次调用时生成并保存
     */
    public static synchronized String getUniqueIdentification(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // When the package lookup fails, the result is 0 here and empty text in getVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int pxToDip(Context context, float px) {
        // Adding 0.5 before the int cast rounds to the nearest value: 100 px at density 3 gives
        // 33.33 + 0.5 = 33.83, which casts to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
