/*
 * Read-only view of whether the chat-level feature is on.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.model;

/**
 * 聊天养成功能是否开启
 */
public interface ChatLevelStatus {

    boolean isEnabled();
}
