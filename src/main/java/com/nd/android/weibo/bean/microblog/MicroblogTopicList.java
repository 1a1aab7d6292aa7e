/*
 * Jackson bean for one page of topics plus a total count. Its fields are filled directly and
 * unknown keys are skipped.
 */
package com.nd.android.weibo.bean.microblog;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 一页话题与话题总数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogTopicList {

    /**
     * Null, not an empty list, when the JSON has no items key.
     */
    @JsonProperty("items")
    private List<MicroblogTopic> items;
    /**
     * Read separately from items, so it does not have to equal the size of this page.
     */
    @JsonProperty("count")
    private int count;

    public List<MicroblogTopic> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
