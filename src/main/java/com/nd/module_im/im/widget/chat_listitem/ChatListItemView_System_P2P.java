/*
 * System-notice row that displays exactly like its parent and also keeps a reference to a message
 * adapter given through setListAndAdapter.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;

import com.nd.module_im.im.adapter.SDPMessageAdapter;

/**
 * 单聊中的系统通知（cmd 以 NTF 开头）：通知处理后刷新所在列表
 */
public class ChatListItemView_System_P2P extends ChatListItemView_System {

    private SDPMessageAdapter mAdapter;

    public ChatListItemView_System_P2P(Context context, boolean isSend) {
        super(context, isSend);
    }

    public void setListAndAdapter(SDPMessageAdapter adapter) {
        mAdapter = adapter;
    }
}
