/*
 * Supplies SimpleDao with the receipt address for one message in one conversation, typed as
 * GroupReceiptDetail.
 */
package nd.sdp.android.im.contact.group.dao;

import com.nd.android.coresdk.common.SimpleDao;
import com.nd.android.coresdk.common.environmentConfig.CoreUrlConfig;

import nd.sdp.android.im.sdk.im.conversation.GroupReceiptDetail;

/**
 * 群消息各成员的阅读情况：GET {core}/conversations/{convid}/messages/{msgId}/receipts
 */
public class GetGroupReceiptDetailDao extends SimpleDao<GroupReceiptDetail> {
    private final String mConversationId;
    private final long mMsgId;

    public GetGroupReceiptDetailDao(String conversationId, long msgId) {
        mConversationId = conversationId;
        mMsgId = msgId;
    }

    @Override
    protected String getResourceUri() {
        // Example: conversation c1 and message 7 give the core url plus
        // /conversations/c1/messages/7/receipts; the core url is read on every call.
        return CoreUrlConfig.getCoreUrl() + "/conversations/" + mConversationId + "/messages/" + mMsgId + "/receipts";
    }
}
