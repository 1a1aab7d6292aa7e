/*
 * Treats a message as a system notice when its content type starts with sys/. A null type counts
 * as not a system notice.
 */
package com.nd.module_im.im.util;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public final class MessageTypeUtils {

    private MessageTypeUtils() {
    }

    /**
     * @return 是否为系统通知（内容类型 sys/...）
     */
    public static boolean isSystemMessage(ISDPMessage message) {
        String type = message.getContentType();
        return type != null && type.startsWith("sys/");
    }
}
