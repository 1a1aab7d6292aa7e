/*
 * Loads the invite page for a role through the page SDK's caching DAO and reduces it to an
 * InvitingInfo. The method either returns an InvitingInfo or throws a DaoException; it never
 * returns null.
 */
package com.nd.setting.models.services;

import com.nd.android.pagesdk.bean.PageCategory;
import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.pagesdk.dao.PageInfoCacheDao;
import com.nd.setting.models.bean.InvitingInfo;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 邀请好友的名片：页面服务中业务 INVITING 的页面（按角色）。页面标题与说明为名片的标题与说明，
 * 第一项的地址为邀请链接，其图标为名片图标。
 */
public class InvitingService {

    /**
     * @param role 角色，即页面名，如 default
     * @throws DaoException 请求失败，或页面中没有邀请链接
     */
    public InvitingInfo fetchInvitingInfo(String role, boolean ignoreCache) throws DaoException {
        // A new DAO is built on each call with business type INVITING and the role as the page
        // name, and ignoreCache is passed straight through.
        PageInfo raw = new PageInfoCacheDao("INVITING", role, null).get(null, ignoreCache);
        if (raw != null) {
            for (PageCategory category : raw.getCategories()) {
                // Empty groups are skipped, and the first item of the first non-empty group is
                // used: groups [], [a, b] give a's target and icon.
                if (!category.getItemInfos().isEmpty()) {
                    return new InvitingInfo(raw.getPageTitle(), raw.getDescription(),
                            category.getItemInfos().get(0).getTargetUri(), category.getItemInfos().get(0).getItemIcon());
                }
            }
        }
        // A null page and a page whose groups are all empty both end up here, with code 404.
        throw new DaoException(404, "no inviting link for " + role);
    }
}
