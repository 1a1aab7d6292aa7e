/*
 * Response of BizApi.getModulSettings: a list of module settings under items.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 项目的模块设置。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResItemsVo implements Serializable {

    /**
     * This is null if items is absent from the JSON.
     */
    @JsonProperty("items")
    private List<ModuleSettingVo> items;

    public List<ModuleSettingVo> getItems() {
        return items;
    }
}
