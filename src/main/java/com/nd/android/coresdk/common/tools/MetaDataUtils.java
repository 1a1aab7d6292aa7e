/*
 * Looks up a class name stored under a key in the app manifest's meta-data and hands a new
 * instance of that class to a callback. This lets an implementation be plugged in through manifest
 * configuration instead of code.
 */
package com.nd.android.coresdk.common.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 读取应用 meta-data 中登记的类
 */
public final class MetaDataUtils {

    public interface IInitCallBack {
        void onGet(Object value);
    }

    private MetaDataUtils() {
    }

    /**
     * meta-data 中 key 的值为类名时，创建该类的实例交给 callBack；没有登记或无法创建时不回调
     */
    public static void initFromMetaData(String key, IInitCallBack callBack) {
        Context context = AppFactory.instance().getApplicationContext();
        // With no application context or no callback there is nothing to do, so the method returns
        // silently.
        if (context == null || callBack == null) {
            return;
        }
        try {
            // GET_META_DATA is required; without it the package manager leaves info.metaData
            // unset.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle or a missing key both give null, and the callback is then
            // not called.
            String className = metaData == null ? null : metaData.getString(key);
            if (className != null) {
                Object value = ReflectUtils.createInstanceByName(className);
                if (value != null) {
                    callBack.onGet(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, this is only printed and the callback is
            // not called.
            e.printStackTrace();
        }
    }
}
