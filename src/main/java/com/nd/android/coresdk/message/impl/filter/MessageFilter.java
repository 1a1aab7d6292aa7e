/*
 * Screens received messages for duplicates. A message whose positive server id is already stored
 * in its conversation is acknowledged again and returns FINISH; every other message returns
 * CONTINUE.
 */
package com.nd.android.coresdk.message.impl.filter;

import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.transportLayer.request.IMAckPoster;

/**
 * 收到消息的过滤：已经保存过的消息（同一服务端id）只确认，不再处理
 */
public class MessageFilter implements SingleInstantiatable {

    private MessageFilter() {
    }

    public ProcessorResult filter(IMMessage message) {
        // A msgId of 0 or less skips the database lookup and always continues.
        if (message.getMsgId() > 0
                && MessageDbOperator.getMessageByMsgId(message.getConversationId(), message.getMsgId()) != null) {
            IMAckPoster.INSTANCE.ackMessage(message);
            return ProcessorResult.FINISH;
        }
        return ProcessorResult.CONTINUE;
    }
}
