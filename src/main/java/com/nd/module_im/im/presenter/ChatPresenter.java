/*
 * The contract between a chat screen and its presenter. The presenter finds the conversation, owns
 * the message list the view displays, and reports changes back through the View callbacks.
 */
package com.nd.module_im.im.presenter;

import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 聊天界面的会话与消息
 */
public interface ChatPresenter {

    /**
     * The callbacks the presenter drives. The implementation invokes them on the main thread,
     * except for onConversationError and toast, which run on the caller's thread.
     */
    interface View {
        /**
         * 会话已取得，messages 为界面显示的列表（之后由本对象更新）
         */
        void onConversationReady(IConversation conversation, List<ISDPMessage> messages, boolean hasMore);

        /**
         * 消息列表变化
         *
         * @param scrollToEnd 是否滚到最新
         */
        void onMessagesChanged(boolean scrollToEnd);

        void setTitle(CharSequence title);

        /**
         * 找不到会话
         */
        void onConversationError();

        void toast(int messageRes);
    }

    /**
     * Must be called before start, because start calls back into the view straight away.
     */
    void attachView(View view);

    /**
     * @param conversationId 已知的会话id，可为 null（按 contactId 取得或建立）
     */
    void start(String contactId, String conversationId, EntityGroupType type);

    IConversation getConversation();

    void sendText(String text);

    /**
     * 发送图片（本地文件，先上传）
     */
    void sendPictures(List<String> paths);

    /**
     * Stops listening to the conversation and detaches the view. Updates that arrive afterwards
     * are dropped.
     */
    void destroy();
}
