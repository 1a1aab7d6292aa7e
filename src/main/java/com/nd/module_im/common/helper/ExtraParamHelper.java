/*
 * Singleton that builds a map holding the current user's id under current_uid; the id is read
 * again on each call, so it follows account changes.
 */
package com.nd.module_im.common.helper;

import com.nd.smartcan.accountclient.UCManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息视图的附加参数：当前用户的 uid
 */
public final class ExtraParamHelper {

    private static final ExtraParamHelper INSTANCE = new ExtraParamHelper();

    private ExtraParamHelper() {
    }

    public static ExtraParamHelper getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getExtraParam() {
        Map<String, String> param = new HashMap<String, String>();
        // A new map is returned on each call, so callers can change it without affecting others.
        param.put("current_uid", String.valueOf(UCManager.getInstance().getCurrentUserId()));
        return param;
    }
}
