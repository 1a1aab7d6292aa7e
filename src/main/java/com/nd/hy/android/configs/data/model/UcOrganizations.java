/*
 * Response of BizApi.getProjectInfoByOranization: the organization's projects under items.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 组织下的 e-learning 项目。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcOrganizations implements Serializable {

    /**
     * This is null if the response has no items field.
     */
    @JsonProperty("items")
    private List<UcOrganizationItem> items;

    public List<UcOrganizationItem> getItems() {
        return items;
    }
}
