package com.torsavio.chatroom.impl.im.interfac;

import android.text.Editable;

/**
 * 聊天输入栏的发送
 */
public interface IHawkingLiveChatBottomEvent {

    /**
     * @param text 输入的内容（回调返回后输入框被清空）
     */
    void onSendClick(Editable text);
}
