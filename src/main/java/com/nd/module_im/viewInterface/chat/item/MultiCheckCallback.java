/*
 * Selection state for multi-select of messages: start from one message, toggle each message's
 * checked flag, and ask whether a message is checked.
 */
package com.nd.module_im.viewInterface.chat.item;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 消息多选
 */
public interface MultiCheckCallback {

    /**
     * 从一条消息开始多选
     */
    void startMultiCheck(ISDPMessage message);

    void onMessageChecked(ISDPMessage message, boolean checked);

    boolean isChecked(ISDPMessage message);
}
