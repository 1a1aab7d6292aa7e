/*
 * Turns an IM conversation into a recent-list row. Creators added through registerCreator are
 * tried first, in registration order, and the first that does not throw wins. Otherwise a built-in
 * choice picks a row type, and a conversation that nothing fits raises
 * CreateRecentConversationException. A shared PublishSubject lets notifyChanged tell the list to
 * rebuild.
 */
package com.nd.module_im.im.viewmodel;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 按会话的种类建立最近会话的一行；可登记其他种类的建立者（先登记的先试）
 */
public final class RecentConversationFactory {

    /** 文件助手的会话对象 */
    public static final String FILE_ASSISTANT_URI = "281474976720003";

    /**
     * Static and shared by all callers; a creator only takes part in create calls made after it is
     * registered.
     */
    private static final List<RecentConversationCreator> sCreators = new ArrayList<RecentConversationCreator>();
    /**
     * A PublishSubject keeps no past value, so subscribers only see notifyChanged calls made after
     * they subscribe.
     */
    private static final PublishSubject<Void> sChanged = PublishSubject.create();

    /**
     * 建立者不能建立这个会话的一行
     */
    public static class CreateRecentConversationException extends Exception {
        public CreateRecentConversationException(String message) {
            super(message);
        }
    }

    private RecentConversationFactory() {
    }

    public static void registerCreator(RecentConversationCreator creator) {
        sCreators.add(creator);
    }

    public static IRecentConversation create(IConversation conversation) throws CreateRecentConversationException {
        for (RecentConversationCreator creator : sCreators) {
            try {
                return creator.create(conversation);
            } catch (CreateRecentConversationException e) {
                // 交给下一个
            }
        }
        String chatterId = conversation.getChatterURI();
        // The file assistant is checked before the group and P2P types, so that conversation
        // always gets FileAssistantViewModel whatever its type.
        if (FILE_ASSISTANT_URI.equals(chatterId)) {
            return new FileAssistantViewModel(conversation, chatterId);
        }
        if (conversation.getEntityGroupType() == EntityGroupType.GROUP) {
            return new GroupViewModel(conversation, chatterId);
        }
        if (conversation.getEntityGroupType() == EntityGroupType.P2P) {
            // Within P2P, an app agent chatter gets AgentFriendViewModel and every other chatter
            // gets P2PViewModel.
            if (conversation.getChatterEntity() == MessageEntity.APP_AGENT) {
                return new AgentFriendViewModel(conversation, chatterId);
            }
            return new P2PViewModel(conversation, chatterId);
        }
        throw new CreateRecentConversationException("no row for conversation " + conversation.getConversationId());
    }

    /**
     * 会话的本地设置（置顶、删除、草稿）变化时通知列表刷新
     */
    public static void notifyChanged() {
        sChanged.onNext(null);
    }

    public static Observable<Void> getChanged() {
        return sChanged;
    }
}
