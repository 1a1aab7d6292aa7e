/*
 * Holds one conversation in the message search results, with the chatter uri as its id. The
 * summary is either a message digest or a count text, as MessageProvider builds it, and the match
 * result stays at its NO_MATCH default.
 */
package com.nd.module_im.search_v2.model;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 搜到的聊天记录：一个会话，其中匹配的条数与（只有一条时）那条消息的摘要
 */
public class MessageSearchItem extends SearchItem {

    private final EntityGroupType mType;
    private final String mName;
    private final CharSequence mSummary;

    public MessageSearchItem(String chatterUri, EntityGroupType type, String name, CharSequence summary) {
        super(chatterUri);
        mType = type;
        mName = name;
        mSummary = summary;
    }

    public EntityGroupType getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public CharSequence getSummary() {
        return mSummary;
    }
}
