/*
 * The user's org info as returned by UC. Only the real name is kept.
 */
package com.nd.hy.elearnig.certificate.sdk.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用户信息：实名。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoVo implements Serializable {

    /**
     * Filled from the JSON key real_name when GetUcUsersInfo converts the org info map.
     */
    @JsonProperty("real_name")
    private String name;

    public String getName() {
        return name;
    }
}
