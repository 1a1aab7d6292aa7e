/*
 * Jackson-bound session reply holding the session id, the session key and whether an identify code
 * is required; unknown keys are skipped.
 */
package com.nd.smartcan.accountclient.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 会话：会话 id、加密用的一次性密钥、是否需要图形验证码。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionResult {

    @JsonProperty("session_id")
    private String mSessionId;
    @JsonProperty("session_key")
    private String mSessionKey;
    /**
     * A reply without this key leaves it false, the boolean default.
     */
    @JsonProperty("identify_code_required")
    private boolean mIdentifyCodeRequired;

    public String getSessionId() {
        return mSessionId;
    }

    public String getSessionKey() {
        return mSessionKey;
    }

    public boolean isIdentifyCodeRequired() {
        return mIdentifyCodeRequired;
    }
}
