/*
 * Turns account-center users into the microblog user model, which carries only the uid and display
 * name. getUserFromUc tries the memory cache first, then either the local database or a blocking
 * network fetch, and the other methods build on it. getCurMicroblogUser never returns null:
 * without a found user it falls back to the uid and nickname held in GlobalSetting.
 */
package com.nd.android.weiboui.business.serviceExt;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.weiboui.bean.MicroblogUser;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.util.HashMap;
import java.util.List;

/**
 * 微博中的用户：由 UC 的用户信息得出（显示名）。
 */
public final class UserExt {

    private static final String TAG = "UserExt";

    private UserExt() {
    }

    /**
     * @return uid 到用户；取不到的用户不在表中
     */
    public static HashMap<Long, MicroblogUser> getMicroblogUserListFromNet(List<Long> uids) {
        // Uids with no user are left out, so callers must check containsKey rather than expect one
        // entry per uid; a null list gives an empty map.
        HashMap<Long, MicroblogUser> users = new HashMap<Long, MicroblogUser>();
        if (uids != null) {
            for (Long uid : uids) {
                // Passing true allows a blocking network fetch for each uid, one request after
                // another.
                User user = getUserFromUc(uid, true);
                if (user != null) {
                    users.put(uid, toMicroblogUser(user));
                }
            }
        }
        return users;
    }

    /**
     * @return 当前用户
     */
    public static MicroblogUser getCurMicroblogUser() {
        // With fromNet false only memory and the local database are consulted, so no network
        // request is made here.
        User user = getUserFromUc(GlobalSetting.getUid(), false);
        if (user != null) {
            return toMicroblogUser(user);
        }
        MicroblogUser microblogUser = new MicroblogUser();
        microblogUser.setUid(GlobalSetting.getUid());
        microblogUser.setNickname(GlobalSetting.getNickname());
        return microblogUser;
    }

    /**
     * @param fromNet 内存中没有时是否向 UC 取（在后台线程调用），否则只查本地库
     * @return UC 的用户，取不到时为 null
     */
    public static User getUserFromUc(long uid, boolean fromNet) {
        User user = UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);
        // Three outcomes: found in memory; not found with fromNet false goes to the database; not
        // found with fromNet true goes to the network only for a positive uid, so uid 0 or below
        // returns null.
        if (user == null && !fromNet) {
            user = UCUserCacheManager.getInstance().userInfoFromDBWithUid(uid);
        } else if (user == null && uid > 0) {
            try {
                user = UCUserCacheManager.getInstance().userInfoSyncWithUid(uid);
            } catch (DaoException e) {
                // A network error is logged and the method returns null.
                Logger.w(TAG, "user " + uid + ": " + e.getMessage());
            }
        }
        return user;
    }

    /**
     * @return 用户的显示名
     */
    public static String getNickName(User user) {
        return UserHelper.getUserDisplayName(user);
    }

    private static MicroblogUser toMicroblogUser(User user) {
        MicroblogUser microblogUser = new MicroblogUser();
        microblogUser.setUid(user.getUid());
        microblogUser.setNickname(getNickName(user));
        return microblogUser;
    }
}
