/*
 * Process-wide holder of the latest chat-level enabled flag, broadcast through a BehaviorSubject.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.bus;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * 进程内通知聊天养成开关的变化；订阅时先得到最近一次的值
 */
public enum ChatLevelEventBus {
    INSTANCE;

    /**
     * Starts empty, so subscribers get nothing until the first notifyEnabled call.
     */
    private final BehaviorSubject<Boolean> enabled = BehaviorSubject.create();

    public void notifyEnabled(boolean isEnabled) {
        enabled.onNext(isEnabled);
    }

    public Observable<Boolean> getEnabledObservable() {
        // asObservable hides the subject, so outside code can subscribe but not push values.
        return enabled.asObservable();
    }
}
