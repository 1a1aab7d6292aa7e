/*
 * Request body for ending a broadcast: Jackson writes its single int, given at construction, under
 * the JSON key if_video.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 结束直播请求：是否保留回放（1 保留，0 不保留）
 */
public class AStopBroadcastReq extends BaseEntity {

    @JsonProperty("if_video")
    private int if_video;

    public AStopBroadcastReq(int if_video) {
        this.if_video = if_video;
    }

    public int getIf_video() {
        return if_video;
    }
}
