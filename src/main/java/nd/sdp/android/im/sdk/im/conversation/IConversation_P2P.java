/*
 * Adds what only one-to-one chats have: a server-side conversation id, the peer's online status, a
 * burn-after-reading timer and a stream of the peer's read position.
 */
package nd.sdp.android.im.sdk.im.conversation;

import com.nd.android.coresdk.business.queryOnlineStatus.UserOnlineInfo;

import rx.Observable;

/**
 * 点对点会话
 */
public interface IConversation_P2P extends IConversation {
    /**
     * @return 服务端的会话id，还没取得时为空
     */
    String getServerConversationId();

    Observable<UserOnlineInfo> getQueryOnlineStatusObservable();

    IMessageBurner getMessageBurner();

    /**
     * @return 对方已读位置的变化
     */
    Observable<IConversationExt_Receipt> getReceiptObservable();
}
