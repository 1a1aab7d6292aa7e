/*
 * Jackson bean that holds the scopes the server returns under items; unknown keys are ignored.
 */
package com.nd.android.weibo.bean.user;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 当前用户可以发布到的范围。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogScopeList {

    /**
     * Null when the response has no items key, so callers must check before iterating.
     */
    @JsonProperty("items")
    private List<MicroblogScope> items;

    public List<MicroblogScope> getItems() {
        return items;
    }
}
