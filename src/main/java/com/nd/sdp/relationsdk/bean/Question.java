/*
 * A user's question and answer for creating a relation, plus the enabled and valid flags, mapped
 * by Jackson. It also implements Serializable, so it can be put in Intent extras or a Bundle.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 建立关系前要回答的问题。enabled：是否要求回答；valid：回答是否正确（校验答案时）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Question implements Serializable {

    /**
     * Fixed so that serialized copies stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    @JsonProperty("question")
    private String question;
    @JsonProperty("answer")
    private String answer;
    /**
     * Both flags are false when their key is absent.
     */
    @JsonProperty("enabled")
    private boolean enabled;
    @JsonProperty("valid")
    private boolean valid;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
