/*
 * Read-receipt extension holding the newest message id the other side has read and when it was
 * read. It is encoded as "msgId,readTime".
 */
package nd.sdp.android.im.core.im.conversation.conversationExt;

import nd.sdp.android.im.sdk.im.conversation.IConversationExt_Receipt;

/**
 * 已读回执：对方读到的最新消息id与阅读时间，编码为 "msgId,readTime"
 */
public class ConversationExt_Receipt extends ConversationExt implements IConversationExt_Receipt {
    private transient long mMsgId;
    private transient long mReadTime;

    @Override
    public long getMsgId() {
        return mMsgId;
    }

    /**
     * @return 是否前移（只接受更新的消息）
     */
    public boolean setMsgId(long msgId) {
        // Only moves forward: an id equal to or lower than the current one is rejected and returns
        // false.
        if (msgId <= mMsgId) {
            return false;
        }
        mMsgId = msgId;
        return true;
    }

    @Override
    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        mReadTime = readTime;
    }

    @Override
    protected String encode() {
        return mMsgId + "," + mReadTime;
    }

    @Override
    protected void decode(String value) {
        super.decode(value);
        // For example, "120,1700" gives msgId 120 and readTime 1700. A missing part gives 0, and
        // any part that is not a number resets both values to 0.
        String[] parts = value == null ? new String[0] : value.split(",");
        try {
            mMsgId = parts.length > 0 ? Long.parseLong(parts[0]) : 0;
            mReadTime = parts.length > 1 ? Long.parseLong(parts[1]) : 0;
        } catch (NumberFormatException e) {
            mMsgId = 0;
            mReadTime = 0;
        }
    }
}
