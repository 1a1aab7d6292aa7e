/*
 * Holds the reply to ending a broadcast. Jackson sets the single bid field from the bid key, and
 * getBid is its only accessor.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 结束直播返回实体类
 */
public class AStopBroadcastResp extends BaseEntity {

    @JsonProperty("bid")
    private String bid;

    public AStopBroadcastResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getBid() {
        return bid;
    }
}
