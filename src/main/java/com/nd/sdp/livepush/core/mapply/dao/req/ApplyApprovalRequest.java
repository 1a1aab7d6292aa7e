/*
 * Carries a reviewer's decision on an application: an opinion text under "summary" and a numeric
 * "status", where the field comment gives 1 as pass and 2 as refuse.
 */
package com.nd.sdp.livepush.core.mapply.dao.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

public class ApplyApprovalRequest extends BaseEntity {

    /**
     * 审批意见
     */
    @JsonProperty("summary")
    private String summary = "";

    /**
     * 审核状态 1：通过， 2：拒绝
     */
    @JsonProperty("status")
    private int status;

    public ApplyApprovalRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * A null summary passed here replaces the empty-string default, so summary can then be null.
     */
    public ApplyApprovalRequest(String summary, int status) {
        this.summary = summary;
        this.status = status;
    }
}
