/*
 * Row type constants for the recent conversation list; only CONVERSATION is defined.
 */
package com.nd.module_im.im.adapter;

/**
 * 最近会话列表的行类型
 */
public final class ConversationItemTypes {
    /** 一个会话 */
    public static final int CONVERSATION = 1;

    private ConversationItemTypes() {
    }
}
