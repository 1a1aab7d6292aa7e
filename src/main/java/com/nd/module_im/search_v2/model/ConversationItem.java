/*
 * Holds one matched conversation: its entity kind, conversation id and display name. The chatter
 * uri serves as its id through SearchItem.
 */
package com.nd.module_im.search_v2.model;

import com.nd.module_im.search_v2.match.MatchResult;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

/**
 * 搜到的会话（应用代理等）
 */
public class ConversationItem extends SearchItem {

    private final MessageEntity mEntity;
    private final String mConversationId;
    private final String mName;

    private ConversationItem(MessageEntity entity, String chatterUri, String conversationId, String name) {
        super(chatterUri);
        mEntity = entity;
        mConversationId = conversationId;
        mName = name;
    }

    /**
     * This is the only way to build one, since the constructor is private. The inherited match
     * result defaults to NO_MATCH and is set here right after construction.
     */
    public static ConversationItem create(MessageEntity entity, String chatterUri, String conversationId, String name,
                                          MatchResult matchResult) {
        ConversationItem item = new ConversationItem(entity, chatterUri, conversationId, name);
        item.mMatchResult = matchResult;
        return item;
    }

    public MessageEntity getEntity() {
        return mEntity;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getName() {
        return mName;
    }
}
