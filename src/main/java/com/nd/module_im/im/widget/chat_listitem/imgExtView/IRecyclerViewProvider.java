package com.nd.module_im.im.widget.chat_listitem.imgExtView;

import android.support.v7.widget.RecyclerView;

/**
 * 给出聊天列表的界面（图库的进出动画用）
 */
public interface IRecyclerViewProvider {
    /**
     * Gives access to the chat RecyclerView.
     */
    RecyclerView getRecyclerView();
}
