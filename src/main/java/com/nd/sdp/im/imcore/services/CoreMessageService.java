/*
 * Declares the five message operations; each call only starts the work, and outcomes arrive later
 * as listener events rather than return values.
 */
package com.nd.sdp.im.imcore.services;

import com.nd.sdp.im.imcore.message.ISendMessage;

/**
 * 消息操作服务，结果经 CoreCallbackService 的监听者回报
 */
public interface CoreMessageService {

    void sendMessage(ISendMessage message);

    /**
     * 确认收到的消息，服务端不再把它留在收件箱
     */
    void ackMessage(ISendMessage message);

    /**
     * @param message 撤回的控制消息，正文指明被撤回的消息
     */
    void recallMessage(ISendMessage message);

    /**
     * 焚毁已读的阅后即焚消息
     */
    void burnMessage(ISendMessage message);

    /**
     * 会话已读到这条消息
     */
    void markMessageRead(ISendMessage message);
}
