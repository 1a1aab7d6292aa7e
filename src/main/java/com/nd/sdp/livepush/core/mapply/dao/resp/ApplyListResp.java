/*
 * Holds one page of application forms: a count plus the list of ApplyForm items, both as public
 * fields with no accessors.
 */
package com.nd.sdp.livepush.core.mapply.dao.resp;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

import java.util.List;

public class ApplyListResp extends BaseEntity {

    public int count;

    public List<ApplyForm> items;

    public ApplyListResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
