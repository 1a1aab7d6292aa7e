/*
 * Sends an audit decision for one application form as a PATCH whose body is the
 * ApplyApprovalRequest.
 */
package com.nd.sdp.livepush.core.mapply.dao;

import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplyApprovalRequest;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 申请审批
 */

public class ApplyAuditDao extends BaseDao<BaseEntity, ApplyApprovalRequest> {
    /**
     * No constructor sets this. setAid must be called before the request runs, because
     * getResourceUri formats this field into the path, where a null shows up as the text "null".
     */
    String aid;

    @Override
    protected String getResourceUri() {
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/forms/%s/actions/audit", aid);
    }

    @Override
    protected BaseEntity doNet(ApplyApprovalRequest entity) throws DaoException {
        return patch(entity);
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
