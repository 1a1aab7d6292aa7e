/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.event;

public interface AlivcEventResponse {

    void onEvent(AlivcEvent event);
}
