/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.live;

/**
 * Recording errors; the codes are negative errno values (-5 IO, -22 illegal argument, ...).
 */
public interface OnLiveRecordErrorListener {

    void onError(int errorCode);
}
