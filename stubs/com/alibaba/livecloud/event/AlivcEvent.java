/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.event;

import android.os.Bundle;

/**
 * One recorder event with its values (such as "pre-bitrate", "curr-bitrate", "discard-frames").
 */
public class AlivcEvent {

    private final int mEventType;
    private final Bundle mBundle;

    public AlivcEvent(int eventType, Bundle bundle) {
        mEventType = eventType;
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
