/*
 * Plugs group conversations into the core conversation synchronizer, which MyGroups.syncGroups
 * runs with the conversation ids of my groups.
 */
package nd.sdp.android.im.sdk.group;

import com.nd.android.coresdk.conversation.impl.conversationSynchronize.AbstractConversationSynchronize;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 群会话与我的群同步：不在我的群里的群会话清除消息
 */
public class GroupConversationSynchronize extends AbstractConversationSynchronize {

    /**
     * A conversation is accepted only when its entity type value equals GROUP's; all other types
     * are rejected.
     */
    @Override
    protected boolean isValidConversation(IIMConversation conversation) {
        return conversation.getEntityGroupTypeValue() == EntityGroupType.GROUP.getValue();
    }
}
