package com.nd.android.coresdk.message.messageCreator;

import com.nd.android.coresdk.message.interfaces.IMessage;

/**
 * 消息的创建者
 */
public interface IMessageBuilder {
    /**
     * @return 创建的消息，内容无效时为 null
     */
    IMessage build();
}
