/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.event;

/**
 * Subscribes a response to one event type of the recorder.
 */
public class AlivcEventSubscriber {

    private final int mEventType;
    private final AlivcEventResponse mResponse;

    public AlivcEventSubscriber(int eventType, AlivcEventResponse response) {
        mEventType = eventType;
        mResponse = response;
    }

    public int getEventType() {
        return mEventType;
    }
}
