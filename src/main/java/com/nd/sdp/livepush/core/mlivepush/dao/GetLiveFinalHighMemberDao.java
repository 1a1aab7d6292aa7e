/*
 * Reads the pcu figures of the broadcast named by bid with the inherited get helper, parsing them
 * into the shared OnlineMemberResp type.
 */
package com.nd.sdp.livepush.core.mlivepush.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.OnlineMemberResp;
import com.nd.smartcan.frame.exception.DaoException;

public class GetLiveFinalHighMemberDao extends BaseDao<OnlineMemberResp, BaseEntity> {
    private String bid;

    public GetLiveFinalHighMemberDao(final String bid) {
        this.bid = bid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/%s/pcu", bid);
    }

    @Override
    protected OnlineMemberResp doNet(final BaseEntity o) throws DaoException {
        return get();
    }
}
