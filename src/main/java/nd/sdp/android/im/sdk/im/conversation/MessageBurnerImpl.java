/*
 * Implements the burn timer by passing every call, with the same local message id, straight to the
 * BurnMessage given to the constructor. It keeps no state of its own, so several instances over
 * one BurnMessage share the same timers.
 */
package nd.sdp.android.im.sdk.im.conversation;

import com.nd.android.coresdk.business.burnMessage.BurnMessage;

import rx.Observable;

/**
 * 阅后即焚：交给会话的焚毁业务
 */
public class MessageBurnerImpl implements IMessageBurner {
    private final BurnMessage mBurnMessage;

    /**
     * The BurnMessage is kept for the object's lifetime; if it is null, every call throws
     * NullPointerException.
     */
    public MessageBurnerImpl(BurnMessage burnMessage) {
        mBurnMessage = burnMessage;
    }

    @Override
    public void startTiming(String localMsgId) {
        mBurnMessage.startTiming(localMsgId);
    }

    @Override
    public boolean stopTiming(String localMsgId) {
        return mBurnMessage.stopTiming(localMsgId);
    }

    @Override
    public boolean isBurning(String localMsgId) {
        return mBurnMessage.isBurning(localMsgId);
    }

    @Override
    public int getRemainTime(String localMsgId) {
        return mBurnMessage.getRemainTime(localMsgId);
    }

    @Override
    public Observable<Integer> getRemainTimeObservable(String localMsgId) {
        return mBurnMessage.getRemainTimeObservable(localMsgId);
    }
}
