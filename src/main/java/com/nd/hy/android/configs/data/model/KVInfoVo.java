/*
 * Jackson-mapped key/value pair from RecommendApi.getRecommendKvs. Unknown JSON fields are
 * ignored, and both fields are read-only.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 推荐服务的一项键值。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KVInfoVo implements Serializable {

    @JsonProperty("key")
    private String key;

    @JsonProperty("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
