/*
 * Base for typed extra information attached to a conversation and linked to it by conversation id.
 */
package nd.sdp.android.im.sdk.im.conversation;

/**
 * 会话的扩展信息
 */
public interface IConversationExt {
    String getConversationId();
}
