/*
 * Shows a read-only list of chat messages in a RecyclerView, with one row per ISDPMessage in the
 * list it is given. createMessageView asks ChatItemViewFactory for an item view that matches the
 * message's encoded view type and gives audio views the audio listener. bindMessageView then
 * passes the message, a long-click listener and a head-click listener into that view. A long press
 * finds the enclosing ChatItemView and opens a pop-up menu for its message at the last touch
 * point, but not while the zoom flag is set. When a holder is recycled, its item view's recycle
 * method is called.
 */
package com.nd.module_im.im.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nd.module_im.common.utils.DisplayUtil;
import com.nd.module_im.im.activity.ChatHistoryMsgActivity;
import com.nd.module_im.im.util.ChatItemViewTypeUtils;
import com.nd.module_im.im.widget.DefaultHeadClickListener;
import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Audio;
import com.nd.module_im.im.widget.chat_listitem.ChatItemViewFactory;
import com.nd.module_im.im.widget.chat_listitem.MessageView;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.BaseChatItemViewHelper;
import com.nd.module_im.viewInterface.chat.item.ChatItemView;
import com.nd.module_im.viewInterface.chat.longClick.IMessageLongClickMenuTemplate;
import com.nd.module_im.viewInterface.chat.longClick.PopMenuMsgLongClickAdapter;
import com.nd.module_im.viewInterface.chat.longClick.template.DefaultMessageLongClickMenuTemplate;
import com.nd.sdp.android.common.res.StyleUtils;

import java.util.List;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class ChatHistoryAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * Kept by reference and read on every count, type lookup and bind, so the adapter sees any
     * change the caller makes to this list.
     */
    List<ISDPMessage> sdpMessages;
    private ChatItemView_Audio.OnAudioClickListener audioClickListener;
    private BaseChatItemViewHelper.HeadClickListener headClickListener;
    /**
     * While true, long presses show no menu; the listener reads this at press time through
     * isOnZoom().
     */
    private boolean isOnZoom = false;
    /**
     * Supplies a fresh DefaultMessageLongClickMenuTemplate for each long press, which the item
     * view fills through buildLongClickMenuTemplate.
     */
    private IMessageLongClickMenuTemplate.Factory longClickMenuTemplateFactory = new IMessageLongClickMenuTemplate.Factory(){

        @Override
        public IMessageLongClickMenuTemplate newTemplate() {
            return new DefaultMessageLongClickMenuTemplate();
        }
    };
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if(!isOnZoom()){

                // Finds the item view in three tries: the pressed view itself, a ChatItemView
                // stored as its tag, then the nearest ancestor that is a ChatItemView.
                ChatItemView chatItemView = null;
                if(v instanceof ChatItemView){
                    chatItemView = (ChatItemView)v;
                }else{
                    Object tag = v.getTag();
                    if(tag != null && tag instanceof ChatItemView){
                        chatItemView = (ChatItemView)tag;
                    }
                }
                if(chatItemView == null){
                    View parent = v;
                    while(!(parent instanceof ChatItemView) && parent != null){
                        parent = (View)parent.getParent();
                    }
                    if(parent != null){
                        chatItemView = (ChatItemView)parent;
                    }
                }

                if(chatItemView != null){
                    ISDPMessage msg = chatItemView.getData();
                    // The menu is anchored at the screen centre by default, for example 540,960 on
                    // a 1080x1920 screen; the host's last touch point replaces this only when the
                    // host is a ChatHistoryMsgActivity.
                    int lastDownMotionX = DisplayUtil.getScreenWidth(context) / 2;
                    int lastDownMotionY = DisplayUtil.getScreenHeight(context) / 2;
                    Activity activity = StyleUtils.contextThemeWrapperToActivity(context);
                    if (activity instanceof ChatHistoryMsgActivity) {
                        ChatHistoryMsgActivity activity2 = (ChatHistoryMsgActivity) activity;
                        lastDownMotionX = activity2.getLastDownMotionX();
                        lastDownMotionY = activity2.getLastDownMotionY();
                    }
                    PopMenuMsgLongClickAdapter adapter = new PopMenuMsgLongClickAdapter();
                    IMessageLongClickMenuTemplate template = chatItemView.buildLongClickMenuTemplate(longClickMenuTemplateFactory.newTemplate());
                    adapter.showLongClickMenus(context, msg, template, null, lastDownMotionX, lastDownMotionY);
                }

                // Returns false when a menu was attempted, so the press is not consumed; while
                // zooming it returns true and the press is swallowed.
                return false;
            }else{
                return true;
            }
        }
    };

    public boolean isOnZoom() {
        return isOnZoom;
    }
    public void setIsOnZoom(boolean isOnZoom) {
        this.isOnZoom = isOnZoom;
    }

    public ChatHistoryAdapter(Activity context, List<ISDPMessage> sdpMessages) {
        this.context = context;
        this.sdpMessages = sdpMessages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageView(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessageView((MessageView)holder, position);
    }

    /**
     * Ids are plain positions, so an id changes when messages are inserted or removed above it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return sdpMessages.size();
    }
    @Override
    public int getItemViewType(int position) {
        // ChatItemViewTypeUtils encodes the message kind into an int, and createMessageView
        // decodes that int again.
        ISDPMessage message = sdpMessages.get(position);
        return ChatItemViewTypeUtils.getViewType(message);
    }
    public MessageView createMessageView(ViewGroup parent,int viewType){
        // Types above 200000 set isBurn, and getBaseViewType reduces the type to the plain kind
        // for the factory; this adapter always passes false for the middle flag.
        boolean isBurn = viewType > 200000;
        viewType = ChatItemViewTypeUtils.getBaseViewType(viewType);
        View view = ChatItemViewFactory.instance.createView(parent.getContext(), viewType, false, isBurn);
        // Audio views get whatever listener setOnAudioClick2 stored before the view was created;
        // views that already exist keep their old listener.
        if (view instanceof ChatItemView_Audio) {
            ChatItemView_Audio chatItemView = (ChatItemView_Audio) view;
            chatItemView.setOnAudioClick(audioClickListener);
        }
        MessageView messageView = new MessageView(view);
        return messageView;
    }

    public void bindMessageView(MessageView holder, int i){
        View view = holder.itemView;
        ISDPMessage message = sdpMessages.get(i);
        // The cast assumes the factory produced a ChatItemView for every view type.
        ChatItemView chatItemView = (ChatItemView) view;
        chatItemView.setData(message);
        chatItemView.setLongClickListener(longClickListener);
        // Falls back to a new DefaultHeadClickListener on each bind when no head listener is held.
        chatItemView.setHeadClickListener(headClickListener == null ? new DefaultHeadClickListener() : headClickListener);
    }
    public void setOnAudioClick2(ChatItemView_Audio.OnAudioClickListener onAudioClick) {
        audioClickListener = onAudioClick;
    }

    /**
     * Runs the base adapter's recycle handling first, then lets the item view release its own
     * state through recycle.
     */
    public void recycleMessageView(MessageView holder) {
        super.onViewRecycled(holder);

        View itemView = holder.itemView;

        if (itemView instanceof ChatItemView) {
            ((ChatItemView) itemView).recycle();// 自定义RecyclerView回收接口
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleMessageView((MessageView)holder);
    }
}
