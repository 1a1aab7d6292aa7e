/*
 * Shows an agent friend conversation in the recent list. The name is a fixed localized label. The
 * avatar is displayed and clicked as an app agent entity keyed by chatterId. Opening the row leads
 * to the system chat fragment.
 */
package com.nd.module_im.im.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.nd.module_im.R;
import com.nd.module_im.agent.fragment.ChatFragment_System;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.im.fragment.ChatFragment;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

import rx.Observable;

public class AgentFriendViewModel extends BaseConversationViewModel {

    public AgentFriendViewModel(@NonNull IConversation conversation, @NonNull String chatterId) {
        super(conversation, chatterId);
    }

    @NonNull
    @Override
    public Observable<CharSequence> getName(Context context, int index) {
        // The label ignores the chatter and the index, so every agent friend row shows the same
        // text; just emits it once and completes.
        return Observable.just(context.getString(R.string.im_chat_agent_friend));
    }

    @Override
    public void loadAvatar(ImageView view) {
        AvatarManger.instance.displayAvatar(MessageEntity.APP_AGENT, chatterId, view, true);
    }

    @Override
    public void clickAvatar(View view) {
        AvatarManger.instance.clickAvatar(MessageEntity.APP_AGENT, chatterId, view.getContext());
    }

    @Override
    public Class<? extends ChatFragment> getChatClass() {
        // Returns the same system fragment as the agent group row.
        return ChatFragment_System.class;
    }
}
