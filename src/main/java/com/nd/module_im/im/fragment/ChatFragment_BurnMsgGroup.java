/*
 * A group chat screen that differs from its parent only by reporting chat type 2.
 */
package com.nd.module_im.im.fragment;

/**
 * 阅后即焚群的聊天
 */
public class ChatFragment_BurnMsgGroup extends ChatFragment_Group {
    @Override
    public int getChatType() {
        return 2;
    }
}
