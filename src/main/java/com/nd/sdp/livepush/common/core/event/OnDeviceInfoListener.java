/*
 * Callback pair for capture device events. Informational changes carry a type, a code object and
 * text, and failures carry a type and a BaseError.
 */
package com.nd.sdp.livepush.common.core.event;

import com.nd.sdp.livepush.common.execption.BaseError;

/**
 * 采集设备（摄像头）状态回调，types 见 LiveCode.DeviceCode
 */
public interface OnDeviceInfoListener {

    void onDeviceInfo(int types, Object code, String desc);

    void onDeviceError(int type, BaseError error);
}
