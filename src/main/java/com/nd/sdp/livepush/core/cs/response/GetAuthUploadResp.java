/*
 * Holds the upload-authorization response as Jackson reads it and turns it into the TokenInfo that
 * the content library's IGetToken returns. Besides plain accessors, it takes a service name from
 * the returned path, and AuthUploadToken exposes that name alongside the path itself.
 */
package com.nd.sdp.livepush.core.cs.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.smartcan.content.base.authorize.TokenInfo;

public class GetAuthUploadResp extends BaseEntity {
    @JsonProperty("error_info")
    private String error_info;
    @JsonProperty("date_time")
    private String date_time;
    @JsonProperty("token")
    private String token;
    @JsonProperty("policy")
    private String policy;
    @JsonProperty("expire_at")
    private String expire_at;
    @JsonProperty("path")
    private String path;

    public GetAuthUploadResp() {

    }

    /**
     * Copies the five token fields into a new TokenInfo on each call; path is not part of
     * TokenInfo and is read separately.
     */
    public TokenInfo getTokenInfo() {
        TokenInfo info = new TokenInfo();
        info.errorInfo = error_info;
        info.dateTime = date_time;
        info.token = token;
        info.policy = policy;
        info.expireAt = expire_at;

        return info;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getServiceName() {
        // path must be set before this is called. Splitting "/svc/dir" gives ["", "svc", "dir"],
        // so "svc" is returned. The leading slash is why index 1, not 0, holds the first segment.
        String[] strs = path.split("/");

        // With no slash, as in "svc", split yields one element and the whole path is returned
        // unchanged.
        return strs.length > 1 ? strs[1] : path;
    }
}
