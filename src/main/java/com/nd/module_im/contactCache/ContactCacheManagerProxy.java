/*
 * A singleton front for the contact cache manager: it hands out the memory cache for a contact
 * type and turns that cache's stream of NameValue pairs into plain CharSequence streams.
 */
package com.nd.module_im.contactCache;

import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.IContactMemoryCache;
import com.nd.im.contactscache.NameValue;

import rx.Observable;
import rx.functions.Func1;

/**
 * IM 界面取联系人缓存的入口
 */
public final class ContactCacheManagerProxy {

    private static final ContactCacheManagerProxy INSTANCE = new ContactCacheManagerProxy();

    private ContactCacheManagerProxy() {
    }

    public static ContactCacheManagerProxy getInstance() {
        return INSTANCE;
    }

    public IContactMemoryCache getCache(ContactCacheType type) {
        // Looks the cache up from ContactCacheManager on every call rather than holding on to it.
        return ContactCacheManager.getInstance().getCache(type);
    }

    /**
     * 先给出已有的名称或键，加载后给出取得的名称
     */
    public Observable<CharSequence> getDisplayName(ContactCacheType type, String key) {
        return getCache(type).getDisplayName(key).map(new Func1<NameValue, CharSequence>() {
            @Override
            public CharSequence call(NameValue nameValue) {
                // second holds the name text; first marks whether it is a fetched name rather than
                // the key standing in for one.
                return nameValue.second;
            }
        });
    }

    /**
     * 只给出取得的名称，不以键代替
     */
    public Observable<CharSequence> getDisplayNameExceptKey(ContactCacheType type, String key) {
        return getCache(type).getDisplayName(key).filter(new Func1<NameValue, Boolean>() {
            @Override
            public Boolean call(NameValue nameValue) {
                // Drops every pair whose first flag is false, so a contact whose name never loads
                // yields no items.
                return nameValue.first;
            }
        }).map(new Func1<NameValue, CharSequence>() {
            @Override
            public CharSequence call(NameValue nameValue) {
                return nameValue.second;
            }
        });
    }
}
