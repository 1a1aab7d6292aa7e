/*
 * Shows a file message as a text bubble with the file name and its size, formatted by Android's
 * Formatter.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.module_im.R;
import com.nd.module_im.im.util.MessageUtils;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 文件消息：文件名与大小
 */
public class ChatItemView_File extends BaseChatItemView {

    public ChatItemView_File(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    protected View createContentView(Context context) {
        TextView text = new TextView(context);
        text.setId(R.id.tv_chat_file);
        text.setBackgroundResource(R.drawable.im_chat_bubble);
        return text;
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        // Without a transmit body the bubble is blank; otherwise it reads name (size), with the
        // byte count turned into a short readable unit.
        TransmitBody body = MessageUtils.getTransmitBody(message);
        ((TextView) mContentView).setText(body == null ? "" : body.getName() + " ("
                + Formatter.formatShortFileSize(getContext(), body.getSize()) + ")");
    }
}
