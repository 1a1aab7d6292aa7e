/*
 * Resumes the broadcast named by bid, posting the request string and returning an
 * AResumeBroadcastResp.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.AResumeBroadcastResp;
import com.nd.smartcan.frame.exception.DaoException;

public class AResumeBroadcastDao extends BaseDao<AResumeBroadcastResp, String> {
    private String bid;

    public AResumeBroadcastDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // The action path segment is recover, not resume; for bid b7 the URI ends in
        // /api/broadcasts/b7/actions/recover, and a null bid becomes the text null.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/actions/recover", bid);
    }

    @Override
    protected AResumeBroadcastResp doNet(final String req) throws DaoException {
        return post(req);
    }
}
