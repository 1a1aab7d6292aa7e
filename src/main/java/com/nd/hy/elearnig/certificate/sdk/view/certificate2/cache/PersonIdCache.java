/*
 * Stores one ID number in private SharedPreferences so the next application can prefill it.
 * AppContextUtil must be initialised, which EleCertificateComponent.onInit does.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate2.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hy.android.hermes.frame.base.AppContextUtil;

/**
 * 上次申请证书填的身份证号，下次申请时预先填入。
 */
public final class PersonIdCache {

    private static final String NAME = "ele_ctf_person_id";
    private static final String KEY = "person_id";

    private PersonIdCache() {
    }

    /**
     * @return 保存的身份证号，没有时为 null
     */
    public static String get() {
        return prefs().getString(KEY, null);
    }

    public static void add(String personId) {
        // Overwrites any previous value. commit writes synchronously on the calling thread.
        prefs().edit().putString(KEY, personId).commit();
    }

    private static SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
