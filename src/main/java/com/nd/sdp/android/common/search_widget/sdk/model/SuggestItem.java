/*
 * An immutable, serializable suggestion that pairs a word with a url. The constructor fixes both
 * values and does not check either for null.
 */
package com.nd.sdp.android.common.search_widget.sdk.model;

import java.io.Serializable;

/**
 * 搜索建议：点击时打开 url，url 不可用时以 word 为搜索词
 */
public class SuggestItem implements Serializable {

    private String word;
    private String url;

    public SuggestItem(String word, String url) {
        this.word = word;
        this.url = url;
    }

    public String getWord() {
        return word;
    }

    public String getUrl() {
        return url;
    }
}
