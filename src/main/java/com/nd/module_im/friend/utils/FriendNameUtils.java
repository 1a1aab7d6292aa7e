/*
 * Builds a display-name stream for a user id, reading the friend cache when the user is a friend
 * and the user cache otherwise. It then appends the cache's stream that follows later name
 * changes.
 */
package com.nd.module_im.friend.utils;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.IContactMemoryCache;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;

import nd.sdp.android.im.sdk.FriendCacheManager;

import rx.Observable;
import rx.functions.Func1;

/**
 * 个人的显示名：好友备注优先，其次用户名
 */
public final class FriendNameUtils {

    private FriendNameUtils() {
    }

    /**
     * @param isListening 是否先给出代替的键（否则只给出取得的名称），之后跟随名称变化
     */
    public static Observable<CharSequence> getDisplayName(boolean isListening, String uid) {
        // The friend check runs once per call; if the user later becomes or stops being a friend,
        // this stream keeps the type chosen here.
        ContactCacheType type = FriendCacheManager.getInstance().getFriend(uid) != null
                ? ContactCacheType.FRIEND : ContactCacheType.USER;
        IContactMemoryCache cache = ContactCacheManagerProxy.getInstance().getCache(type);
        Observable<NameValue> name = cache.getDisplayName(uid);
        if (!isListening) {
            name = name.filter(new Func1<NameValue, Boolean>() {
                @Override
                public Boolean call(NameValue nameValue) {
                    return nameValue.first;
                }
            });
        }
        // concatWith subscribes to the follow-up stream only after the first one completes, so
        // change updates start only once the initial lookup has finished.
        return name.concatWith(cache.getKeepActionDisplayName(type, uid)).map(new Func1<NameValue, CharSequence>() {
            @Override
            public CharSequence call(NameValue nameValue) {
                return nameValue.second;
            }
        });
    }
}
