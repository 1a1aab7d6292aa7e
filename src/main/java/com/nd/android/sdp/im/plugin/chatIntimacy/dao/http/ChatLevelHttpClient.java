/*
 * Fetches the whole level table from the chat nurturance service using the RestDao base. getLevels
 * sends a GET to the levels resource and unwraps the items array from the JSON object that comes
 * back.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelItem;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天养成服务的等级表
 */
public class ChatLevelHttpClient extends RestDao<ChatLevelItem> {

    /** 聊天养成服务 */
    public static final String BASE_URL = "https://im-nurturance.example/v0.1";

    /**
     * Matches a response body that is an object holding an items array. Unknown keys are ignored,
     * so extra server fields do not make parsing fail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LevelList {
        @JsonProperty("items")
        public List<ChatLevelItem> items;
    }

    @Override
    protected String getResourceUri() {
        return BASE_URL + "/levels";
    }

    /**
     * @return 全部等级（含停用的）
     */
    public List<ChatLevelItem> getLevels(Map<String, Object> param) throws DaoException {
        LevelList list = get(getResourceUri(), param, LevelList.class);
        // A missing body or a missing items array gives a new empty list, so callers never receive
        // null.
        return list == null || list.items == null ? new ArrayList<ChatLevelItem>() : list.items;
    }
}
