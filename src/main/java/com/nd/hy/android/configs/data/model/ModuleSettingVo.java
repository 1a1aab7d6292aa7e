/*
 * Jackson model of one module setting in ResItemsVo. It maps module_code and enabled and ignores
 * other JSON fields.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 一个模块：编码、是否开启。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleSettingVo implements Serializable {

    @JsonProperty("module_code")
    private String moduleCode;

    /**
     * The field is primitive, so a response without enabled reads as false.
     */
    @JsonProperty("enabled")
    private boolean enabled;

    public String getModuleCode() {
        return moduleCode;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
