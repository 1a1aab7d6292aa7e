/*
 * Callback for a send outcome: success with the server id and time, failure, or forbidden.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.imcore.message.ISendMessage;

/**
 * 消息操作（发送）的结果
 */
public interface IOnSendResultListener {
    void onSuccess(ISendMessage message, long msgId, long sendTime);

    void onFail(ISendMessage message);

    void onForbidden(ISendMessage message);
}
