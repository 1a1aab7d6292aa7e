/*
 * Reads the audience data of the broadcast named by bid with the inherited get helper, parsed into
 * the same OnlineMemberResp type used by the pcu and num lookups.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.OnlineMemberResp;
import com.nd.smartcan.frame.exception.DaoException;

public class GetLiveFinalMemberDao extends BaseDao<OnlineMemberResp, BaseEntity> {
    private String bid;

    public GetLiveFinalMemberDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        // getLiveServerHost is called each time the URI is built rather than being stored at
        // construction.
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/audience", bid);
    }

    @Override
    protected OnlineMemberResp doNet(final BaseEntity o) throws DaoException {
        return get();
    }
}
