/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.live;

/**
 * State of the capture device (camera) and of the recording session.
 */
public interface OnRecordStatusListener {

    void onDeviceAttach();

    void onDeviceDetach();

    void onDeviceAttachFailed(int errorCode);

    void onSessionAttach();

    void onSessionDetach();

    void onIllegalOutputResolution();
}
