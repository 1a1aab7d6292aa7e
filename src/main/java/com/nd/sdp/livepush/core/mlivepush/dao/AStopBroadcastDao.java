/*
 * Ends the broadcast named by bid, posting a typed AStopBroadcastReq after logging its if_video
 * value, and parses an AStopBroadcastResp.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.req.AStopBroadcastReq;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.AStopBroadcastResp;
import com.nd.smartcan.frame.exception.DaoException;

public class AStopBroadcastDao extends BaseDao<AStopBroadcastResp, AStopBroadcastReq> {
    private String bid;

    public AStopBroadcastDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // Targets the end action; for bid b7 the path is /api/broadcasts/b7/actions/end under the
        // configured host.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/actions/end", bid);
    }

    @Override
    protected AStopBroadcastResp doNet(final AStopBroadcastReq req) throws DaoException {
        // req is dereferenced here before posting, so a null request throws NullPointerException
        // instead of reaching the server.
        ApkLogger.get().logd(getClass().getSimpleName(), "我现在提交给服务端的 if_video：" + req.getIf_video());
        return post(req);
    }
}
