package com.nd.android.coresdk.business.burnMessage;

import com.nd.android.coresdk.message.impl.IMMessage;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * 一条倒计时中的阅后即焚消息：开始计时后每秒通知一次剩余秒数，到 0 结束
 */
public class BurningMessage {
    private final IMMessage mMessage;
    private final BehaviorSubject<Integer> mRemainSubject;
    private int mRemainTime;
    private boolean mRead;
    private Subscription mTimer;

    public BurningMessage(IMMessage message) {
        mMessage = message;
        mRemainTime = message.getBurnTime();
        mRemainSubject = BehaviorSubject.create(mRemainTime);
    }

    /**
     * @return 是否已阅读（已开始计时）
     */
    public boolean isRead() {
        return mRead;
    }

    public IMMessage getMessage() {
        return mMessage;
    }

    public Observable<Integer> getRemainTimeObservable() {
        return mRemainSubject.asObservable();
    }

    public synchronized int getRemainTime() {
        return mRemainTime;
    }

    public synchronized void startTiming() {
        if (mTimer != null || mRemainTime <= 0) {
            return;
        }
        mRead = true;
        mTimer = Observable.interval(1, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long tick) {
                tick();
            }
        });
    }

    private void tick() {
        int remain;
        synchronized (this) {
            if (mRemainTime <= 0) {
                return;
            }
            remain = --mRemainTime;
            if (remain <= 0 && mTimer != null) {
                mTimer.unsubscribe();
            }
        }
        mRemainSubject.onNext(remain);
        if (remain <= 0) {
            mRemainSubject.onCompleted();
        }
    }

    public synchronized void stopTiming() {
        if (mTimer != null) {
            mTimer.unsubscribe();
            mTimer = null;
        }
    }
}
