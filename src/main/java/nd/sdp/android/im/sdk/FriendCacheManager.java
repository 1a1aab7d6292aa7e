/*
 * Process-wide cache of fetched friends keyed by user id. MyFriends fills it from friend pages and
 * new friends, and _IMManager.logout empties it. The ConcurrentHashMap lets threads read and write
 * it at the same time.
 */
package nd.sdp.android.im.sdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nd.sdp.android.im.sdk.friend.Friend;

/**
 * 已取得的好友，按用户id
 */
public final class FriendCacheManager {
    private static final FriendCacheManager INSTANCE = new FriendCacheManager();
    private final Map<String, Friend> mFriends = new ConcurrentHashMap<String, Friend>();

    private FriendCacheManager() {
    }

    public static FriendCacheManager getInstance() {
        return INSTANCE;
    }

    public Friend getFriend(String uid) {
        return uid == null ? null : mFriends.get(uid);
    }

    public void put(Friend friend) {
        // ConcurrentHashMap rejects null keys and values, so friends without a user id are
        // skipped; a later friend with the same id replaces the earlier one.
        if (friend != null && friend.getUserId() != null) {
            mFriends.put(friend.getUserId(), friend);
        }
    }

    /**
     * The list itself must not be null; null entries inside it are skipped by put.
     */
    public void putAll(List<Friend> friends) {
        for (Friend friend : friends) {
            put(friend);
        }
    }

    public void clear() {
        mFriends.clear();
    }
}
