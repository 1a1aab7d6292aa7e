/*
 * Holds a content-service token response; Jackson fills each public field from the JSON key named
 * on it.
 */
package com.nd.smartcan.content.base.authorize;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 内容服务的操作令牌。
 */
public class TokenInfo {

    @JsonProperty("error_info")
    public String errorInfo;
    @JsonProperty("date_time")
    public String dateTime;
    @JsonProperty("token")
    public String token;
    @JsonProperty("policy")
    public String policy;
    @JsonProperty("expire_at")
    public String expireAt;
}
