/*
 * Control body that carries the server id of the message to recall. On receipt it finds the
 * conversation and the stored original, marks the original recalled, notifies the conversation and
 * stops further processing. The static recall method can also be called directly.
 */
package com.nd.android.coresdk.message.body.impl.controlMessageBody;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.message.body.impl.JsonBody;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.INoNeedCache;

/**
 * 控制消息：撤回会话中的一条消息（正文给出被撤回消息的id）
 */
public class ControlBody_Recall extends JsonBody implements INoNeedCache {
    public static final String CONTENT_TYPE = "ctl/recall";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    public void setMsgId(long msgId) {
        put("msg_id", msgId);
    }

    public long getMsgId() {
        return json().optLong("msg_id");
    }

    @Override
    public boolean isSaveDb() {
        return false;
    }

    /**
     * 收到撤回：会话中的原消息标记为已撤回并通知
     */
    @Override
    public ProcessorResult processBusiness(IMMessage message) {
        recall(message.getConversationId(), getMsgId());
        // FINISH stops the recall message itself from being passed on to the conversation as an
        // ordinary message.
        return ProcessorResult.FINISH;
    }

    /**
     * @return 被撤回的消息，本地没有时为 null
     */
    public static IMMessage recall(String conversationId, long msgId) {
        IMConversationImpl conversation = (IMConversationImpl) Instance.get(ConversationManager.class)
                .getConversation(conversationId);
        IMMessage origin = MessageDbOperator.getMessageByMsgId(conversationId, msgId);
        // Both the conversation and the local original must exist; if either is missing, nothing
        // changes and the method returns null.
        if (conversation == null || origin == null) {
            return null;
        }
        // The flag is set before notification, so observers already see the message as recalled.
        origin.setRecallFlag(2);
        conversation.onMessageRecalled(origin);
        return origin;
    }
}
