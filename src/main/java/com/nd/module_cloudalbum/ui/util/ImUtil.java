/*
 * Wraps the account client's current user and user lookups, turning failures into null, 0L or an
 * empty string instead of exceptions. getCurrentUser is the shared entry point that the org-id,
 * uid and isCurrentUser helpers build on. getDisplayUserName picks a shown name from nickname,
 * organisation real name or uid, and the two Observable methods fetch a user by id and emit its
 * display name or real name, or an error when the id is empty or the user or name is not found.
 */
package com.nd.module_cloudalbum.ui.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;

public final class ImUtil {

    private static final String LOG_TAG = "ImUtil";

    private ImUtil() {

    }

    /**
     * 获取当前登陆用户的组织机构id
     *
     * @return 组织机构id (失败返回空)
     */
    public static String getCurrentOrgId() {
        try {
            // getCurrentUser already catches its own exceptions, so this catch only covers
            // DaoException from the nested user or organisation calls.
            final CurrentUser currentUser = getCurrentUser();
            if (currentUser != null) {
                if (currentUser.getUser() != null) {
                    final Organization organization = currentUser.getUser().getOrganization();
                    if (organization != null) {
                        // The org id is converted with String.valueOf, so callers always get text
                        // when an organisation exists.
                        return String.valueOf(organization.getOrgId());
                    }
                }
            }
        } catch (final DaoException ex) {
            Log.w(LOG_TAG, "getCurrentOrgId Exception", ex);
        }
        return null;
    }


    /**
     * 获取当前登陆用户的id
     *
     * @return 当前登陆用户的id (失败返回0)
     */
    public static long getCurrentUid() {
        try {
            final CurrentUser currentUser = getCurrentUser();
            if (currentUser != null) {
                if (currentUser.getUser() != null) {
                    // 0L is returned both when nobody is logged in and on any exception, so
                    // callers cannot tell these cases apart.
                    return currentUser.getUser().getUid();
                }
            }
        } catch (final Exception ex) {
            Log.w(LOG_TAG, "getCurrentUid Exception", ex);
        }
        return 0L;
    }


    /**
     * 获取当前登陆用户的id
     *
     * @return 当前登陆用户的id (失败返回空字符串)
     */
    @NonNull
    public static String getCurrentUidStr() {
        try {
            final CurrentUser currentUser = getCurrentUser();
            if (currentUser != null) {
                if (currentUser.getUser() != null) {
                    return String.valueOf(currentUser.getUser().getUid());
                }
            }
        } catch (final Exception ex) {
            // An empty string rather than null keeps the @NonNull contract, and isCurrentUser
            // relies on it never matching a non-empty uid.
            Log.w(LOG_TAG, ex.toString());
        }
        return "";
    }


    /**
     * 获取当前登陆用户
     *
     * @return 当前登陆用户 (失败返回NULL)
     */
    @Nullable
    public static final CurrentUser getCurrentUser() {
        try {
            // Any exception from the account client, not only DaoException, is logged and reported
            // as null.
            return UCManager.getInstance().getCurrentUser();
        } catch (final Exception ex) {
            Log.w(LOG_TAG, "getCurrentUser Exception", ex);
        }
        return null;
    }

    /**
     * 获取显示用户名
     * <p>
     * 获取顺序：
     * 1、用户昵称
     * 2、中文环境取用户real_name，中文外环境用real_name_full
     * 3、最后取uid
     *
     * @param user 用户资料对象
     * @return  显示用户名 (获取失败返回NULL)
     */
    @Nullable
    public static String getDisplayUserName(@Nullable final User user) {
        if (user == null) {
            return null;
        }

        String displayName = user.getNickName();

        // Falls back only when the nickname is null or empty.
        if (TextUtils.isEmpty(displayName)) {
            if (user.getOrgExInfo() != null) {
                // The language check uses the current system language prefix, so any Chinese
                // locale such as zh-CN or zh-TW reads real_name and all others read
                // real_name_full.
                if (CommonUtils.getCurrSysLanguage().startsWith("zh")) {
                    if (user.getOrgExInfo().containsKey("real_name")) {
                        displayName = String.valueOf(user.getOrgExInfo().get("real_name"));
                    }
                } else {
                    if (user.getOrgExInfo().containsKey("real_name_full")) {
                        displayName = String.valueOf(user.getOrgExInfo().get("real_name_full"));
                    }
                }
            }

            // The uid is the last resort, so a non-null user always gets a non-empty name unless
            // its nickname or stored real-name value is itself non-empty.
            if (TextUtils.isEmpty(displayName)) {
                displayName = String.valueOf(user.getUid());
            }
        }

        return displayName;
    }

    /**
     * 获取用户显示名
     *
     * @param userId 用户uid
     * @return  用户显示名
     */
    @NonNull
    public static Observable<String> getDisplayUserNameById(final String userId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // An empty id is reported through onError instead of reaching Long.parseLong.
                    if (TextUtils.isEmpty(userId)) {
                        subscriber.onError(new Exception("Empty uid"));
                    } else {
                        // A non-numeric id makes Long.parseLong throw, which the catch below turns
                        // into onError.
                        final User user = UCManager.getInstance().getUserById(Long.parseLong(userId), null);
                        if (user != null) {
                            subscriber.onNext(getDisplayUserName(user));
                        } else {
                            subscriber.onError(new Exception("User not found"));
                        }
                    }
                } catch (Exception e) {
                    Log.w(LOG_TAG, "getDisplayUserNameById Exception", e);
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).compose(RxUtil.<String>subscribeOnNewThreadAndObserveOnAndroidMainThread());
    }

    /**
     * 根据用户id获取用户资料
     *
     * @param userId 用户id
     * @return 用户资料 (获取失败返回NULL)
     */
    @Nullable
    public static User getUserById(@Nullable final String userId) {
        if (!TextUtils.isEmpty(userId)) {
            try {
                // Both a lookup failure and a non-numeric id are logged and give null, as does an
                // empty id without any lookup.
                return UCManager.getInstance().getUserById(Long.parseLong(userId), null);
            } catch (final DaoException | NumberFormatException ex) {
                Log.w(LOG_TAG, "getUserById Exception", ex);
            }
        }
        return null;
    }

    /**
     * 获取用户真实姓名
     *
     * @param userId 用户uid
     * @return 用户真实姓名
     */
    @NonNull
    public static Observable<String> getUserRealNameById(final String userId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    if (TextUtils.isEmpty(userId)) {
                        subscriber.onError(new Exception("Empty uid"));
                    } else {
                        final User user = UCManager.getInstance().getUserById(Long.parseLong(userId), null);
                        if (user != null && user.getOrgExInfo() != null
                                && user.getOrgExInfo().containsKey("real_name")) {
                            // Only real_name is read here, with no nickname or language fallback
                            // as in getDisplayUserName.
                            subscriber.onNext(String.valueOf(user.getOrgExInfo().get("real_name")));
                        } else {
                            subscriber.onError(new Exception("User real name not found"));
                        }
                    }
                } catch (Exception e) {
                    Log.w(LOG_TAG, "getUserRealNameById Exception", e);
                    subscriber.onError(e);
                }finally {
                    subscriber.onCompleted();
                }
            }
        }).compose(RxUtil.<String>subscribeOnNewThreadAndObserveOnAndroidMainThread());
    }

    /**
     * 判断是否是当前用户
     *
     * @param uid 待比对的id
     * @return 是否是当前用户
     */
    public static boolean isCurrentUser(final String uid) {
        // Matching ignores case; with no logged-in user getCurrentUidStr returns "", so any
        // non-empty uid gives false.
        return !TextUtils.isEmpty(uid) && uid.equalsIgnoreCase(getCurrentUidStr());
    }
}
