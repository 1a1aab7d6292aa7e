/*
 * Fetches one broadcast's details as a Broadcast entity with the inherited get helper, addressing
 * it by the bid given at construction.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 获得直播间信息的 Dao
 */
public class GetBroadcastInfoDao extends BaseDao<Broadcast, BaseEntity> {
    private String bid;

    public GetBroadcastInfoDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s", bid);
    }

    @Override
    protected Broadcast doNet(BaseEntity baseEntity) throws DaoException {
        return get();
    }

}
