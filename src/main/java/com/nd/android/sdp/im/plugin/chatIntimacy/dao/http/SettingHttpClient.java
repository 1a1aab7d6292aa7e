/*
 * Reads and writes the current user's chat-level switch on the setting resource, under the same
 * base address that the level client uses.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.http;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Map;

/**
 * 当前用户的聊天养成开关
 */
public class SettingHttpClient extends RestDao<ChatLevelSetting> {

    @Override
    protected String getResourceUri() {
        return ChatLevelHttpClient.BASE_URL + "/setting";
    }

    public ChatLevelSetting get(Map<String, Object> param) throws DaoException {
        return get(getResourceUri(), param, ChatLevelSetting.class);
    }

    /**
     * Sends the setting as the request body. The caller chooses the class that the response is
     * parsed into.
     */
    public <R> R post(ChatLevelSetting setting, Map<String, Object> param, Class<R> returnClass) throws DaoException {
        return post(getResourceUri(), setting, param, returnClass);
    }
}
