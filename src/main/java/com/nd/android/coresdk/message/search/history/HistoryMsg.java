/*
 * Jackson-mapped message from the history-message service. It has no setters: Jackson fills the
 * private fields through their @JsonProperty annotations, and unknown keys are ignored.
 */
package com.nd.android.coresdk.message.search.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 历史消息服务返回的一条消息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryMsg {
    /**
     * Any key missing from the JSON leaves its field null.
     */
    @JsonProperty("msg_id")
    private String msgId;
    @JsonProperty("conv_msg_id")
    private String convMsgId;
    @JsonProperty("sender")
    private String sender;
    /** 编码后的消息内容 */
    @JsonProperty("content")
    private String content;

    public String getMsgId() {
        return msgId;
    }

    public String getConvMsgId() {
        return convMsgId;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }
}
