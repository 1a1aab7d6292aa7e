/*
 * Response of RecommendApi.getUserExtinFos, holding the requested param_key and its value.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用户的一项扩展信息，如身份（identity）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserExtraInfoVo implements Serializable {

    @JsonProperty("param_key")
    private String paramKey;

    /**
     * The value is a string, whatever its meaning, so callers parse it themselves.
     */
    @JsonProperty("param_value")
    private String paramValue;

    public String getParamKey() {
        return paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }
}
