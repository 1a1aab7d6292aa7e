/*
 * Declares the burn-after-reading timer for messages, keyed by local message id: start and stop
 * the countdown, check its state and remaining time, or observe it.
 */
package nd.sdp.android.im.sdk.im.conversation;

import rx.Observable;

/**
 * 阅后即焚：阅读后开始倒计时
 */
public interface IMessageBurner {
    void startTiming(String localMsgId);

    boolean stopTiming(String localMsgId);

    boolean isBurning(String localMsgId);

    int getRemainTime(String localMsgId);

    Observable<Integer> getRemainTimeObservable(String localMsgId);
}
