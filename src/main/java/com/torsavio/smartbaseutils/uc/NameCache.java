/*
 * Resolves a numeric user id to a display name through up to three sources, in order: the UC user
 * cache, a local database table, and an online UC query. The result of the online query is saved
 * to the database, and the id itself is returned when every source misses. getUserNameObservable
 * wraps that lookup in an Rx Observable that runs on the io scheduler, delivers on the main
 * thread, and resubscribes after errors. filterNickNameByUserObject picks the name from a User,
 * preferring the nickname and then fields chosen by app language.
 */
package com.torsavio.smartbaseutils.uc;

import android.support.annotation.NonNull;

import com.torsavio.smartbaseutils.uc.db.dao.ConfNameCacheDao;
import com.torsavio.smartbaseutils.uc.db.object.ConfNameCache;
import com.torsavio.smartbaseutils.utils.AppDebugUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.frame.exception.BaseException;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 用户名缓存机制
 */
public enum NameCache {

    instance;

    /**
     * The same realm is used for both the cached and the online UC lookups.
     */
    private static final String REALM = "uc.sdp.nd";
    String                      TAG   = "NameCache";


    NameCache() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public Observable<String> getUserNameObservable(final String id) {
        Observable<String> observable = Observable
                .create(new Observable.OnSubscribe<String>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override public void call(final Subscriber<? super String> subscriber) {
                        // Nothing is looked up for a subscriber that has already unsubscribed.
                        if (subscriber == null || subscriber.isUnsubscribed()) {
                            return;
                        }
                        try {
                            String sNickName = getUserNickNameSync(id);
                            subscriber.onNext(sNickName);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            // Every exception from the lookup ends here, including the checks for
                            // an empty or non-numeric id. It then passes through the retry
                            // predicate below.
                            subscriber.onError(e);
                            AppDebugUtils.get()
                                         .loges(TAG,
                                                "@gn getUserNameObservable error" + e);
                        }
                    }
                });
        //error 3次重试
        observable = observable.retry(new Func2<Integer, Throwable, Boolean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public Boolean call(Integer integer, Throwable throwable) {
                // The attempt number starts at 1, so errors 1 to 3 trigger a resubscription and
                // the fourth is passed on. That makes at most four lookups in total. The predicate
                // ignores the error type, so an invalid id is also tried four times.
                return integer > 3 ? false : true;//重试三次
            }
        });
        // subscribeOn keeps the cache, database and network calls off the main thread, and
        // observeOn delivers the name back on it.
        return observable.subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 通过id获取昵称
     * @param id
     * @return 昵称；获取不到用户数据时返回id
     */
    public String getUserNickNameSync(@NonNull String id) throws BaseException {
        if (StringUtils.isEmpty(id)) {
            throw new BaseException("id is null");
        }
        // Signs and spaces fail this check, as in "-5" or " 12". A digit string too long for a
        // long, such as 20 digits, still passes here, and Long.valueOf then throws
        // NumberFormatException.
        if (!id.matches("[0-9]+")) {
            throw new BaseException("不是纯数字");
        }
        long uid        = Long.valueOf(id);
        //①UC缓存，可以获取真实昵称，昵称为空时返回id
        User user = User.getUserDetailFromCache(uid, REALM);
        // A cached user always returns here, because the filter falls back to the id. Such a user
        // never reaches the database step.
        if (user != null) {
            String sNickName = filterNickNameByUserObject(user, id);
            AppDebugUtils.get()
                         .logd(TAG,
                               "@gn getUserNickNameSync get name from uc cache , name :" +
                                       sNickName);
            return sNickName;
        }

        //②数据库缓存，可以获取真实昵称
        String sNickName = ConfNameCacheDao.queryNameByUid(id);
        // A database hit counts only when it is non-empty; otherwise the lookup goes online.
        if (!StringUtils.isEmpty(sNickName)) {
            AppDebugUtils.get().logd(TAG,
                                     "@gn getUserNickNameSync get name from conference cache , name :" +
                                             sNickName);
            return sNickName;
        }

        //③UC在线，可以获取真实昵称，昵称为空时返回id，同时缓存进数据库
        user = UCManager.getInstance().getUserById(uid, REALM);
        if (user != null) {
            sNickName = filterNickNameByUserObject(user, id);
            AppDebugUtils.get().logd(TAG,
                                     "@gn getUserNickNameSync get name from uc online , name :" +
                                             sNickName);
            // The saved value can be the id itself when the user has no name. A later lookup that
            // misses the UC cache then returns that id from the database.
            ConfNameCacheDao.createOrUpdate(new ConfNameCache(id, sNickName));
            return sNickName;
        }

        //④都获取不到，返回id
        return id;
    }

    /**
     * 从用户对象过滤昵称
     * @param user
     * @return
     */
    private String filterNickNameByUserObject(User user, String id) {
        AppDebugUtils.get().logd(TAG, "@gn filterNickNameByUserObject : " + id);
        if (user != null) {
            String sNickName = user.getNickName();
            if (!StringUtils.isEmpty(sNickName)) {
                AppDebugUtils.get()
                             .loges(TAG,
                                    "@gn filterNickNameByUserObject find nick name : " +
                                            sNickName);
                return sNickName;
            } else {
                AppDebugUtils.get()
                             .loges(TAG,
                                    "@gn filterNickNameByUserObject not find nick name , retry...");
                // When the nickname is empty, the name comes from the organisation extra-info map,
                // and a missing map falls back to the id.
                Map<String, Object> map = user.getOrgExInfo();
                if (map == null) {
                    return id;
                }

                //根据不同语言返回对应语言的name字段
                if (ClientResourceUtils.getAppMafAcceptLanguage()
                                       .startsWith("zh")) {
                    // For a "zh" language the order is real_name, then org_user_code. Other
                    // languages use real_name_full, then org_user_code. The values are cast to
                    // String, so a non-string value throws ClassCastException.
                    if (map.containsKey("real_name")) {
                        sNickName = (String) map.get("real_name");
                    }
                    if (!StringUtils.isEmpty(sNickName)) {
                        AppDebugUtils.get()
                                     .loges(TAG,
                                            "@gn filterNickNameByUserObject uc not find nick name by real_name -->" +
                                                    sNickName);
                        return sNickName;
                    }
                    // If real_name was absent or empty, sNickName still holds the empty nickname
                    // here, so this key is the next to be tried.
                    if (map.containsKey("org_user_code")) {
                        sNickName = (String) map.get("org_user_code");
                    }
                    if (!StringUtils.isEmpty(sNickName)) {
                        AppDebugUtils.get()
                                     .loges(TAG,
                                            "@gn filterNickNameByUserObject uc not find nick name by org_user_code -->" +
                                                    sNickName);
                        return sNickName;
                    }
                } else {
                    //real_name_full
                    if (map.containsKey("real_name_full")) {
                        sNickName = (String) map.get("real_name_full");
                    }
                    if (!StringUtils.isEmpty(sNickName)) {
                        AppDebugUtils.get()
                                     .loges(TAG,
                                            "@gn filterNickNameByUserObject uc not find nick name by real_name -->" +
                                                    sNickName);
                        return sNickName;
                    }
                    if (map.containsKey("org_user_code")) {
                        sNickName = (String) map.get("org_user_code");
                    }
                    if (!StringUtils.isEmpty(sNickName)) {
                        AppDebugUtils.get()
                                     .loges(TAG,
                                            "@gn filterNickNameByUserObject uc not find nick name by org_user_code -->" +
                                                    sNickName);
                        return sNickName;
                    }
                }
                // Reached when neither language-specific field nor org_user_code yields a name.
                AppDebugUtils.get()
                             .loges(TAG,
                                    "@gn filterNickNameByUserObject uc 别想了，没有名字，返回id");
                return id;
            }
        } else {
            AppDebugUtils.get().loges(TAG,
                                      "@gn filterNickNameByUserObject uc not find nick name ,user != null");
            return id;
        }
    }

}
