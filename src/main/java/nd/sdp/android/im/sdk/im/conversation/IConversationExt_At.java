/*
 * Extra info listing the messages in a group conversation that mention the current user.
 */
package nd.sdp.android.im.sdk.im.conversation;

import java.util.List;

/**
 * 群会话中 @ 我的未读消息
 */
public interface IConversationExt_At extends IConversationExt {
    List<AtMeInfo> getAtMsgList();
}
