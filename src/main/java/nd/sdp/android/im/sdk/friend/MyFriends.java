/*
 * Client for the friend service. getFriendListByPage builds a paged GET url, fetches one
 * FriendList and records each friend in FriendCacheManager. addFriend posts a new friend, caches
 * it and publishes an ADD event through FriendOpManager. Both return their results directly, so
 * they block the calling thread during the request.
 */
package nd.sdp.android.im.sdk.friend;

import android.util.Log;

import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.HashMap;
import java.util.Map;

import nd.sdp.android.im.sdk.FriendCacheManager;
import nd.sdp.android.im.sdk.friend.enumConst.FriendOp;

/**
 * 我的好友：好友服务 {friend}/friends
 */
public final class MyFriends {
    private static final MyFriends INSTANCE = new MyFriends();

    private MyFriends() {
    }

    public static MyFriends getInstance() {
        return INSTANCE;
    }

    public static String getFriendUrl() {
        return "https://im-friend.example/v0.1";
    }

    /**
     * @param tagId  好友分组，小于 0 为全部
     * @param offset 起点
     * @param limit  条数，小于 0 为不限
     * @return 一页好友；取不到时为空页
     */
    public FriendList getFriendListByPage(long tagId, int offset, int limit) {
        // Offset is clamped to at least 0: offset -5, limit 20 and tagId 3 give
        // .../friends?$offset=0&$limit=20&tag_id=3, while limit -1 and tagId -1 give
        // .../friends?$offset=0.
        StringBuilder url = new StringBuilder(getFriendUrl()).append("/friends?$offset=").append(Math.max(0, offset));
        if (limit >= 0) {
            url.append("&$limit=").append(limit);
        }
        if (tagId >= 0) {
            url.append("&tag_id=").append(tagId);
        }
        try {
            FriendList list = new ClientResource(url.toString()).get(FriendList.class);
            if (list != null) {
                // Only a non-null page updates the cache.
                FriendCacheManager.getInstance().putAll(list.getList());
                return list;
            }
        } catch (ResourceException e) {
            Log.w("MyFriends", "friends: " + e.getMessage());
        }
        // Request failures and null responses both return an empty page rather than null.
        return new FriendList(null);
    }

    /**
     * 加好友
     */
    public Friend addFriend(String uid, String remarkName) throws ResourceException {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("uid", uid);
        body.put("remark_name", remarkName);
        // A ResourceException propagates before anything is cached or published.
        Friend friend = new ClientResource(getFriendUrl() + "/friends").post(body, Friend.class);
        FriendCacheManager.getInstance().put(friend);
        // Subscribers are notified only after the cache holds the friend, so a lookup inside a
        // handler finds it.
        FriendOpManager.getInstance().notifyFriendOp(FriendOp.ADD, friend);
        return friend;
    }
}
