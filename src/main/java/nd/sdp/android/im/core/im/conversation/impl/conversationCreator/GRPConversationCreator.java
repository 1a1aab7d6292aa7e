/*
 * Conversation factory for group and conference types: it builds an IMConversationImpl_GRP from
 * the bean, or returns null when the bean is null.
 */
package nd.sdp.android.im.core.im.conversation.impl.conversationCreator;

import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.interfaces.IConversationCreator;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;

import nd.sdp.android.im.core.im.conversation.IMConversationImpl_GRP;

/**
 * 群与会议会话的创建者：会话id即群的会话id
 */
public class GRPConversationCreator implements IConversationCreator {

    @Override
    public IIMConversation createConversation(ConversationBean bean) {
        return bean == null ? null : new IMConversationImpl_GRP(bean);
    }
}
