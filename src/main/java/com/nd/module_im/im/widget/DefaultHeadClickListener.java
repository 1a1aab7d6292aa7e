/*
 * Handles a tap on a chat message avatar by asking AvatarManger to open the sender, always passing
 * the sender as a person entity whatever kind of conversation the message belongs to.
 */
package com.nd.module_im.im.widget;

import android.view.View;

import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.BaseChatItemViewHelper;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 点击头像打开发送者的主页
 */
public class DefaultHeadClickListener implements BaseChatItemViewHelper.HeadClickListener {
    @Override
    public void onHeadClick(View view, ISDPMessage message) {
        AvatarManger.instance.clickAvatar(MessageEntity.PERSON, message.getSender(), view.getContext());
    }
}
