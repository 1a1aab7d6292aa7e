/*
 * Fallback chat row with no bubble. It shows a formatted notice that names the message's content
 * type instead of its content.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.module_im.R;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 本应用不显示内容的消息：显示其内容类型
 */
public class ChatItemView_Unknown extends BaseChatItemView {

    public ChatItemView_Unknown(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    protected View createContentView(Context context) {
        TextView text = new TextView(context);
        text.setId(R.id.tv_chat_text);
        return text;
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        ((TextView) mContentView).setText(getContext().getString(R.string.im_chat_unsupported_message,
                message.getContentType()));
    }
}
