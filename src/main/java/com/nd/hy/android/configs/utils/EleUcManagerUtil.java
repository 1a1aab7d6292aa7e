/*
 * Resolves the signed-in user's organization id from UCManager's user info. It folds no user, a
 * failed lookup and an id of "0" into null.
 */
package com.nd.hy.android.configs.utils;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.User;

/**
 * 当前登录用户所在机构。
 */
public final class EleUcManagerUtil {

    private EleUcManagerUtil() {
    }

    /**
     * 同步：用户信息不在缓存中时向 UC 请求。
     *
     * @return 用户所在机构的 id（org_exinfo 的 org_id），没有登录、不在机构中或取不到用户信息时为 null
     */
    public static String getOrgId() {
        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
        User user;
        try {
            // getUserInfo can throw AccountException, and the catch treats that the same as having
            // no user.
            user = currentUser == null ? null : currentUser.getUserInfo();
        } catch (AccountException e) {
            user = null;
        }
        Object orgId = user == null ? null : user.getOrgExInfo().get("org_id");
        // An id of "0" counts as no organization, so a user with org_id 0 gets null just like one
        // without it.
        return orgId == null || "0".equals(orgId.toString()) ? null : orgId.toString();
    }
}
