/*
 * Shows the file assistant conversation row. It has a fixed localized name and an avatar handled
 * as an app agent entity for chatterId. Opening it leads to the file assistant chat fragment.
 */
package com.nd.module_im.im.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.nd.module_im.R;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.fragment.ChatFragment_FileAssistant;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

import rx.Observable;

public class FileAssistantViewModel extends BaseConversationViewModel {

    public FileAssistantViewModel(@NonNull IConversation conversation, @NonNull String chatterId) {
        super(conversation, chatterId);
    }

    @NonNull
    @Override
    public Observable<CharSequence> getName(Context context, int index) {
        // Only a string resource is used, emitted once; index and conversation data are ignored.
        return Observable.just(context.getString(R.string.im_chat_file_assistant));
    }

    @Override
    public void loadAvatar(ImageView view) {
        // Shares the app agent entity type with the agent rows, so the avatar lookup depends only
        // on that type plus chatterId.
        AvatarManger.instance.displayAvatar(MessageEntity.APP_AGENT, chatterId, view, true);
    }

    @Override
    public void clickAvatar(View view) {
        AvatarManger.instance.clickAvatar(MessageEntity.APP_AGENT, chatterId, view.getContext());
    }

    @Override
    public Class<? extends ChatFragment> getChatClass() {
        return ChatFragment_FileAssistant.class;
    }
}
