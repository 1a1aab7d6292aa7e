/*
 * Shows a user's display name in an optional TextView and reports it to an optional callback. The
 * name comes from the in-memory user cache when present. On a miss, a name built from the bare uid
 * is shown first, then the user is fetched synchronously on an IO thread and applied on the main
 * thread. The singleton holds no state.
 */
package com.nd.android.weiboui.business;

import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserManager {

    private UserManager() {
    }

    public static interface GetUserInfoCallback
    {
        public void onGetUserDisplayName(String userDisplayName);
    }
    /**
     * Created eagerly; the private constructor makes this the only instance.
     */
    private static UserManager ourInstance = new UserManager();

    public static UserManager getInstance() {
        return ourInstance;
    }

    /**
     * On a cache miss the callback can fire twice: first with the placeholder name, but only when
     * tv is non-null, then with the fetched name. A non-null tag makes the late update apply only
     * if the view's tag still equals it.
     */
    public void displayUserInfo(final TextView tv,final long uid,final String tag, final GetUserInfoCallback getUserInfoCallback){
       final User info = UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);
        if (info == null) {
            if (tv != null) {
                tv.setText(UserHelper.getUserDisplayName(new User(uid)));
                if (getUserInfoCallback != null) {
                    getUserInfoCallback.onGetUserDisplayName(UserHelper.getUserDisplayName(new User(uid)));
                }
            }
            Observable.create(new Observable.OnSubscribe<User>()
            {
                @Override
                public void call(Subscriber<? super User> subscriber) {
                    try {
                        User userInfoCache = UCUserCacheManager.getInstance().userInfoSyncWithUid(uid);
                        subscriber.onNext(userInfoCache);
                        subscriber.onCompleted();
                    } catch (DaoException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {

                @Override
                public void onCompleted() {
                }

                // Fetch errors are ignored, so the placeholder name stays and the callback gets no
                // second call.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(User info) {
                    if (tag == null) {
                        if (tv != null) {
                            tv.setText(UserHelper.getUserDisplayName(info));
                        }

                    }else{
                        // The view may have been given another tag while the fetch ran; a mismatch
                        // skips the view update but still calls the callback.
                        if (tv != null && tv.getTag() != null && tv.getTag().equals(tag)) {
                            tv.setText(UserHelper.getUserDisplayName(info));
                        }
                    }
                    if (getUserInfoCallback !=null){
                        getUserInfoCallback.onGetUserDisplayName(UserHelper.getUserDisplayName(info));
                    }
                }
            });
        }else{
            if (tv != null){
                tv.setText(UserHelper.getUserDisplayName(info));
            }
            if (getUserInfoCallback != null) {
                getUserInfoCallback.onGetUserDisplayName(UserHelper.getUserDisplayName(info));
            }
        }

    }
}
