package com.nd.android.coresdk.business.queryOnlineStatus;

import com.nd.sdp.im.imcore.IMCore;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 在线状态查询：结果经 QueryOnLineStatusPublishSubject 分发，按 uid 取出本次查询的用户
 */
public class QueryOnlineStatusImpl implements QueryOnlineStatus {

    @Override
    public Observable<UserOnlineInfo> getQueryOnlineStatusObservable(final String uri) {
        return QueryOnLineStatusPublishSubject.INSTANCE.getQueryObservable()
                .filter(new Func1<UserOnlineInfo, Boolean>() {
                    @Override
                    public Boolean call(UserOnlineInfo info) {
                        return info != null && uri != null && uri.equals(info.uid);
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        List<String> uids = new ArrayList<String>();
                        uids.add(uri);
                        IMCore.instance.getQueryService().queryUserOnlineInfo(uids);
                    }
                });
    }
}
