/*
 * Binds chat messages from a size-limited LimitList that the caller owns and keeps filling. Each
 * row is a new SmartLiveChatItemView, which setData fills with the message and the shared
 * ChatFragmentAttr. Views are destroyed when recycled and filled again on the next bind. Changes
 * to the list appear only after refresh.
 */
package com.torsavio.chatroom.impl.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torsavio.chatroom.SmartLiveChatRoomEngine;
import com.torsavio.chatroom.core.im.bean.ChatFragmentAttr;
import com.torsavio.chatroom.core.im.bean.LimitList;
import com.torsavio.chatroom.impl.im.widget.SmartLiveChatItemView;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class SmartLiveChatMessageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LimitList<ISDPMessage> mSdpMessages = new LimitList<>(SmartLiveChatRoomEngine.getChatRoomMessageLimit());
    private ChatFragmentAttr chatFragmentAttr;

    /**
     * The list is held by reference, not copied. The caller must call refresh after adding to or
     * trimming it.
     */
    public SmartLiveChatMessageAdapter(Activity context, LimitList<ISDPMessage> messages,ChatFragmentAttr chatFragmentAttr) {
        super();
        mContext = context;
        mSdpMessages = messages;
        this.chatFragmentAttr = chatFragmentAttr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every holder wraps a new item view.
        return new SmartLiveChatItemHolder(new SmartLiveChatItemView(mContext));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SmartLiveChatItemHolder) {
            ISDPMessage msg = mSdpMessages.get(position);

            ((SmartLiveChatItemView) holder.itemView).setData(msg,chatFragmentAttr);
        }
    }

    @Override
    public int getItemCount() {
        return mSdpMessages.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it moves with the row whenever earlier messages are
        // dropped.
        return position;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Releases the item view's resources. The next onBindViewHolder call fills it again
        // through setData.
        if (holder.itemView instanceof SmartLiveChatItemView) {
            ((SmartLiveChatItemView) holder.itemView).destroy();
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // RecyclerView's observable throws IllegalStateException when an observer is registered
        // twice or unregistered while absent. Here that is printed and ignored.
        try {
            super.registerAdapterDataObserver(observer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        try {
            super.unregisterAdapterDataObserver(observer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        // Rebinds every visible row because no per-item change is reported.
        notifyDataSetChanged();
    }

    private static class SmartLiveChatItemHolder extends RecyclerView.ViewHolder {

        SmartLiveChatItemHolder(View itemView) {
            super(itemView);
        }
    }
}
