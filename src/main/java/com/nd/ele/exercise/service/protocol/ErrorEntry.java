package com.nd.ele.exercise.service.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The error body of the exercise services ({code, message}), thrown to the caller as is.
 */
@JsonIgnoreProperties({"stackTrace", "cause", "localizedMessage", "suppressed"})
public class ErrorEntry extends RuntimeException {
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
