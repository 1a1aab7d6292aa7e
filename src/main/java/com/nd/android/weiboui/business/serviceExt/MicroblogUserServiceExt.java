/*
 * Reads the publish scopes available to the current user and another user's followings, and lets
 * the current user follow someone. The current uid comes from GlobalSetting.
 */
package com.nd.android.weiboui.business.serviceExt;

import android.text.TextUtils;

import com.nd.android.weibo.bean.relation.MicroblogIdol;
import com.nd.android.weibo.bean.user.MicroblogScopeList;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.android.weiboui.bean.MicroblogFriendshipUserExtList;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

/**
 * 微博用户：可发布的范围（圈子）与关注。
 */
public class MicroblogUserServiceExt extends BaseRestService {

    /**
     * @param circleListUrl 组件配置的范围列表地址，空时取当前用户在微博服务中的圈子
     */
    public MicroblogScopeList getMicroblogScopeList(String circleListUrl) throws DaoException {
        // A configured URL is used as is, with no org parameters. Otherwise the current user's
        // scopes are read, e.g. uid 42 gives MICROBLOG_URL plus "users/42/scopes".
        String url = TextUtils.isEmpty(circleListUrl) ? MICROBLOG_URL + "users/" + GlobalSetting.getUid() + "/scopes"
                : circleListUrl;
        return get(url, MicroblogScopeList.class);
    }

    /**
     * @return 用户关注的人
     */
    public MicroblogFriendshipUserExtList getFollowingList(long uid, long maxId, int size, ObjectExtOption option,
                                                          long orgId, long vorgId) throws DaoException {
        // Followings are paged by max_id and limit.
        return get(withOrg(MICROBLOG_URL + "users/" + uid + "/followings" + query("max_id", maxId, "limit", size),
                orgId, vorgId), MicroblogFriendshipUserExtList.class);
    }

    /**
     * 当前用户关注 uid。
     */
    public MicroblogIdol followUser(long uid, long orgId, long vorgId) throws DaoException {
        // POST with no body. The follower is the current user and the followed uid is the last
        // path segment.
        return post(withOrg(MICROBLOG_URL + "users/" + GlobalSetting.getUid() + "/followings/" + uid, orgId, vorgId),
                null, MicroblogIdol.class);
    }
}
