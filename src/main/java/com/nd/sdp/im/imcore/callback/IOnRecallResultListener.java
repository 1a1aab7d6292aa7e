/*
 * Callback that receives the outcome of a message recall request.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.imcore.message.ISendMessage;

/**
 * 撤回的结果：originMsgId 为被撤回的消息id，失败时为错误码
 */
public interface IOnRecallResultListener {
    void onResponse(ISendMessage message, String originMsgId);
}
