/*
 * Drives the main chat RecyclerView. Position 0 is a single header view that shows either a
 * loading spinner or a link into the history screen, and positions 1 onward map to the message at
 * index position−1. Registered ISDPAdapterInterface plug-ins are asked first for the view type,
 * holder creation and binding. When none of them claims a message, ChatItemViewTypeUtils and
 * ChatItemViewFactory supply a default item view, which gets audio, head-click, long-click and
 * multi-check wiring. Long presses open a pop-up menu unless zoom is on, and the adapter keeps
 * track of that menu so clearLongClickDialog can close it. Listener setters affect only views
 * created or bound after the call.
 */
package com.nd.module_im.im.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.common.utils.DisplayUtil;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.activity.ChatHistoryMsgActivity;
import com.nd.module_im.im.util.ChatItemViewTypeUtils;
import com.nd.module_im.im.widget.DefaultHeadClickListener;
import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Audio;
import com.nd.module_im.im.widget.chat_listitem.ChatItemViewFactory;
import com.nd.module_im.im.widget.chat_listitem.ChatListItemView_System_P2P;
import com.nd.module_im.im.widget.chat_listitem.ConversationIdHolder;
import com.nd.module_im.im.widget.chat_listitem.MessageView;
import com.nd.module_im.im.widget.chat_listitem.burn_item.ChatItemViewBurn_Audio;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.BaseChatItemViewHelper;
import com.nd.module_im.viewInterface.chat.item.ChatItemHeadLongClick;
import com.nd.module_im.viewInterface.chat.item.ChatItemView;
import com.nd.module_im.viewInterface.chat.item.ChatItemViewMultiCheck;
import com.nd.module_im.viewInterface.chat.item.InitializableItemView;
import com.nd.module_im.viewInterface.chat.item.MultiCheckCallback;
import com.nd.module_im.viewInterface.chat.longClick.IMessageLongClickMenuTemplate;
import com.nd.module_im.viewInterface.chat.longClick.PopMenuMsgLongClickAdapter;
import com.nd.module_im.viewInterface.chat.longClick.template.DefaultMessageLongClickMenuTemplate;
import com.nd.sdp.android.common.res.StyleUtils;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversation_P2P;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 聊天页面的Adapter
 */
public class SDPMessageAdapter extends RecyclerView.Adapter<MessageView> {

    /**
     * Number of rows before the first message; every conversion from position to list index
     * subtracts this value.
     */
    public static final int HEADER_COUNT = 1;
    /**
     * View type of the header row; onCreateViewHolder answers it with the shared header view.
     */
    public static final int HEADER_TYPE_PROGRESS = -1;

    private final IConversation mConversation;

    /**
     * Plug-in contract: getItemViewType returns 0 to decline, onCreateViewHolder returns null to
     * decline, and onBindViewHolder returns true only when it has fully bound the holder.
     */
    public interface ISDPAdapterInterface {
        int getItemViewType(ISDPMessage sdpMessage);

        MessageView onCreateViewHolder(ViewGroup parent, int viewType);

        boolean onBindViewHolder(MessageView holder, ISDPMessage sdpMessage);
    }

    protected List<ISDPMessage> mSdpMessages;
    @NonNull
    private final List<ISDPAdapterInterface> mSDPAdapterInterfaces = new ArrayList<ISDPAdapterInterface>();

    private Activity mContext;
    private View.OnClickListener mLookUpMoreClickListener;
    private BaseChatItemViewHelper.HeadClickListener mHeadClickListener;
    private ChatItemView_Audio.OnAudioClickListener mOnAudioClick;
    private MultiCheckCallback mMultiCheckCallback;
    private ChatItemHeadLongClick mChatItemHeadLongClick;
    @NonNull
    private View mMoreView;
    @NonNull
    private View mMoreProgressBar;
    @NonNull
    private View mLookUpMore;
    private boolean isMultiCheck;
    /**
     * Replaced on every long press, so it always refers to the most recent menu.
     */
    private PopMenuMsgLongClickAdapter mPopmenuMsgLongClickHelper;// 长按窗体对象
    private IMessageLongClickMenuTemplate.Factory mLongClickMenuTemplateFactory = new IMessageLongClickMenuTemplate.Factory(){

        @Override
        public IMessageLongClickMenuTemplate newTemplate() {
            return new DefaultMessageLongClickMenuTemplate();
        }
    };

    /**
     * Locates the item view from the pressed view, from its tag, or from its ancestors, and shows
     * the menu for its message; the press is reported as consumed whether or not zoom is on.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(!isOnZoom()){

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
                    // Falls back to the screen centre unless the host activity is a ChatActivity,
                    // which supplies its last touch point instead.
                    int lastDownMotionX = DisplayUtil.getScreenWidth(mContext) / 2;
                    int lastDownMotionY = DisplayUtil.getScreenHeight(mContext) / 2;
                    Activity activity = StyleUtils.contextThemeWrapperToActivity(mContext);
                    if (activity instanceof ChatActivity) {
                        ChatActivity chatActivity = (ChatActivity)activity;
                        lastDownMotionX = chatActivity.getLastDownMotionX();
                        lastDownMotionY = chatActivity.getLastDownMotionY();
                    }
                    mPopmenuMsgLongClickHelper = new PopMenuMsgLongClickAdapter();
                    IMessageLongClickMenuTemplate template = chatItemView.buildLongClickMenuTemplate(mLongClickMenuTemplateFactory.newTemplate());
                    // mMultiCheckCallback is handed to the menu so a menu entry can start
                    // multi-select through it.
                    mPopmenuMsgLongClickHelper.showLongClickMenus(
                            mContext,
                            msg,
                            template,
                            mMultiCheckCallback,
                            lastDownMotionX,
                            lastDownMotionY);
                }
            }
            return true;
        }
    };
    private boolean isOnZoom = false;

    public SDPMessageAdapter(Activity context, RecyclerView chatRecycleView, List<ISDPMessage> sdpMessages, IConversation conversation) {
        mContext = context;
        mSdpMessages = sdpMessages;
        mConversation = conversation;
        // The RecyclerView is passed only to get layout params (attachToRoot false); the view is
        // attached when the header holder is shown.
        mMoreView = LayoutInflater.from(context).inflate(R.layout.im_chat_more_message_progressbar, chatRecycleView, false);
        mMoreProgressBar = mMoreView.findViewById(R.id.pb_more_progress);
        mLookUpMore = mMoreView.findViewById(R.id.tv_lookup_moremessage);
    }

    public void setMultiCheck(boolean isMultiCheck) {
        this.isMultiCheck = isMultiCheck;
    }

    public boolean getMultiCheck() {
        return this.isMultiCheck;
    }

    /**
     * 刷新整个listview
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, not even the header; otherwise, for example, 20 messages give
        // 21 rows.
        return mSdpMessages != null ? (mSdpMessages.size() + HEADER_COUNT) : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_TYPE_PROGRESS;
        } else {
            // Converts the adapter position to a list index, for example position 3 reads message
            // index 2.
            position -= HEADER_COUNT;
            ISDPMessage message = mSdpMessages.get(position);
            // A plug-in that returns 0 passes; the first non-zero value is returned as it is,
            // without going through ChatItemViewTypeUtils.
            for (ISDPAdapterInterface isdpAdapterInterface : mSDPAdapterInterfaces) {
                int itemViewType = isdpAdapterInterface.getItemViewType(message);
                if (itemViewType != 0) {
                    return itemViewType;
                }
            }
            return ChatItemViewTypeUtils.getViewType(message);
        }
    }

    @Override
    public void onBindViewHolder(MessageView viewHolder, int i) {
        // The header row needs no binding; removeMoreProgressBar controls its state.
        if (i == 0) {
            return;
        }
        i -= HEADER_COUNT;

        View view = viewHolder.itemView;
        // Holders whose view is not a ChatItemView, for example ones built by a plug-in, are not
        // bound here.
        if (view instanceof ChatItemView) {
            ISDPMessage message = mSdpMessages.get(i);
            for(ISDPAdapterInterface isdpAdapterInterface : mSDPAdapterInterfaces) {
                // A plug-in that returns true skips all the default setup below, including the
                // listeners and the message tag.
                if(isdpAdapterInterface.onBindViewHolder(viewHolder, message)) {
                    return;
                }
            }
            ChatItemView chatItemView = (ChatItemView) view;
            chatItemView.setData(message);
            // The multi-check state is applied on every bind, so a setMultiCheck change shows on
            // rows once they are rebound, for example after refresh().
            if(view instanceof ChatItemViewMultiCheck){
                ((ChatItemViewMultiCheck)view).setMultiCheck(isMultiCheck,mMultiCheckCallback);
            }

            chatItemView.setHeadClickListener(mHeadClickListener == null ? new DefaultHeadClickListener() : mHeadClickListener);
            chatItemView.setLongClickListener(longClickListener);
            chatItemView.setChatItemHeadLongClick(this.mChatItemHeadLongClick);
            // The message is stored under the chat_msg_tag key, apart from the plain tag slot that
            // the long-click lookup reads.
            view.setTag(R.id.chat_msg_tag, message);
        }
    }

    public void setHeadClickListener(BaseChatItemViewHelper.HeadClickListener headClickListener) {
        mHeadClickListener = headClickListener;
    }

    @Override
    public MessageView onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == HEADER_TYPE_PROGRESS) {
            return new MessageView(mMoreView);
        } else {
            for(ISDPAdapterInterface isdpAdapterInterface : mSDPAdapterInterfaces) {
                MessageView messageView = isdpAdapterInterface.onCreateViewHolder(viewGroup, i);
                if(messageView != null) {
                    return messageView;
                }
            }
            // Types in (100000, 200000] set isMiddle and types above 200000 set isBurn, so 150000
            // gives isMiddle and 250000 gives isBurn; getBaseViewType then removes that encoding
            // before the factory call.
            boolean isMiddle = false;
            boolean isBurn = false;
            if(i > 1e5 && i <= 2e5)isMiddle = true;
            if(i > 2e5)isBurn = true;
            i = ChatItemViewTypeUtils.getBaseViewType(i);
            View view = ChatItemViewFactory.instance.createView(mContext, i, isMiddle, isBurn);
            // Normal and burn audio views both receive the audio listener that was current when
            // the view was created.
            if (view instanceof ChatItemView_Audio) {
                ChatItemView_Audio chatItemView = (ChatItemView_Audio) view;
                chatItemView.setOnAudioClick(mOnAudioClick);
            }
            if (view instanceof ChatItemViewBurn_Audio) {
                ChatItemViewBurn_Audio chatItemViewBurn = (ChatItemViewBurn_Audio) view;
                chatItemViewBurn.setOnAudioClick(mOnAudioClick);
            }
            if (view instanceof ChatListItemView_System_P2P) {
                ChatListItemView_System_P2P chatItemView = (ChatListItemView_System_P2P) view;
                // System P2P item views are given a reference to this adapter.
                chatItemView.setListAndAdapter(this);
            }
            if (view instanceof ConversationIdHolder) {
                ConversationIdHolder listItem = (ConversationIdHolder )view;
                // Views that hold a conversation id receive it here, which requires a non-null
                // mConversation.
                listItem.setConversationId(mConversation.getConversationId());
            }

            // initView runs after every setter above, so it already sees the audio listener, the
            // adapter reference and the conversation id.
            if(view instanceof InitializableItemView){
                InitializableItemView itemView = (InitializableItemView)view;
                itemView.initView();
            }

            MessageView messageView = new MessageView(view);

            return messageView;
        }
    }

    /**
     * 取消长按窗口
     *
     * @param msg
     */
    public void clearLongClickDialog(ISDPMessage msg) {
        // Closes the menu only when it is showing and belongs to msg; msg must be non-null
        // whenever a menu is showing.
        if (mPopmenuMsgLongClickHelper != null
                && mPopmenuMsgLongClickHelper.isDialogShowing()
                && msg.equals(mPopmenuMsgLongClickHelper.getCurrRelationMsg())) {
            mPopmenuMsgLongClickHelper.dismissDialog();
        }
    }


    public void setOnAudioClick(ChatItemView_Audio.OnAudioClickListener onAudioClick) {
        mOnAudioClick = onAudioClick;
    }

    public void setChatItemHeadLongClick(ChatItemHeadLongClick headLongClick) {
        this.mChatItemHeadLongClick = headLongClick;
    }

    /**
     * newTemplate is called on each long press, so a new factory takes effect from the next press.
     */
    public void setMessageLongClickMenuFactory(IMessageLongClickMenuTemplate.Factory factory){
        mLongClickMenuTemplateFactory = factory;
    }

    public boolean isOnZoom() {
        return isOnZoom;
    }

    /**
     * 设置是否正在对聊天记录缩放，
     * 如果是正在对聊天记录缩放，则不会显示长按弹窗
     *
     * @param isOnZoom true表示正在对聊天记录缩放，不会显示长按弹窗
     */
    public void setIsOnZoom(boolean isOnZoom) {
        this.isOnZoom = isOnZoom;
    }
    /**
     * 移除进度条
     */
    public void removeMoreProgressBar(boolean isRemo) {
        // true shows the header with the link and hides the spinner; false hides the whole header.
        // The link's listener is chosen during this call, so setLookUpMoreClickListener must be
        // called before it to take effect.
        if (isRemo) {
            mMoreView.setVisibility(View.VISIBLE);
            mMoreProgressBar.setVisibility(View.GONE);
            mLookUpMore.setVisibility(View.VISIBLE);
            if (mLookUpMoreClickListener != null) {
                mLookUpMore.setOnClickListener(mLookUpMoreClickListener);
            }
            else {
                // The default action logs an event and opens ChatHistoryMsgActivity for this
                // conversation, starting from the earliest confirmed local message when one
                // exists.
                mLookUpMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventAspect.triggerEvent("IM_talk_set_home", "聊天记录");

                        long firstMsgId = getLocalFirstMsgId();
                        String conversationId;
                        // P2P conversations open by their server conversation id; other
                        // conversations open by getConversationId.
                        if (mConversation instanceof IConversation_P2P) {
                            conversationId = ((IConversation_P2P) mConversation).getServerConversationId();
                        }
                        else {
                            conversationId = mConversation.getConversationId();
                        }
                        // A value of 0 means no RECEIVED or SEND_SUCCESS message was found, so the
                        // history opens without a starting message.
                        if (firstMsgId == 0L) {
                            ChatHistoryMsgActivity.start(mContext, conversationId);
                        }
                        else {
                            ChatHistoryMsgActivity.startFromMsg(mContext, conversationId, firstMsgId);
                        }
                    }
                });
            }
        } else {
            mMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the list in order and returns the msgId of the first message whose status is RECEIVED
     * or SEND_SUCCESS. For example, a list holding a message in another status followed by a
     * RECEIVED message with id 42 returns 42. An empty list, or a list with no match, returns 0.
     */
    private long getLocalFirstMsgId() {
        long firstMsgId = 0;
        if (!mSdpMessages.isEmpty()) {
            long tempFirstMsgId = 0;
            for (ISDPMessage msg : mSdpMessages) {
                MessageStatus status = msg.getStatus();
                if (status == MessageStatus.RECEIVED || status == MessageStatus.SEND_SUCCESS) {
                    tempFirstMsgId = msg.getMsgId();
                    break;
                }
            }
            firstMsgId = tempFirstMsgId;
        }
        return firstMsgId;
    }

    @Override
    public void onViewRecycled(MessageView holder) {
        // Runs the base recycle handling first, then lets the item view release its own state.
        super.onViewRecycled(holder);

        View itemView = holder.itemView;

        if (itemView instanceof ChatItemView) {
            ((ChatItemView) itemView).recycle();// 自定义RecyclerView回收接口
        }
    }

    /**
     * Plug-ins added after rows were created or bound affect only later calls.
     */
    public void addISDPAdapterInterface(ISDPAdapterInterface isdpAdapterInterface) {
        mSDPAdapterInterfaces.add(isdpAdapterInterface);
    }

    public void setMultiCheckCallback(MultiCheckCallback multiCheckCallback) {
        mMultiCheckCallback = multiCheckCallback;
    }

    public void setLookUpMoreClickListener(View.OnClickListener lookUpMoreClickListener) {
        mLookUpMoreClickListener = lookUpMoreClickListener;
    }

}
