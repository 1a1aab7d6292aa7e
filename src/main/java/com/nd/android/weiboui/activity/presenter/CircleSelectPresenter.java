/*
 * Turns the people and groups chosen on a selection screen into User objects for ICircleSelect.
 * getGroupListUser works on an io thread: it copies the chosen uids, adds each group's members
 * through addGroupMembers and looks up every uid synchronously in the user cache. It then hands
 * the list, or the error, to the view on the main thread. The subscription joins the presenter's
 * composite, so detach cancels it, and the view is checked for null in case a result arrives after
 * detach. The mIsNeedCircle flag is only stored here for the screen to read.
 */
package com.nd.android.weiboui.activity.presenter;

import com.nd.android.weiboui.activity.base.BasePresenter;
import com.nd.android.weiboui.activity.viewInterface.ICircleSelect;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择范围的界面：是否要选圈子；把选人界面选出的人和群变成用户名单。
 */
public class CircleSelectPresenter extends BasePresenter<ICircleSelect> {

    private boolean mIsNeedCircle;

    public boolean isNeedCircle() {
        return mIsNeedCircle;
    }

    public void setNeedCircle(boolean needCircle) {
        mIsNeedCircle = needCircle;
    }

    /**
     * 在后台取选出的人与所选群（由即时通讯组件给出群成员）中的人，去掉重复的。
     */
    public void getGroupListUser(final List<Long> uids, final List<String> gids) {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<User>>() {
            @Override
            public void call(Subscriber<? super List<User>> subscriber) {
                // uids must not be null; it is copied so group members are added to a private
                // list, not the caller's.
                List<Long> all = new ArrayList<Long>(uids);
                if (gids != null) {
                    for (String gid : gids) {
                        addGroupMembers(all, gid);
                    }
                }
                List<User> users = new ArrayList<User>();
                try {
                    for (Long uid : all) {
                        users.add(UCUserCacheManager.getInstance().userInfoSyncWithUid(uid));
                    }
                    subscriber.onNext(users);
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    // Errors other than DaoException reach the view as null.
                    getView().onError(e instanceof DaoException ? (DaoException) e : null);
                }
            }

            @Override
            public void onNext(List<User> users) {
                if (getView() != null) {
                    getView().onUserInfoGeted(users);
                }
            }
        });
        subscriptions.add(subscription);
    }

    private static void addGroupMembers(List<Long> uids, String gid) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("gid", gid);
        // The event is triggered synchronously and blocks until the members return; this method is
        // called from the io-thread body above.
        MapScriptable[] results = AppFactory.instance().triggerEventSync(AppFactory.instance().getApplicationContext(),
                "im_event_query_group_members", param);
        if (results == null) {
            return;
        }
        for (MapScriptable result : results) {
            Object members = result == null ? null : result.get("gMemberInfos");
            if (members instanceof List) {
                for (Object member : (List<?>) members) {
                    Object uid = member instanceof Map ? ((Map<?, ?>) member).get("uid") : null;
                    // A uid may come as a number or a string, and both pass through
                    // String.valueOf, so 1001 and "1001" both become 1001L and are added once. A
                    // non-numeric uid throws NumberFormatException. Only group members are checked
                    // for duplicates; repeats already in the chosen uids stay.
                    if (uid != null && !uids.contains(Long.valueOf(String.valueOf(uid)))) {
                        uids.add(Long.valueOf(String.valueOf(uid)));
                    }
                }
            }
        }
    }
}
