/*
 * Who may see my relations, as a single int type mapped by Jackson.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 谁能看我的关系：255 所有人，1 好友，2 有关系的人。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Visibility {

    /**
     * An absent type gives 0, which is none of 255, 1 or 2.
     */
    @JsonProperty("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
