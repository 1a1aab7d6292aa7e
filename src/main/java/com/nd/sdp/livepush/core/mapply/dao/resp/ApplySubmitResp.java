/*
 * Holds the id of a submitted application; aid has no setter and is read only through getAid.
 */
package com.nd.sdp.livepush.core.mapply.dao.resp;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

public class ApplySubmitResp extends BaseEntity {

    private String aid;

    public String getAid() {
        return aid;
    }

    public ApplySubmitResp() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
