package com.nd.android.coresdk.business.queryOnlineStatus;

import com.nd.android.coresdk.business.IBusiness;

import rx.Observable;

/**
 * 查询用户的在线状态
 */
public interface QueryOnlineStatus extends IBusiness {

    /**
     * 发出查询，返回该用户的在线信息通知
     */
    Observable<UserOnlineInfo> getQueryOnlineStatusObservable(String uri);
}
