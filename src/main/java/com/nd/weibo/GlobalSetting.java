/*
 * Static helpers the microblog screens share to read the logged-in account and virtual
 * organisation, and to get cached image display options. User data is read from the account SDK on
 * each call; gsVOrgId is the only organisation state held here, and every virtual-organisation
 * answer depends on it being positive. The two option sets are built lazily once under the class
 * lock and then reused.
 */
package com.nd.weibo;

import com.nd.android.weiboui.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import utils.StringUtils;

/**
 * 微博界面共用的当前状态：登录用户、所在组织与虚拟组织、图片的显示选项。
 */
public final class GlobalSetting {

    private static final String TAG = "GlobalSetting";

    /** 当前虚拟组织 id，不在虚拟组织中时为 -1 */
    public static long gsVOrgId = -1L;

    private static DisplayImageOptions sWeiboCacheOpt;
    private static DisplayImageOptions sHomepageCacheOpt;

    private GlobalSetting() {
    }

    /**
     * @return 当前用户 id，未登录时为 0
     */
    public static long getUid() {
        return UCManager.getInstance().getCurrentUserId();
    }

    public static String getNickname() {
        User user = getUser();
        if (user == null) {
            // Without a user record the uid is shown instead, e.g. 0 when nobody is logged in.
            return String.valueOf(getUid());
        }
        // An empty nickname also falls back to the uid as text.
        return StringUtils.isEmpty(user.getNickName()) ? String.valueOf(user.getUid()) : user.getNickName();
    }

    /**
     * @return 当前用户所在组织，不在虚拟组织中时为 0
     */
    public static long getVirtualOrgId() {
        // Both organisation getters answer 0 unless gsVOrgId is positive.
        if (!isInVirtualOrg()) {
            return 0;
        }
        User user = getUser();
        try {
            // A missing user or organisation also gives 0; a DaoException from getOrganization is
            // logged and mapped to 0 as well.
            return user == null || user.getOrganization() == null ? 0 : user.getOrganization().getOrgId();
        } catch (DaoException e) {
            Logger.w(TAG, "organization: " + e.getMessage());
            return 0;
        }
    }

    /**
     * @return 当前虚拟组织 id，不在虚拟组织中时为 0
     */
    public static long getVirtualVOrgId() {
        return isInVirtualOrg() ? gsVOrgId : 0;
    }

    public static boolean isInVirtualOrg() {
        // Only a positive id means inside; the -1 default and 0 both mean outside.
        return gsVOrgId > 0;
    }

    /**
     * @return 未登录（游客）
     */
    public static boolean isGuestMode() {
        // Either no current user id or the SDK's guest flag makes the session a guest one.
        return getUid() == 0 || UCManager.getInstance().isGuest();
    }

    /**
     * @return 微博中图片的显示选项
     */
    public static synchronized DisplayImageOptions getWeiboCacheOpt() {
        // Synchronized so concurrent first calls build only one instance.
        if (sWeiboCacheOpt == null) {
            // Normal background while loading or for an empty address, a separate image on
            // failure, cached in memory and on disk.
            sWeiboCacheOpt = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.social_weibo_bg_picture_normal)
                    .showImageForEmptyUri(R.drawable.social_weibo_bg_picture_normal)
                    .showImageOnFail(R.drawable.social_weibo_bg_picture_wrong).cacheInMemory(true).cacheOnDisk(true).build();
        }
        return sWeiboCacheOpt;
    }

    /**
     * @return 小图（分享链接的图标等）的显示选项
     */
    public static synchronized DisplayImageOptions getHomepageCacheOpt() {
        if (sHomepageCacheOpt == null) {
            // The share icon stands in for loading, empty and failed images alike.
            sHomepageCacheOpt = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.weibo_ic_share)
                    .showImageForEmptyUri(R.drawable.weibo_ic_share).showImageOnFail(R.drawable.weibo_ic_share)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
        return sHomepageCacheOpt;
    }

    private static User getUser() {
        // Null when nobody is logged in, otherwise the SDK user's user record.
        return UCManager.getInstance().getCurrentUser() == null ? null : UCManager.getInstance().getCurrentUser().getUser();
    }
}
