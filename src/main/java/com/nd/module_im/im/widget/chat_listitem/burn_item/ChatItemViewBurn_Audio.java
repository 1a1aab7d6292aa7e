/*
 * Audio chat row that differs from the normal audio row only in its bubble background.
 */
package com.nd.module_im.im.widget.chat_listitem.burn_item;

import android.content.Context;

import com.nd.module_im.R;
import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Audio;

/**
 * 阅后即焚的语音消息
 */
public class ChatItemViewBurn_Audio extends ChatItemView_Audio {

    public ChatItemViewBurn_Audio(Context context, boolean isSend) {
        super(context, isSend);
        // This runs after the parent constructor, so it replaces whatever background the parent
        // gave the content view.
        mContentView.setBackgroundResource(R.drawable.im_chat_bubble_burn);
    }
}
