/*
 * Holds one message that mentions the current user, its message id and sender; the no-argument
 * constructor leaves them 0 and null.
 */
package nd.sdp.android.im.sdk.im.conversation;

/**
 * 一条 @ 我的消息
 */
public class AtMeInfo {
    private long msgId;
    private String sender;

    public AtMeInfo() {
    }

    public AtMeInfo(long msgId, String sender) {
        this.msgId = msgId;
        this.sender = sender;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }
}
