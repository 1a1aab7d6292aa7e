/*
 * Reads the num endpoint of the broadcast named by bid with the inherited get helper and parses it
 * into OnlineMemberResp; the passed BaseEntity is not used.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.OnlineMemberResp;
import com.nd.smartcan.frame.exception.DaoException;

public class GetOnlineMemberDao extends BaseDao<OnlineMemberResp, BaseEntity> {
    private String bid;

    public GetOnlineMemberDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // For bid b7 this yields host + /api/broadcasts/b7/num; a null bid gives
        // /api/broadcasts/null/num.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/num", bid);
    }

    @Override
    protected OnlineMemberResp doNet(final BaseEntity o) throws DaoException {
        return get();
    }
}
