/*
 * Row that opens the image list of the group's chat conversation. The conversation is looked up
 * with the group id as a string and the GROUP entity type.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.group.setting.item2.SimpleItem;
import com.nd.module_im.im.activity.ChatImageListActivity;
import com.nd.sdp.imapp.fix.Hack;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 图片列表
 */
public class ImageListItem extends SimpleItem {

    public ImageListItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void setupContent() {
        label.setText(R.string.im_chat_image_list_title);
    }

    @Override
    public void onClick(View v) {
        IConversation conversation = _IMManager.instance.getConversation(String.valueOf(groupId), EntityGroupType.GROUP);
        // The click is ignored when no conversation is found for this group.
        if (conversation != null) {
            ChatImageListActivity.start(context, conversation.getConversationId(), 0);
        }
    }
}
