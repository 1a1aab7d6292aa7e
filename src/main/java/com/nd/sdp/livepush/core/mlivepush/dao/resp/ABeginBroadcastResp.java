/*
 * Holds the reply to starting a broadcast: the room bid, a url, the anchor type and the video
 * flag. Jackson fills each from its matching key, and the class exposes them read-only.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 发起直播返回直播间bid等
 */
public class ABeginBroadcastResp extends BaseEntity {
    @JsonProperty("bid")
    private String bid;
    @JsonProperty("url")
    private String url;
    @JsonProperty("anchor_type")
    private int anchor_type;
    /**
     * Bound as a String here, while Broadcast stores if_video as an int.
     */
    @JsonProperty("if_video")
    private String if_video;

    public ABeginBroadcastResp() {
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
    public int getAnchor_type() {
        return anchor_type;
    }
    public String getIf_video() {
        return if_video;
    }
}
