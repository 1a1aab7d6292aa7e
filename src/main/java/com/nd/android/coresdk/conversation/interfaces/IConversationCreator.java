package com.nd.android.coresdk.conversation.interfaces;

import com.nd.android.coresdk.conversation.ConversationBean;

/**
 * <p>Description:</p>
 * 会话： 消息容器， 会话人员组的定义
 * 人员组， 人员类， 服务号为特殊人员
 */
public interface IConversationCreator {
    /**
     * Maps one ConversationBean to the IIMConversation that wraps it.
     */
    IIMConversation createConversation(ConversationBean bean);
}
