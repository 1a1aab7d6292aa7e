/*
 * Chat row for plain text messages: a bubble-backed TextView that shows the message text.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.module_im.R;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;

/**
 * 文本消息
 */
public class ChatItemView_Text extends BaseChatItemView {

    public ChatItemView_Text(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    protected View createContentView(Context context) {
        TextView text = new TextView(context);
        text.setId(R.id.tv_chat_text);
        text.setBackgroundResource(R.drawable.im_chat_bubble);
        return text;
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        // A message that is not an ITextMessage shows an empty string instead of failing the cast.
        // The empty text also clears any text left over from a recycled row.
        CharSequence text = message instanceof ITextMessage ? ((ITextMessage) message).getText() : "";
        ((TextView) mContentView).setText(text);
    }
}
