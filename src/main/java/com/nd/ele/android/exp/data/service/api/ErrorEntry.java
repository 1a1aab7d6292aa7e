/*
 * Jackson maps the error body, a code and a message. ServerBizException uses the message as its
 * own text and keeps the entry so the code can be read.
 */
package com.nd.ele.android.exp.data.service.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The error body of the exam services: {code, message}.
 */
public class ErrorEntry implements Serializable {
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Changing the message here does not change a ServerBizException already built, because its
     * text was fixed in the constructor.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
