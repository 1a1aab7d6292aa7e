/*
 * Jackson bean for the content of a level-change event. Unknown JSON keys are ignored.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 等级变化事件的内容：对方用户、时间（毫秒，负数表示不变）与新的等级图标
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatLevelContent {

    @JsonProperty("user_id")
    private long userId;
    /**
     * Starts at -1, so a payload without a timestamp reads as unchanged under the rule that a
     * negative value means no change.
     */
    @JsonProperty("timestamp")
    private long timestamp = -1;
    @JsonProperty("icon")
    private String icon;

    public long getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getIcon() {
        return icon;
    }
}
