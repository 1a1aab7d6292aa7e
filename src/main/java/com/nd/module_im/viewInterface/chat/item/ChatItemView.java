/*
 * Contract for a view in the chat message list. It receives its message and its click, long-press
 * and avatar listeners from outside. It adjusts a shared long-press menu template to suit its
 * message kind. It also releases its work when recycled.
 */
package com.nd.module_im.viewInterface.chat.item;

import android.view.View;

import com.nd.module_im.im.widget.chat_listitem.item_presenter.BaseChatItemViewHelper;
import com.nd.module_im.viewInterface.chat.longClick.IMessageLongClickMenuTemplate;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 聊天列表中的消息视图
 */
public interface ChatItemView extends IChatItem {

    void setData(ISDPMessage message);

    void setHeadClickListener(BaseChatItemViewHelper.HeadClickListener listener);

    void setLongClickListener(View.OnLongClickListener listener);

    void setChatItemHeadLongClick(ChatItemHeadLongClick headLongClick);

    /**
     * 按本消息的种类增删长按菜单项
     */
    IMessageLongClickMenuTemplate buildLongClickMenuTemplate(IMessageLongClickMenuTemplate template);

    /**
     * 列表回收视图时释放（加载、订阅）
     */
    void recycle();
}
