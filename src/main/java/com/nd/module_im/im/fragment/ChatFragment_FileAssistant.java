/*
 * A chat screen whose only change from its parent is reporting chat type 4.
 */
package com.nd.module_im.im.fragment;

/**
 * 文件助手（发给自己的其他设备）
 */
public class ChatFragment_FileAssistant extends ChatFragment {
    @Override
    public int getChatType() {
        return 4;
    }
}
