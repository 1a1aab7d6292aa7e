/*
 * Fetches the live server's current time with a plain GET to the server_time path on the
 * configured host. The inherited BaseDao takes the address from getResourceUri and the request
 * from doNet, and returns the reply as a GetServerTimeResp.
 */
package com.nd.sdp.livepush.core.mmyzone.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetServerTimeResp;
import com.nd.smartcan.frame.exception.DaoException;

public class GetServerTimeDao extends BaseDao<GetServerTimeResp, BaseEntity> {

  public GetServerTimeDao() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  protected String getResourceUri() {
    return SmartLivePushEnvironment.getLiveServerHost() + "/api/server_time";
  }

  @Override
  protected GetServerTimeResp doNet(BaseEntity request) throws DaoException {
    return get();
  }
}
