package com.nd.android.coresdk.message.interfaces;

import com.nd.android.coresdk.message.body.interfaces.IMessageBody;

/**
 * 核心层的消息
 */
public interface IMessage {
    String getConversationId();

    String getLocalMsgID();

    /**
     * @return 服务端消息id，未发送成功时为0
     */
    long getMsgId();

    String getSender();

    /**
     * @return 消息时间，高32位为秒
     */
    long getTime();

    /**
     * @return 状态：0 收到，1 发送中，2 发送失败，3 发送成功，4 无权发送
     */
    int getStatus();

    String getContentType();

    IMessageBody getBody();

    boolean isFromSelf();

    /**
     * @return 撤回标记：0 正常，2 被发送者撤回，5 被管理员撤回
     */
    int getRecallFlag();

    String getHeader(String name);

    String getExtValue(String key);
}
