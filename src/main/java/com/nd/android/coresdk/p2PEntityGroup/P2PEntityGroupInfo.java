/*
 * Jackson target for a point-to-point group query. It reads the "items" array as P2PEntityGroup
 * members.
 */
package com.nd.android.coresdk.p2PEntityGroup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/**
 * 点对点群的查询结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class P2PEntityGroupInfo {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = P2PEntityGroup.class)
    private List<P2PEntityGroup> members;

    public List<P2PEntityGroup> getMembers() {
        return members;
    }
}
