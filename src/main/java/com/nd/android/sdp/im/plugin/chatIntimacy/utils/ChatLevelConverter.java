/*
 * Static helpers that turn the server's setting and a cached level row into the model types given
 * to callers.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.utils;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelState;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;

/**
 * 服务端与本地数据到界面模型的转换
 */
public final class ChatLevelConverter {

    private ChatLevelConverter() {
    }

    /**
     * The status keeps the raw integer, so enabled 1 gives isEnabled true and any other value
     * gives false. A null setting throws on getEnabled.
     */
    public static ChatLevelStatus toStatus(ChatLevelSetting setting) {
        ChatLevelState state = new ChatLevelState();
        state.setEnabled(setting.getEnabled());
        return state;
    }

    /**
     * Copies id, title, icon and status field for field, so the cached row and the model carry the
     * same values.
     */
    public static ChatLevelInfo toLevelInfo(CachedChatLevel level) {
        return new ChatLevelInfo(level.getId(), level.getTitle(), level.getIcon(), level.getStatus());
    }
}
