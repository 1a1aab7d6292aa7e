package com.nd.hy.android.configs.utils;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;

/**
 * 当前登录用户所在机构。
 */
public final class EleUcManagerUtil {

    private EleUcManagerUtil() {
    }

    /**
     * @return 用户所在机构的 id（org_exinfo 的 org_id），没有登录或不在机构中时为 null
     */
    public static String getOrgId() {
        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
        User user = currentUser == null ? null : currentUser.getUser();
        Object orgId = user == null ? null : user.getOrgExInfo().get("org_id");
        return orgId == null || "0".equals(orgId.toString()) ? null : orgId.toString();
    }
}
