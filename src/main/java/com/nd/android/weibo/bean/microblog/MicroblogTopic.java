/*
 * Read-only Jackson bean for a topic and its post count. With no setters, Jackson fills the
 * private fields directly, and unknown keys are ignored.
 */
package com.nd.android.weibo.bean.microblog;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 话题（#名称#）及其微博数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogTopic implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("name")
    private String name;
    /**
     * Stays 0 when the JSON has no count key.
     */
    @JsonProperty("count")
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
