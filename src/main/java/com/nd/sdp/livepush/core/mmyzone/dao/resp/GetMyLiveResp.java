/*
 * Holds the my-broadcasts reply: a count and one page of Broadcast items, both read-only through
 * getters. The list presenter reads items and uses its size to detect the last page; it does not
 * read count.
 */
package com.nd.sdp.livepush.core.mmyzone.dao.resp;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;

import java.util.List;

public class GetMyLiveResp extends BaseEntity {

  private int count;

  private List<Broadcast> items;

  public List<Broadcast> getItems() {
    return items;
  }

  public GetMyLiveResp() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  public int getCount() {
    return count;
  }
}
