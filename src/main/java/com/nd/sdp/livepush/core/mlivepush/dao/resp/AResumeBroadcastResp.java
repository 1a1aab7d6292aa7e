/*
 * Holds the reply after a stream resumes: the bid, a url and the anchor type. Jackson binds each
 * from the key of the same name.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 恢复推流后
 */
public class AResumeBroadcastResp extends BaseEntity {

    @JsonProperty("bid")
    private String bid;
    @JsonProperty("url")
    private String url;
    /**
     * Kept as a String, while ABeginBroadcastResp reads the same anchor_type key as an int, so
     * callers of the two getters handle different types.
     */
    @JsonProperty("anchor_type")
    private String anchor_type;

    public AResumeBroadcastResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getBid() {
        return bid;
    }

    public String getUrl() {
        return url;
    }

    public String getAnchor_type() {
        return anchor_type;
    }
}
