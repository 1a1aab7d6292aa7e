/*
 * Submits a new application form by POSTing an ApplySubmitRequest to the forms collection on the
 * live server, and returns the parsed ApplySubmitResp.
 */
package com.nd.sdp.livepush.core.mapply.dao;

import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;
import com.nd.sdp.livepush.core.mapply.dao.resp.ApplySubmitResp;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;

/**
 * 申请提交dao层
 */

public class ApplySubmitDao extends BaseDao<ApplySubmitResp, ApplySubmitRequest> {
    @Override
    protected String getResourceUri() {

        return SmartLivePushEnvironment.getLiveServerHost() + "/api/forms";
    }

    @Override
    public Observable<ApplySubmitResp> getObservable(ApplySubmitRequest entity) {

        // setImage is called on the entity first, so any change it makes is in place before the
        // base class builds the observable that posts it.
        entity.setImage();
        return super.getObservable(entity);
    }

    /**
     * 普通post请求
     *
     * @param entity 申请提交能的内容载体
     */
    @Override
    protected ApplySubmitResp doNet(ApplySubmitRequest entity) throws DaoException {
        return post(entity);
    }
}
