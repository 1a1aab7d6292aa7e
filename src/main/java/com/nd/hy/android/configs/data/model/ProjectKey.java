/*
 * Response body of BizApi.getProjectKey. It maps the JSON field secret_key to a read-only string
 * and ignores any other fields.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 项目密钥：服务端以私钥加密的 "projectId:clientId:appKey"。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectKey implements Serializable {

    @JsonProperty("secret_key")
    private String secretKey;

    public String getSecretKey() {
        return secretKey;
    }
}
