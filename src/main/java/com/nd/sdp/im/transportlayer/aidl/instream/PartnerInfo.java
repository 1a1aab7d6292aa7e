/*
 * Immutable pair of a conversation id and a partner uri; a list of these is passed to
 * getPartnerReadCursorBatch to ask for each partner's read position.
 */
package com.nd.sdp.im.transportlayer.aidl.instream;

/**
 * 查询点对点会话对方已读位置的参数
 */
public class PartnerInfo {
    private final String mConversationId;
    private final String mUri;

    public PartnerInfo(String conversationId, String uri) {
        mConversationId = conversationId;
        mUri = uri;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getUri() {
        return mUri;
    }
}
