/*
 * Keeps one in-memory map per ContactCacheType, filled lazily by synchronous lookups in the
 * matching SDK manager, and turns cached objects into display names. The single instance builds
 * every cache when the class loads. Callers get a cache by type, then use get for raw objects or
 * getDisplayName for a placeholder-then-name stream. refresh drops an entry, reloads it and
 * publishes the (type, key) pair on mRefreshed, which getKeepActionDisplayName subscribers filter
 * on before they re-read the name from memory. clear empties every map, so later reads load again.
 */
package com.nd.im.contactscache;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.android.coresdk.agent.AgentUser;
import com.nd.android.coresdk.agent.AgentUserManager;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk.FriendCacheManager;
import nd.sdp.android.im.sdk.friend.Friend;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 联系人缓存：用户、好友、群、应用代理各一份内存缓存，没有时从 IM SDK 与 UC 加载
 */
public final class ContactCacheManager {

    private static final ContactCacheManager INSTANCE = new ContactCacheManager();

    /**
     * The constructor puts a MemoryCache in this map for every enum constant, PSP included, so get
     * with a non-null type never returns null.
     */
    private final Map<ContactCacheType, MemoryCache> mCaches = new EnumMap<ContactCacheType, MemoryCache>(ContactCacheType.class);
    /**
     * A PublishSubject keeps no history: a subscriber sees only the refreshes that happen after it
     * subscribes.
     */
    private final PublishSubject<Pair<ContactCacheType, String>> mRefreshed = PublishSubject.create();

    private ContactCacheManager() {
        for (ContactCacheType type : ContactCacheType.values()) {
            mCaches.put(type, new MemoryCache(type));
        }
    }

    public static ContactCacheManager getInstance() {
        return INSTANCE;
    }

    public IContactMemoryCache getCache(ContactCacheType type) {
        return mCaches.get(type);
    }

    /**
     * 重新加载一项（例如群改名后），订阅名称变化的一方收到新名称
     */
    public void refresh(ContactCacheType type, String key) {
        MemoryCache cache = mCaches.get(type);
        // The entry must be removed first, because load returns any cached value without asking
        // the SDK. The reload runs synchronously on the caller's thread before the event is
        // published, so listeners read the new object from memory. If the reload finds nothing,
        // the entry stays absent and listeners fall back to the key.
        cache.mValues.remove(key);
        cache.load(key);
        mRefreshed.onNext(Pair.create(type, key));
    }

    /**
     * 退出登录时清空
     */
    public void clear() {
        for (MemoryCache cache : mCaches.values()) {
            cache.mValues.clear();
        }
    }

    /**
     * @param load 好友没有备注时是否加载其用户
     * @return 对象的显示名，对象为 null 时为 null
     */
    static CharSequence nameOf(ContactCacheType type, Object value, boolean load) {
        if (value == null) {
            return null;
        }
        switch (type) {
            case USER:
                return UserHelper.getUserDisplayName((User) value);
            case FRIEND:
                Friend friend = (Friend) value;
                if (!TextUtils.isEmpty(friend.getRemarkName())) {
                    return friend.getRemarkName();
                }
                // With no remark name, the friend's name comes from its USER entry. When load is
                // true this may block on a synchronous fetch; when it is false only memory is
                // read. Either way a missing user gives a null name.
                MemoryCache users = INSTANCE.mCaches.get(ContactCacheType.USER);
                return nameOf(ContactCacheType.USER, load ? users.load(friend.getUserId())
                        : users.getFromCache(friend.getUserId()), false);
            case GROUP:
                return ((Group) value).getGroupName();
            case AGENT:
                return ((AgentUser) value).getCachename();
            default:
                // PSP, and any other type without a case above, has no display name.
                return null;
        }
    }

    private final class MemoryCache implements IContactMemoryCache {
        private final ContactCacheType mType;
        /**
         * ConcurrentHashMap rejects null keys and values, so load and getFromCache guard against
         * null. Misses are never stored, so every later call retries the lookup.
         */
        private final Map<String, Object> mValues = new ConcurrentHashMap<String, Object>();

        MemoryCache(ContactCacheType type) {
            mType = type;
        }

        /**
         * 同步加载，取不到时为 null
         */
        Object load(String key) {
            // A null or empty key returns null without touching the map or the SDK.
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            Object value = mValues.get(key);
            if (value != null) {
                return value;
            }
            // Any exception from a lookup is printed and treated as a miss. USER and GROUP keys go
            // through StringUtils.getLong before the lookup, while FRIEND and AGENT pass the
            // string as it is.
            try {
                switch (mType) {
                    case USER:
                        value = UCUserCacheManager.getInstance().userInfoSyncWithUid(StringUtils.getLong(key));
                        break;
                    case FRIEND:
                        value = FriendCacheManager.getInstance().getFriend(key);
                        break;
                    case GROUP:
                        value = MyGroups.getInstance().getLocalGroupByGid(StringUtils.getLong(key));
                        break;
                    case AGENT:
                        value = AgentUserManager.getAgentUserSync(key);
                        break;
                    // PSP lands here, so its load always yields null.
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (value != null) {
                mValues.put(key, value);
            }
            return value;
        }

        @Override
        public Object getFromCache(String key) {
            return key == null ? null : mValues.get(key);
        }

        @Override
        public Observable<CacheValue> get(final String key) {
            // The work is deferred: each subscription runs load on the subscribing thread, then
            // emits exactly one CacheValue and completes. On a miss, second is null.
            return Observable.create(new Observable.OnSubscribe<CacheValue>() {
                @Override
                public void call(Subscriber<? super CacheValue> subscriber) {
                    subscriber.onNext(new CacheValue(key, load(key)));
                    subscriber.onCompleted();
                }
            });
        }

        @Override
        public Observable<NameValue> getDisplayName(final String key) {
            // Fast path: when a name is already in memory it is emitted once, marked loaded, and
            // nothing is fetched.
            CharSequence cached = nameOf(mType, getFromCache(key), false);
            if (cached != null) {
                return Observable.just(new NameValue(true, cached));
            }
            // Otherwise the key is emitted first, marked not loaded ("" for a null key), and then
            // a loaded name follows. A miss is filtered out, so the stream can end after the
            // placeholder alone. Example: key "123" is not cached and the loaded user's name is
            // "Li", so the stream gives (false, "123") and then (true, "Li").
            return Observable.just(new NameValue(false, (CharSequence) (key == null ? "" : key)))
                    .concatWith(get(key).filter(new Func1<CacheValue, Boolean>() {
                        @Override
                        public Boolean call(CacheValue cacheValue) {
                            return cacheValue.second != null;
                        }
                    }).map(new Func1<CacheValue, NameValue>() {
                        @Override
                        public NameValue call(CacheValue cacheValue) {
                            // Here load is true, so a friend without a remark may fetch its user
                            // synchronously. A null name falls back to the key.
                            CharSequence name = nameOf(mType, cacheValue.second, true);
                            return new NameValue(true, name == null ? key : name);
                        }
                    }));
        }

        @Override
        public Observable<NameValue> getKeepActionDisplayName(final ContactCacheType type, final String key) {
            // This stream never completes. It uses the type passed by the caller, not mType, so
            // any cache instance can watch any type. It lets through only events whose type is
            // identical and whose key equals key.
            return mRefreshed.filter(new Func1<Pair<ContactCacheType, String>, Boolean>() {
                @Override
                public Boolean call(Pair<ContactCacheType, String> refreshed) {
                    return refreshed.first == type && refreshed.second.equals(key);
                }
            }).map(new Func1<Pair<ContactCacheType, String>, NameValue>() {
                @Override
                public NameValue call(Pair<ContactCacheType, String> refreshed) {
                    // Reads memory only; refresh has already reloaded the entry before it
                    // publishes. A missing entry or a null name falls back to the key.
                    CharSequence name = nameOf(type, mCaches.get(type).getFromCache(key), false);
                    return new NameValue(true, name == null ? key : name);
                }
            });
        }
    }
}
