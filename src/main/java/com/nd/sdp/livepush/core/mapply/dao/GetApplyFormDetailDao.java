/*
 * Fetches the full detail of one application form with a GET; the form is chosen by the id passed
 * to the constructor.
 */
package com.nd.sdp.livepush.core.mapply.dao;

import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 获取申请表单的详细信息
 */

public class GetApplyFormDetailDao extends BaseDao<ApplyForm, BaseEntity> {

    private String aid;

    public GetApplyFormDetailDao(String aid) {
        this.aid = aid;
    }

    @Override
    protected String getResourceUri() {
        // For the id abc, the URI ends in /api/forms/abc.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/forms/%s", aid);
    }

    @Override
    protected ApplyForm doNet(BaseEntity entity) throws DaoException {
        // The request entity is unused; the GET sends no body, and the response is parsed as
        // ApplyForm.
        return get();
    }


}
