/*
 * Pauses the broadcast named by bid by posting the request string to its pause action and
 * returning the parsed APauseBroadcastResp.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.APauseBroadcastResp;
import com.nd.smartcan.frame.exception.DaoException;

public class APauseBroadcastDao extends BaseDao<APauseBroadcastResp, String> {
    private String bid;

    public APauseBroadcastDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // bid is set once at construction and not reassigned, so one instance always targets the
        // same broadcast's /actions/pause path.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/actions/pause", bid);
    }

    @Override
    protected APauseBroadcastResp doNet(final String req) throws DaoException {
        return post(req);
    }
}
