/*
 * Holds the number of viewers currently online, bound by Jackson from the num key. If the key is
 * absent, the count stays at 0.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 在线人数实体类
 */

public class OnlineMemberResp extends BaseEntity {

    @JsonProperty("num")
    private int num;

    public OnlineMemberResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getNum() {
        return num;
    }
}
