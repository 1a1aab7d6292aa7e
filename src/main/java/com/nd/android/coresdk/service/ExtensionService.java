/*
 * Lets upper layers plug in message receivers for other entity-group types. It forwards each
 * registration to the shared MessageReceiverFactory.
 */
package com.nd.android.coresdk.service;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.message.messageReceiver.IMessageReceiver;
import com.nd.android.coresdk.message.messageReceiver.MessageReceiverFactory;

/**
 * 上层的扩展：登记其他实体组类型的消息接收者
 */
public class ExtensionService {

    public void registerMessageReceiver(int entityGroupType, IMessageReceiver receiver) {
        // Looks up the single factory through Instance each time, so receivers go into shared
        // state, not into this object.
        Instance.get(MessageReceiverFactory.class).registerMessageReceiver(entityGroupType, receiver);
    }
}
