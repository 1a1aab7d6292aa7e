/*
 * Receiver for group messages that looks up the message's conversation and creates it when it is
 * missing. The group is found by conversation id from the group cache; an unknown group triggers a
 * sync of the user's groups and a cache reload before a second lookup. Subclasses change only the
 * entity type given to the new conversation.
 */
package nd.sdp.android.im.core.im.imCore.messageReceiver;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.messageReceiver.AbstractMessageReceiver;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupCacheManager;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 群消息的接收：会话不在时按群的会话id找到群（不认识的群先同步我的群），建立群会话
 */
public class GroupMessageReceiver extends AbstractMessageReceiver {

    /**
     * Overridden by subclasses to change the type of conversations created below.
     */
    protected EntityGroupType getEntityGroupType() {
        return EntityGroupType.GROUP;
    }

    @Override
    protected IIMConversation getConversation(IMMessage message) {
        ConversationManager manager = Instance.get(ConversationManager.class);
        IIMConversation conversation = manager.getConversation(message.getConversationId());
        if (conversation == null) {
            Group group = GroupCacheManager.getInstance().getGroupByConvId(message.getConversationId());
            // Syncs and reloads the cache only when the first lookup fails and the sync reports
            // success.
            if (group == null && MyGroups.getInstance().syncGroups()) {
                GroupCacheManager.getInstance().initSync();
                group = GroupCacheManager.getInstance().getGroupByConvId(message.getConversationId());
            }
            // When the group still is not found, null is returned and no conversation is created.
            if (group != null) {
                conversation = manager.createConversation(message.getConversationId(), String.valueOf(group.getGid()),
                        getEntityGroupType().getValue());
            }
        }
        return conversation;
    }

    @Override
    public boolean isValid(IMMessage message) {
        // Accepts every message.
        return true;
    }
}
