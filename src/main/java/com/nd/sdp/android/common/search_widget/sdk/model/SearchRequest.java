/*
 * A serializable record of a submitted search: a keyword and a time stored as a long. Both are set
 * through setters after construction and start as null and 0.
 */
package com.nd.sdp.android.common.search_widget.sdk.model;

import java.io.Serializable;

/**
 * 一次提交的搜索：关键词与提交时间
 */
public class SearchRequest implements Serializable {

    private String keyword;
    private long time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
