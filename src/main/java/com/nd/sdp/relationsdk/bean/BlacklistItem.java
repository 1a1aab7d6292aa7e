/*
 * One blacklisted user as Jackson maps it from JSON: user id, user name and a relation id, with
 * unknown fields ignored.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 黑名单中的一个用户。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlacklistItem {

    /**
     * Absent numeric keys leave userId and relationId at 0, and an absent user_name leaves null.
     */
    @JsonProperty("user_id")
    private long userId;
    @JsonProperty("user_name")
    private String userName;
    @JsonProperty("relation_id")
    private long relationId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }
}
