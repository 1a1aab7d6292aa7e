/*
 * Builds the text shown for a user, going from nickname to org real name to uid.
 */
package com.nd.android.mycontact.common;

import android.text.TextUtils;

import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.core.restful.ClientResourceUtils;

import java.util.Map;

/**
 * 用户资料的显示。
 */
public final class UserHelper {

    private UserHelper() {
    }

    /**
     * 显示名的取法：昵称；没有时取机构中的真实姓名（中文环境 real_name，其他 real_name_full）；
     * 最后取 uid。user 为 null 时为 ""。
     */
    public static String getUserDisplayName(User user) {
        if (user == null) {
            return "";
        }
        String name = user.getNickName();
        Map<String, Object> orgExInfo = user.getOrgExInfo();
        // The org real name is tried only when the nickname is empty and org extra info exists.
        if (TextUtils.isEmpty(name) && orgExInfo != null) {
            // The key depends on the app's accept-language. For example, "zh-CN" reads real_name,
            // while "en-US" reads real_name_full.
            Object realName = orgExInfo.get(ClientResourceUtils.getAppMafAcceptLanguage().startsWith("zh")
                    ? "real_name" : "real_name_full");
            name = realName == null ? null : String.valueOf(realName);
        }
        // The uid is the final fallback. For example, a user with an empty nickname and no real
        // name shows as "10086".
        return TextUtils.isEmpty(name) ? String.valueOf(user.getUid()) : name;
    }
}
