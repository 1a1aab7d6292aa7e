/*
 * Sends the heartbeat action for the broadcast named by bid, posting the request string and
 * reading the reply as a plain BaseEntity.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.smartcan.frame.exception.DaoException;

public class AMaintainBroadcastDao extends BaseDao<BaseEntity, String> {
    private String bid;

    public AMaintainBroadcastDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // The host is joined before formatting, so it becomes part of the pattern and only %s
        // receives bid.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/actions/heart", bid);
    }

    @Override
    protected BaseEntity doNet(final String req) throws DaoException {
        return post(req);
    }
}
