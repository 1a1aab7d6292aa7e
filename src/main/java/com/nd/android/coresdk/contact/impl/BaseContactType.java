/*
 * Default contact type whose isValid rejects every uri, so it is never chosen by uri unless a
 * subclass overrides that method. Conversations it creates are point-to-point and carry its type
 * value in the bean.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.android.coresdk.contact.interfaces.IContactType;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl_P2P;

/**
 * 联系人类型的基类：默认不认领任何 uri，会话为点对点会话
 */
public class BaseContactType implements IContactType {
    protected int mContactType;

    @Override
    public int getType() {
        return mContactType;
    }

    @Override
    public boolean isValid(String uri) {
        return false;
    }

    @Override
    public IMConversationImpl createConversation(ConversationBean bean) {
        // Writes mContactType into the bean before wrapping it, so the stored conversation records
        // its contact type.
        bean.setContactType(mContactType);
        return new IMConversationImpl_P2P(bean);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getDesc() {
        return getClass().getSimpleName();
    }

    /**
     * 优先级高的排在前面
     */
    @Override
    public int compareTo(IContactType another) {
        // Arguments are swapped to sort in descending order; e.g. with priorities 5 and 0, the
        // call compares 0 against 5, so priority 5 comes first.
        return Integer.compare(another.getPriority(), getPriority());
    }
}
