/*
 * Error body from the service, mapped by Jackson. Each JSON key is bound to a field by
 * @JsonProperty, unknown keys are ignored, and the class exposes only getters.
 */
package com.nd.sdp.android.mixgateway.gateway;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 服务返回的错误信息 {code, message, request_id, host_id, server_time}。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorX {

    /**
     * Keys missing from the JSON leave their field null. When the message is null,
     * GatewayException falls back to the status text.
     */
    @JsonProperty("code")
    private String mCode;
    @JsonProperty("message")
    private String mMessage;
    @JsonProperty("request_id")
    private String mRequestId;
    @JsonProperty("host_id")
    private String mHostId;
    @JsonProperty("server_time")
    private String mServerTime;

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getHostId() {
        return mHostId;
    }

    public String getServerTime() {
        return mServerTime;
    }
}
