/*
 * Jackson bean for one level entry in the server's list, read through getters only.
 * RemoteLevelsMapper copies its four fields into ChatLevelInfo. Unknown keys are ignored, and
 * numeric fields that are absent stay 0.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 服务端的一个亲密度等级
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatLevelItem {

    @JsonProperty("id")
    private int id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("status")
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }
}
