/*
 * Gives one random UUID string per process. It is made when the class first loads and is shared by
 * every caller.
 */
package com.nd.sdp.android.common.search_widget.util;

import java.util.UUID;

public final class SessionIdProvider {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SessionIdProvider() {
    }

    /**
     * @return 本次运行的搜索会话 id（进程内不变）
     */
    public static String getSessionId() {
        return SESSION_ID;
    }
}
