/*
 * Holds the reply to pausing a stream, which carries only the broadcast bid. Jackson fills it from
 * the bid key, and getBid returns it.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 暂停推流返回实体类
 */
public class APauseBroadcastResp extends BaseEntity {

    @JsonProperty("bid")
    private String bid;

    public APauseBroadcastResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getBid() {
        return bid;
    }
}
