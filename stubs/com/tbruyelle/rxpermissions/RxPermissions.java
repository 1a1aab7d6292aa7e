/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions 0.7, not served by Maven
 * Central), written for this project from its callers: getInstance(context).request(permissions)
 * gives true when every permission is granted. A missing permission is asked for from an Activity,
 * and this request answers false; the next request sees the user's choice.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;
    private static RxPermissions sInstance;

    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new RxPermissions(context);
        }
        return sInstance;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && mContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mContext, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
        return Observable.just(missing.isEmpty());
    }
}
