/*
 * Response of BizApi.getRankConfigs: the project id plus its ranking entries, mapped by Jackson
 * with unknown fields ignored.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 项目的排行榜设置。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankConfigs implements Serializable {

    @JsonProperty("project_id")
    private String projectId;

    /**
     * This is null when the JSON has no items field, so callers must check before iterating.
     */
    @JsonProperty("items")
    private List<RankConfigItem> items;

    public String getProjectId() {
        return projectId;
    }

    public List<RankConfigItem> getItems() {
        return items;
    }
}
