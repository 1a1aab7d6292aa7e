/*
 * Builds a chat message row in code and binds an ISDPMessage to it, leaving the content view to
 * subclasses through createContentView and bindContent. The row holds a multi-select check box,
 * then the avatar and a column of sender name, content frame and status text. For sent messages
 * the avatar goes after the column. setData stores the message that the avatar, check box and
 * long-press listeners read, and those listeners do nothing until a message is set.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.common.utils.DisplayUtil;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.BaseChatItemViewHelper;
import com.nd.module_im.viewInterface.chat.item.ChatItemHeadLongClick;
import com.nd.module_im.viewInterface.chat.item.ChatItemView;
import com.nd.module_im.viewInterface.chat.item.ChatItemViewMultiCheck;
import com.nd.module_im.viewInterface.chat.item.MultiCheckCallback;
import com.nd.module_im.viewInterface.chat.longClick.IMessageLongClickMenuTemplate;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Subscription;

/**
 * 消息视图：多选框、头像、（群聊中收到的）发送者名称、内容与发送状态；自己发的靠右
 */
public abstract class BaseChatItemView extends LinearLayout implements ChatItemView, ChatItemViewMultiCheck,
        ConversationIdHolder {

    /**
     * Fixed at construction; it decides the gravity, the avatar side and whether a group sender
     * name can show.
     */
    protected final boolean mIsSend;
    protected ISDPMessage mMessage;
    protected String mConversationId;
    protected final View mContentView;
    private final CheckBox mCheck;
    private final ImageView mAvatar;
    private final TextView mName;
    private final TextView mStatus;
    private BaseChatItemViewHelper.HeadClickListener mHeadClickListener;
    private ChatItemHeadLongClick mHeadLongClick;
    private MultiCheckCallback mMultiCheckCallback;
    private Subscription mNameSubscription;

    protected BaseChatItemView(Context context, boolean isSend) {
        super(context);
        mIsSend = isSend;
        setOrientation(HORIZONTAL);
        setGravity(isSend ? Gravity.END : Gravity.START);
        // 8 dp of horizontal padding and half of that vertically, that is 4 dp top and bottom.
        int padding = DisplayUtil.dip2px(context, 8);
        setPadding(padding, padding / 2, padding, padding / 2);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mCheck = new CheckBox(context);
        mCheck.setId(R.id.cb_chat_check);
        mCheck.setVisibility(GONE);
        mAvatar = new ImageView(context);
        mAvatar.setId(R.id.iv_chat_head);
        int avatarSize = DisplayUtil.dip2px(context, 40);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(isSend ? Gravity.END : Gravity.START);
        column.setPadding(padding, 0, padding, 0);
        mName = new TextView(context);
        mName.setId(R.id.tv_chat_name);
        mName.setVisibility(GONE);
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.fl_chat_content);
        // Called from this constructor, so it runs before the subclass's own fields are assigned;
        // implementations must not depend on them.
        mContentView = createContentView(context);
        content.addView(mContentView);
        mStatus = new TextView(context);
        mStatus.setId(R.id.tv_chat_status);
        column.addView(mName);
        column.addView(content);
        column.addView(mStatus);

        addView(mCheck);
        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        // Width 0 with weight 1 lets the column take the space left after the check box and the 40
        // dp avatar.
        LayoutParams columnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // Sent rows add the column before the avatar and received rows add the avatar first, so
        // with END or START gravity the avatar sits on the outer edge.
        if (isSend) {
            addView(column, columnParams);
            addView(mAvatar, avatarParams);
        } else {
            addView(mAvatar, avatarParams);
            addView(column, columnParams);
        }

        mAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadClickListener != null && mMessage != null) {
                    mHeadClickListener.onHeadClick(v, mMessage);
                }
            }
        });
        mAvatar.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a listener took the long press; otherwise the event is
                // reported as not consumed.
                if (mHeadLongClick != null && mMessage != null) {
                    mHeadLongClick.onHeadLongClick(mMessage);
                    return true;
                }
                return false;
            }
        });
        mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mMultiCheckCallback != null && mMessage != null) {
                    mMultiCheckCallback.onMessageChecked(mMessage, isChecked);
                }
            }
        });
    }

    /**
     * @return 内容的视图（构造时调用一次）
     */
    protected abstract View createContentView(Context context);

    /**
     * 在内容视图上显示消息
     */
    protected abstract void bindContent(ISDPMessage message);

    @Override
    public ISDPMessage getData() {
        return mMessage;
    }

    @Override
    public void setData(ISDPMessage message) {
        mMessage = message;
        BaseChatItemViewHelper.showAvatar(mAvatar, message);
        // The sender name shows only for received messages in group conversations. Any earlier
        // name subscription is cancelled first, so a late result for a previous message cannot
        // overwrite it.
        if (!mIsSend && isGroupMessage(message)) {
            mName.setVisibility(VISIBLE);
            recycleName();
            mNameSubscription = BaseChatItemViewHelper.showSenderName(mName, message);
        } else {
            mName.setVisibility(GONE);
        }
        // Recalled messages hide the content and show only the recalled text, and bindContent is
        // not called for them.
        if (message.isRecalled()) {
            mContentView.setVisibility(GONE);
            mStatus.setText(R.string.im_chat_message_recalled);
            return;
        }
        mContentView.setVisibility(VISIBLE);
        MessageStatus status = message.getStatus();
        // Only sending, send-failed and send-forbidden have their own text; every other status
        // uses im_chat_empty.
        mStatus.setText(status == MessageStatus.SENDING ? R.string.im_chat_sending
                : status == MessageStatus.SEND_FAIL ? R.string.im_chat_send_fail
                : status == MessageStatus.SEND_FORBIDDEN ? R.string.im_chat_send_forbidden : R.string.im_chat_empty);
        bindContent(message);
    }

    private static boolean isGroupMessage(ISDPMessage message) {
        nd.sdp.android.im.sdk.im.conversation.IConversation conversation =
                nd.sdp.android.im.sdk._IMManager.instance.getConversation(message.getConversationId());
        // A message whose conversation the IM manager cannot find is treated as not coming from a
        // group.
        return conversation != null && conversation.getEntityGroupType() == EntityGroupType.GROUP;
    }

    @Override
    public void setHeadClickListener(BaseChatItemViewHelper.HeadClickListener listener) {
        mHeadClickListener = listener;
    }

    @Override
    public void setLongClickListener(OnLongClickListener listener) {
        setOnLongClickListener(listener);
        // Also set on the content view, so a long press on the content reaches the same listener
        // as one on the rest of the row.
        mContentView.setOnLongClickListener(listener);
    }

    @Override
    public void setChatItemHeadLongClick(ChatItemHeadLongClick headLongClick) {
        mHeadLongClick = headLongClick;
    }

    @Override
    public IMessageLongClickMenuTemplate buildLongClickMenuTemplate(IMessageLongClickMenuTemplate template) {
        return template;
    }

    @Override
    public void setMultiCheck(boolean isMultiCheck, MultiCheckCallback callback) {
        // The callback is detached while the box is set, so this setChecked does not report a
        // change back through onMessageChecked; it is attached again afterwards.
        mMultiCheckCallback = null;
        mCheck.setVisibility(isMultiCheck ? VISIBLE : GONE);
        // The box is checked only when multi-select is on, a callback and a message both exist,
        // and the callback reports the message as checked; otherwise it is unchecked.
        mCheck.setChecked(isMultiCheck && callback != null && mMessage != null && callback.isChecked(mMessage));
        mMultiCheckCallback = callback;
    }

    @Override
    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    private void recycleName() {
        if (mNameSubscription != null) {
            mNameSubscription.unsubscribe();
            mNameSubscription = null;
        }
    }

    @Override
    public void recycle() {
        // Only the sender-name subscription needs releasing here.
        recycleName();
    }
}
