/*
 * Shows user details through a listener: a user already cached in memory is handed over at once;
 * otherwise the listener first sets a default display, and the user is then fetched synchronously
 * on an io thread and delivered on the main thread. displayUserName applies this to a TextView,
 * showing the uid until the display name arrives.
 */
package utils;

import android.view.View;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 显示用户信息：内存中有时立即显示，否则先显示默认内容，在后台取到后再显示。
 */
public final class UserInfoDisplayManager {

    private static final UserInfoDisplayManager INSTANCE = new UserInfoDisplayManager();

    /**
     * 用户信息到达（主线程）。
     */
    public interface OnGetUserInfoListener {
        /**
         * On a cache hit this runs on the calling thread, so call from the main thread when it
         * touches views.
         */
        void getUserInfo(View view, User user);

        void setDefaultDisplay(View view);
    }

    private UserInfoDisplayManager() {
    }

    public static UserInfoDisplayManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param view 交给监听的视图，可为 null
     */
    public void displayUserMoreInfo(final View view, final long uid, final OnGetUserInfoListener listener) {
        User user = UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);
        if (user != null) {
            listener.getUserInfo(view, user);
            return;
        }
        // A failed fetch or a null user changes nothing afterwards, so the default display stays.
        listener.setDefaultDisplay(view);
        Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                try {
                    // userInfoSyncWithUid blocks, which is why it runs under subscribeOn io; a
                    // DaoException goes to onError, where it is dropped.
                    subscriber.onNext(UCUserCacheManager.getInstance().userInfoSyncWithUid(uid));
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(User user) {
                if (user != null) {
                    listener.getUserInfo(view, user);
                }
            }
        });
    }

    /**
     * 在 textView 中显示用户的显示名（取到之前显示 uid）。
     */
    public void displayUserName(TextView textView, final long uid) {
        // For example, uid 1001 missing from memory shows "1001" first, then the display name once
        // fetched.
        displayUserMoreInfo(textView, uid, new OnGetUserInfoListener() {
            @Override
            public void getUserInfo(View view, User user) {
                ((TextView) view).setText(UserHelper.getUserDisplayName(user));
            }

            @Override
            public void setDefaultDisplay(View view) {
                ((TextView) view).setText(String.valueOf(uid));
            }
        });
    }
}
