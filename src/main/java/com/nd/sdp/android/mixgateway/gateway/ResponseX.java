/*
 * Result of one request inside a gateway response, mapped by Jackson and found by its alias. It
 * holds the HTTP status, its description, headers and body; unknown JSON keys are ignored.
 */
package com.nd.sdp.android.mixgateway.gateway;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * 聚合网关返回的一个请求的结果。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseX {

    @JsonProperty("alias")
    private String mAlias;
    @JsonProperty("status")
    private int mStatus;
    @JsonProperty("status_desc")
    private String mStatusDesc;
    @JsonProperty("headers")
    private Map<String, String> mHeaders;
    @JsonProperty("body")
    private String mBody;

    public String getAlias() {
        return mAlias;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public String getBody() {
        // Never returns null: a missing body reads as the empty string, though headers may still
        // be null.
        return mBody == null ? "" : mBody;
    }
}
