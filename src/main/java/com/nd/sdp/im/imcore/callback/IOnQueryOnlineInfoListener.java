/*
 * Callback that receives the answer to a user online-info query.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.transportlayer.aidl.outstream.IMOnlineInfo;

/**
 * 用户在线信息的查询结果
 */
public interface IOnQueryOnlineInfoListener {
    void onResponse(IMOnlineInfo onlineInfo);
}
