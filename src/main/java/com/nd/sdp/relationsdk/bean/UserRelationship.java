/*
 * One relation between two users as Jackson maps it from JSON. Instances are sent to the relation
 * service, as in createRelation and updateRelationState, and also received from it.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 一条关系：发起者 user_id 对 target_user_id。word_one 是对方对发起者的称呼，word_two 是发起者对
 * 对方的称呼；user_name 是发起者的名字。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRelationship {

    /**
     * Identifies the relationship itself; deleteRelationship and updateRelationState take this id,
     * not a user id.
     */
    @JsonProperty("id")
    private long id;
    /**
     * userId and targetUserId default to 0 when their keys are absent.
     */
    @JsonProperty("user_id")
    private long userId;
    @JsonProperty("target_user_id")
    private long targetUserId;
    /**
     * Name of the initiating user only; the target's name is not carried.
     */
    @JsonProperty("user_name")
    private String userName;
    @JsonProperty("word_one")
    private String wordOne;
    @JsonProperty("word_two")
    private String wordTwo;
    /**
     * Kept as a raw int; compare it with RelationState.getValue(), for example 1 for ACCEPT.
     */
    @JsonProperty("relation_state")
    private int relationState;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWordOne() {
        return wordOne;
    }

    public void setWordOne(String wordOne) {
        this.wordOne = wordOne;
    }

    public String getWordTwo() {
        return wordTwo;
    }

    public void setWordTwo(String wordTwo) {
        this.wordTwo = wordTwo;
    }

    public int getRelationState() {
        return relationState;
    }

    public void setRelationState(int relationState) {
        this.relationState = relationState;
    }
}
