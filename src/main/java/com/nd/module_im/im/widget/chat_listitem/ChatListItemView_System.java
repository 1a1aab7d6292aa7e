/*
 * Centered system-notice row with its avatar hidden. It strips any header block from the raw
 * message and shows the JSON "event" field, or the body text itself.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.module_im.R;

import org.json.JSONObject;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 系统通知：居中显示通知正文（JSON 的 event 或原文）
 */
public class ChatListItemView_System extends BaseChatItemView {

    public ChatListItemView_System(Context context, boolean isSend) {
        super(context, isSend);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The base row's avatar view is hidden so only the centered notice text shows.
        findViewById(R.id.iv_chat_head).setVisibility(GONE);
    }

    @Override
    protected View createContentView(Context context) {
        TextView text = new TextView(context);
        text.setId(R.id.tv_chat_system);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        String raw = message.getRawMessage();
        // The body is whatever follows the first blank line: CRLF CRLF, which is 4 characters,
        // hence the +4 below. With no blank line, the whole raw message is used.
        int start = raw.indexOf("\r\n\r\n");
        String body = start < 0 ? raw : raw.substring(start + 4);
        try {
            // Example: a body of {"event":"joined"} shows joined. JSON without "event" shows the
            // JSON text itself, and non-JSON lands in the catch and keeps the body.
            body = new JSONObject(body).optString("event", body);
        } catch (Exception e) {
            // 不是 JSON 时显示原文
        }
        ((TextView) mContentView).setText(body);
    }
}
