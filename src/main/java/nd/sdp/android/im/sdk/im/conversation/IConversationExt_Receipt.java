/*
 * Extra info for a one-to-one conversation giving the message the peer has read up to, and when.
 */
package nd.sdp.android.im.sdk.im.conversation;

/**
 * 点对点会话的已读回执：对方读到的消息与时间
 */
public interface IConversationExt_Receipt extends IConversationExt {
    long getMsgId();

    long getReadTime();
}
