/*
 * Updates the details of the broadcast named by bid by sending an EditBroadcastInfoReq through the
 * inherited patch helper, and returns an EditBroadcastInfoResp.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.req.EditBroadcastInfoReq;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.EditBroadcastInfoResp;
import com.nd.smartcan.frame.exception.DaoException;

public class EditBroadcastInfoDao extends BaseDao<EditBroadcastInfoResp, EditBroadcastInfoReq> {
    private String bid;

    public EditBroadcastInfoDao(String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // This is the broadcast resource itself, with no action suffix; GetBroadcastInfoDao reads
        // the same URI, while this class patches it.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s", bid);
    }

    @Override
    protected EditBroadcastInfoResp doNet(EditBroadcastInfoReq req) throws DaoException {
        return patch(req);
    }

}
