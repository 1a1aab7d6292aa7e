/*
 * Describes one row of the recent-conversation list: its IM conversation, the observable texts and
 * counts it shows, avatar and click handling, the chat screen to open, its pin time and item type.
 * RecentConversationViewHolder subscribes to these streams when it binds a row, and
 * RecentConversationSourceImpl orders rows by getTopTime.
 */
package com.nd.module_im.im.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import com.nd.module_im.im.fragment.ChatFragment;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

import rx.Observable;

/**
 * 最近会话列表的一行
 */
public interface IRecentConversation {

    IConversation getConversation();

    @NonNull
    Observable<CharSequence> getName(Context context, int index);

    /**
     * @return 最后一条消息："msg"、"time"、"content"，没有消息时为空
     */
    Observable<ArrayMap<String, Object>> getLatestMsgInfo(Context context, int index);

    /**
     * @return 草稿："content"，没有草稿时为空
     */
    Observable<ArrayMap<String, Object>> getDraft(Context context, int index);

    /**
     * Emits the unread count; the row hides its badge at 0 and shows 99+ above 99.
     */
    Observable<Integer> getUnreadCount();

    /**
     * @return 我最后发的消息对方是否还未读（true：未读）
     */
    Observable<Boolean> getLastMessageReadStatus(Context context, int index);

    void loadAvatar(ImageView view);

    void clickAvatar(View view);

    void onClick(View view);

    /**
     * The returned value is handed back to the view system as whether the long press was consumed.
     */
    boolean onLongClick(View view);

    Class<? extends ChatFragment> getChatClass();

    /**
     * @return 置顶时间，0 为不置顶
     */
    long getTopTime();

    int getItemType();
}
