/*
 * Holds one static visitor nickname prefix, shared across the process, that message item views
 * read when building a sender name.
 */
package com.torsavio.chatroom.core.base;

/**
 * 聊天室的显示设置
 */
public final class ChatRoomComConfig {

    /**
     * Null until it is set. Null or empty means senders are shown under their looked-up names.
     */
    private static String sSmartLiveVisitorNicknamePrefix;

    private ChatRoomComConfig() {
    }

    /**
     * @param prefix 游客昵称的前缀，null 表示没有
     */
    public static void setsSmartLiveVisitorNicknamePrefix(String prefix) {
        sSmartLiveVisitorNicknamePrefix = prefix;
    }

    public static String getsSmartLiveVisitorNicknamePrefix() {
        return sSmartLiveVisitorNicknamePrefix;
    }
}
