/*
 * Reasons why entering a chat room can fail. Failures that match no other reason map to
 * BUSSINESS_ERROR.
 */
package com.torsavio.chatroom.core.im.constanct;

/**
 * 进入聊天室失败的原因
 */
public enum LoginChatRoomError {
    BUSSINESS_ERROR,
    ROOM_ALREADY_END,
    TOKEN_TIMEOUT,
    NOT_CONV_MEMBER,
    IN_BLACK_LIST,
    EXCEED_MEMBER_LIMIT
}
