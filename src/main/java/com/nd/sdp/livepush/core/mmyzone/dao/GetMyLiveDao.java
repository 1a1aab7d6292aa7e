/*
 * Requests one page of the broadcasts listed under the live server's my-broadcasts path. Callers
 * set offset and limit as strings first, because getResourceUri reads those fields each time it
 * builds the address. doNet then runs the inherited GET and returns the parsed GetMyLiveResp.
 */
package com.nd.sdp.livepush.core.mmyzone.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.base.dao.BaseDao;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetMyLiveResp;
import com.nd.smartcan.frame.exception.DaoException;

public class GetMyLiveDao extends BaseDao<GetMyLiveResp, BaseEntity> {

  private String limit;
  private String offset;
  private boolean archive;

  public GetMyLiveDao() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * The host is concatenated into the format string, so only the two %s markers are filled, offset
   * first and then limit. With offset "20" and limit "10" the query becomes ?$offset=20&$limit=10,
   * and a field that was never set is rendered as "null".
   */
  @Override
  protected String getResourceUri() {
    // 拼接参数
    return String.format(SmartLivePushEnvironment.getLiveServerHost() + "/api/broadcasts/my?$offset=%s&$limit=%s", offset, limit);
  }

  @Override
  protected GetMyLiveResp doNet(BaseEntity request) throws DaoException {
    return get();
  }

  public void setLimit(String limit) {
    this.limit = limit;
  }

  public void setOffset(String offset) {
    this.offset = offset;
  }

  public void setArchive(boolean archive) {
    this.archive = archive;
  }
}
