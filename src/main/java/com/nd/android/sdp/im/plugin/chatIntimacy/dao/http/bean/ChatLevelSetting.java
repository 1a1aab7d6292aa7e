/*
 * Jackson bean for the user's switch. It is parsed from the setting resource and posted back to
 * it, and ChatLevelConverter turns it into a ChatLevelStatus.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 用户的聊天养成设置：enabled 为 1 时开启
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatLevelSetting {

    @JsonProperty("enabled")
    private int enabled;

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }
}
