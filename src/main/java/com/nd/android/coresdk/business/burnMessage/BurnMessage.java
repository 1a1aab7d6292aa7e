package com.nd.android.coresdk.business.burnMessage;

import com.nd.android.coresdk.business.IBusiness;
import com.nd.android.coresdk.message.interfaces.IMessage;

import rx.Observable;

/**
 * 阅后即焚：收到的焚毁消息被阅读后开始倒计时，时间到即删除
 */
public interface BurnMessage extends IBusiness {

    /**
     * @return 剩余秒数的通知，消息不是焚毁消息时为 null
     */
    Observable<Integer> getRemainTimeObservable(String msgId);

    boolean stopTiming(String msgId);

    void startTiming(String msgId);

    boolean isBurning(String msgId);

    int getRemainTime(String msgId);

    IMessage getMessage(String msgId);
}
