/*
 * One page of comments and the total count, both filled only by Jackson through the fields, since
 * there are no setters. getItems returns null when the JSON has no items.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 一页评论及评论总数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogCommentExtList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MicroblogCommentExt> items;
    private int count;

    public List<MicroblogCommentExt> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
