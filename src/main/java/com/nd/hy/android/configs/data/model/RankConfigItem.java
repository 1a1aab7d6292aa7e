/*
 * Jackson model of one ranking entry in RankConfigs. It maps rank_type, rank_name and enabled and
 * ignores unknown fields.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 一个排行榜：类型、名称、是否开启。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankConfigItem implements Serializable {

    @JsonProperty("rank_type")
    private String rankType;

    @JsonProperty("rank_name")
    private String rankName;

    /**
     * The field is primitive, so a missing enabled reads as false.
     */
    @JsonProperty("enabled")
    private boolean enabled;

    public String getRankType() {
        return rankType;
    }

    public String getRankName() {
        return rankName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
