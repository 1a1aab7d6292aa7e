/*
 * Cancels one application form by sending a PATCH to its cancel action on the live server; the
 * form is chosen by the id given at construction.
 */
package com.nd.sdp.livepush.core.mapply.dao;

import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 申请放弃
 */

public class ApplyAbandonDao extends BaseDao<BaseEntity, BaseEntity> {

    private String aid;

    public ApplyAbandonDao(String aid) {
        this.aid = aid;
    }

    @Override
    protected String getResourceUri() {
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/forms/%s/actions/cancel", aid);
    }

    @Override
    protected BaseEntity doNet(BaseEntity entity) throws DaoException {
        // The entity argument is ignored; the PATCH goes out with a null body, and the form is
        // named only in the URI.
        return patch(null);
    }
}
