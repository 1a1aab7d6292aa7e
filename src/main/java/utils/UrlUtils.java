/*
 * Looks up the current user's organization name, returning an empty string whenever it cannot be
 * found.
 */
package utils;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 分享地址中的参数。
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * @return 当前用户所在组织的名称，没有时为空串
     */
    public static String getOrgName() {
        try {
            // No current user, no user record or no organization each lead to the empty string.
            User user = UCManager.getInstance().getCurrentUser() == null ? null
                    : UCManager.getInstance().getCurrentUser().getUser();
            Organization organization = user == null ? null : user.getOrganization();
            return organization == null || organization.getOrgName() == null ? "" : organization.getOrgName();
        } catch (DaoException e) {
            // A lookup failure is logged as a warning and also yields the empty string, so callers
            // never get null.
            Logger.w("UrlUtils", "organization: " + e.getMessage());
            return "";
        }
    }
}
