/*
 * Begins the broadcast named by bid: the endpoint is built from the configured live server host,
 * and the request string is sent through the inherited post helper.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.ABeginBroadcastResp;
import com.nd.smartcan.frame.exception.DaoException;

public class ABeginBroadcastDao extends BaseDao<ABeginBroadcastResp, String> {
    private String bid;

    public ABeginBroadcastDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // For bid b7 this gives host + /api/broadcasts/b7/actions/begin; a null bid becomes the
        // text null.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/actions/begin", bid);
    }

    @Override
    protected ABeginBroadcastResp doNet(final String req) throws DaoException {
        return post(req);
    }
}
