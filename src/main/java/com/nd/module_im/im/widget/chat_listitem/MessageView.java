package com.nd.module_im.im.widget.chat_listitem;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 聊天列表的一行
 */
public class MessageView extends RecyclerView.ViewHolder {
    /**
     * RecyclerView holder that wraps one chat row view and adds no state.
     */
    public MessageView(View itemView) {
        super(itemView);
    }
}
