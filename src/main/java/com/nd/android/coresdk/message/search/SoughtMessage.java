/*
 * One search hit, either per conversation (match count and latest match time) or, inside one
 * conversation, a single message. The JSON-annotated fields are filled by Jackson from the server
 * reply. The @JsonIgnore fields are set by local code through setters, so server data cannot fill
 * them.
 */
package com.nd.android.coresdk.message.search;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.search.history.HistoryMsg;
import com.nd.android.coresdk.message.search.interfaces.ISoughtMessage;

/**
 * 一个搜索结果（本地或服务端）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SoughtMessage implements ISoughtMessage {
    /**
     * conv_id, chatter_uri, match_count, last_time and msg are the only fields read from the
     * server JSON. Unknown keys are ignored by the class annotation.
     */
    @JsonProperty("conv_id")
    private String conversationId;
    @JsonProperty("chatter_uri")
    private String chatterUri;
    @JsonProperty("match_count")
    private int matchCount;
    @JsonProperty("last_time")
    private long lastTime;
    /**
     * Raw server message. Its content is still encoded, and it stays null for local results unless
     * set.
     */
    @JsonProperty("msg")
    private HistoryMsg msg;
    /**
     * Filled in locally and skipped when reading the server reply.
     */
    @JsonIgnore
    private int entityGroupValue;
    /**
     * Starts false, so a result is local until a caller marks it as coming from the server.
     */
    @JsonIgnore
    private boolean fromServer;
    /**
     * The matched message. Per ISoughtMessage it stays null when several messages matched.
     */
    @JsonIgnore
    private IMessage message;

    @Override
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public String getChatterUri() {
        return chatterUri;
    }

    public void setChatterUri(String chatterUri) {
        this.chatterUri = chatterUri;
    }

    @Override
    public int getEntityGroupValue() {
        return entityGroupValue;
    }

    public void setEntityGroupValue(int entityGroupValue) {
        this.entityGroupValue = entityGroupValue;
    }

    @Override
    public boolean isFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }

    @Override
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public HistoryMsg getMsg() {
        return msg;
    }

    public void setMsg(HistoryMsg msg) {
        this.msg = msg;
    }

    @Override
    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
