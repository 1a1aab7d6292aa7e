/*
 * Holds the read and unread counts for one group message; the values are set once in the
 * constructor and cannot change.
 */
package nd.sdp.android.im.sdk.im.conversation;

/**
 * 群消息的回执统计
 */
public class GroupReceiptSummary {
    private final long mMsgId;
    private final int mReadCount;
    private final int mUnreadCount;

    /**
     * The counts are stored as given, with no check that they are non-negative.
     */
    public GroupReceiptSummary(long msgId, int readCount, int unreadCount) {
        mMsgId = msgId;
        mReadCount = readCount;
        mUnreadCount = unreadCount;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public int getReadCount() {
        return mReadCount;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }
}
