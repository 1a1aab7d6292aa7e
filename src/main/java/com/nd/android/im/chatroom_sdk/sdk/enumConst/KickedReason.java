package com.nd.android.im.chatroom_sdk.sdk.enumConst;

/**
 * 离开聊天室的原因
 */
public enum KickedReason {
    /** 被管理员移出 */
    KICKED_BY_MASTER,
    /** 自己退出 */
    REMOVED_SELF,
    /** 聊天室已关闭 */
    DESTROY
}
