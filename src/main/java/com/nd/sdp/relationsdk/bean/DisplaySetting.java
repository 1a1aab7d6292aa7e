/*
 * Which relation is shown in one place: display_type names the place and relation_id the relation,
 * mapped by Jackson with unknown fields ignored.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 在某处（display_type：WEIBO、IM）显示的关系。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisplaySetting {

    /**
     * Also used as the path segment when saving, as in displays/WEIBO.
     */
    @JsonProperty("display_type")
    private String displayType;
    @JsonProperty("relation_id")
    private long relationId;

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }
}
