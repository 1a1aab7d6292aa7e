/*
 * Holds the reply to editing broadcast details, which returns only the bid. Jackson fills it from
 * the bid key for getBid to read.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.resp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 编辑直播信息返回实体类
 */
public class EditBroadcastInfoResp extends BaseEntity {

    @JsonProperty("bid")
    private String bid;

    public EditBroadcastInfoResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getBid() {
        return bid;
    }
}
