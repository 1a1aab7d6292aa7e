/*
 * Fetches the shortcut page for a role and uses IPageConfigServiceImpl's settings-page assembly to
 * turn it into groups. Those groups are then copied into a ShortcutInfo. Errors from the DAO
 * propagate as DaoException.
 */
package com.nd.setting.models.services;

import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.pagesdk.dao.PageInfoCacheDao;
import com.nd.setting.models.bean.SettingPage;
import com.nd.setting.models.bean.ShortcutInfo;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 可加到桌面的快捷方式：页面服务中业务 SHORTCUT 的页面（按角色），分组与项同设置页。
 */
public class ShortcutService {

    /**
     * @param role 角色，即页面名，如 default
     * @return 快捷方式，服务端没有该页面时为 null
     */
    public ShortcutInfo fetchShortcutInfo(final long uid, String role, boolean ignoreCache) throws DaoException {
        // The page DAO is given a CacheKeyUrl, which builds the request address from the business
        // type, the role and the uid.
        PageInfo raw = new PageInfoCacheDao("SHORTCUT", role, new CacheKeyUrl("SHORTCUT", role, uid)).get(null, ignoreCache);
        if (raw == null) {
            return null;
        }
        SettingPage page = new SettingPage();
        // The SettingPage here is temporary: only its groups are kept, and any page metadata the
        // assembly fills in is dropped.
        IPageConfigServiceImpl.assembleSettingPage(role, raw, page);
        ShortcutInfo info = new ShortcutInfo();
        info.getCategories().addAll(page.getCategories());
        return info;
    }

    /**
     * 页面地址 pages/{页面名}?biz_type={业务}&amp;cache_key={uid}：每个用户各自缓存。
     */
    static class CacheKeyUrl implements PageInfoCacheDao.ExtendUrl {

        private final String mBizType;
        private final String mPageName;
        private final long mUid;

        CacheKeyUrl(String bizType, String pageName, long uid) {
            mBizType = bizType;
            mPageName = pageName;
            mUid = uid;
        }

        @Override
        public String getExtentUri(String baseUrl) {
            // For example, baseUrl "B/", page name default, business type SHORTCUT and uid 42 give
            // "B/pages/default?biz_type=SHORTCUT&cache_key=42". No slash is inserted, so baseUrl
            // must end with one, and the page name goes into the path as is.
            return baseUrl + "pages/" + mPageName + "?biz_type=" + mBizType + "&cache_key=" + mUid;
        }
    }
}
