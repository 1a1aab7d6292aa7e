package com.nd.android.coresdk.business;

import com.nd.android.coresdk.conversation.interfaces.IIMConversation;

/**
 * 属于一个会话的业务：构造时记下会话id
 */
public abstract class AbstractConversationBusiness implements IBusiness {
    protected String mConversationId;

    public AbstractConversationBusiness(IIMConversation conversation) {
        mConversationId = conversation.getConversationId();
    }
}
