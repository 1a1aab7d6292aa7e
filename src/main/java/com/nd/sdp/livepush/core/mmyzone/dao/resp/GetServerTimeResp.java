/*
 * Carries the single server_time value of the server-time reply, which the list presenter passes
 * to its view along with each page of broadcasts.
 */
package com.nd.sdp.livepush.core.mmyzone.dao.resp;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

public class GetServerTimeResp extends BaseEntity {
  private long server_time;

  public long getServer_time() {
    return server_time;
  }

  public GetServerTimeResp() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }
}
