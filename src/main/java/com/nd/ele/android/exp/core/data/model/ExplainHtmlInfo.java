package com.nd.ele.android.exp.core.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The explanation of one sub-question for the quiz page: its response id (RESPONSE_1-1, ...) and
 * the HTML to show under it.
 */
public class ExplainHtmlInfo implements Serializable {
    @JsonProperty("mode_id")
    private String modeId;
    @JsonProperty("html")
    private String html;

    public ExplainHtmlInfo(String modeId, String html) {
        this.modeId = modeId;
        this.html = html;
    }

    public String getModeId() {
        return modeId;
    }

    public String getHtml() {
        return html;
    }
}
