/*
 * Single process-wide relay for history query results. Each QueryHistoryResult is pushed in
 * through onGetHistoryMessageResult, and every CloudMessageImpl request listens through
 * getQueryObservable and filters by conversation id itself. As an enum constant, INSTANCE is
 * created once when the class is loaded.
 */
package com.nd.android.coresdk.business.cloudMessage;

import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.android.unclemock.annotations.defaultValue.DefaultValue;
import com.nd.sdp.imapp.fix.Hack;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 历史消息查询结果的分发
 */

public enum CloudMessagePublishSubject {

    INSTANCE;

    /**
     * 收到获取历史消息消息时的订阅对象
     */
    @DefaultValue("PublishSubject.create()")
    private final PublishSubject<CloudMessage.QueryHistoryResult> historySubject
            = PublishSubject.create();

    CloudMessagePublishSubject() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 当收到历史消息时,需要手动调用此函数,来向historySubject传递消息
     *
     * @param result
     */
    @Verifies(simpleVerifies = {"mOnlineInfoPublishSubject.onNext(result)"})
    public void onGetHistoryMessageResult(CloudMessage.QueryHistoryResult result) {
        // Delivers to every current subscriber; a null result is passed on and then dropped by the
        // consumer's null check.
        historySubject.onNext(result);
    }

    /**
     * 获取一个订阅历史消息的订阅对象
     *
     * @return
     */
    @Return(isNeedTestInnerObservable = false, value = "mOnlineInfoPublishSubject.asObservable()")
    public Observable<CloudMessage.QueryHistoryResult> getQueryObservable() {
        // asObservable hides the subject, so holders of the stream cannot push values into it.
        return historySubject.asObservable();
    }
}
