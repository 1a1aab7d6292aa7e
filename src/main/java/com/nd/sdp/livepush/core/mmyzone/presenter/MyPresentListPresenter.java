/*
 * Loads the user's broadcasts for a list view, ten at a time. Each getList call first fetches the
 * server time and then chains into the broadcast request with flatMap; the time is kept in a field
 * so the success handler can pass it along with the page. Offset zero is reported as a refresh and
 * any larger offset as load-more. destroy unsubscribes the latest request and drops the view, so
 * later results are ignored.
 */
package com.nd.sdp.livepush.core.mmyzone.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.core.mmyzone.dao.GetMyLiveDao;
import com.nd.sdp.livepush.core.mmyzone.dao.GetServerTimeDao;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetMyLiveResp;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetServerTimeResp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyPresentListPresenter implements MyPresentListContact.Presenter{

  /**
   * Page size, sent as $limit, and also the end-of-data threshold: a reply with fewer than 10
   * items means there is no further page.
   */
  private final int limit = 10;

  private MyPresentListContact.View callback;
  private long serverTime;

  private GetMyLiveDao getMyLiveDao;
  private GetServerTimeDao mGetServerTimeDao;
  /**
   * Holds only the latest getList subscription. A new call replaces the reference, so destroy can
   * cancel only the newest request.
   */
  private Subscription mSubscription;

  public MyPresentListPresenter(MyPresentListContact.View callback) {
    this.callback = callback;
    getMyLiveDao = new GetMyLiveDao();
    mGetServerTimeDao = new GetServerTimeDao();
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public void destroy() {
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
    callback = null;
  }

  @Override
  public void getList(final int offset, boolean archive) {
    getMyLiveDao.setOffset(String.valueOf(offset));
    getMyLiveDao.setArchive(archive);
    getMyLiveDao.setLimit(String.valueOf(limit));

    mSubscription = getServerTimeObservable().flatMap(new Func1<GetServerTimeResp, Observable<GetMyLiveResp>>() {
      @Override
      public Observable<GetMyLiveResp> call(GetServerTimeResp getServerTimeResp) {
        // The time is stored before the list request starts, so when the page arrives serverTime
        // already holds this round's value.
        serverTime = getServerTimeResp.getServer_time();
        return getMyLiveDao.getObservable(null);
      }
    }).subscribe(new Action1<GetMyLiveResp>() {
      {
        if (Boolean.FALSE) {
          System.out.println(Hack.class);
        }
      }

      @Override
      public void call(GetMyLiveResp getMyLiveResp) {
        if (callback != null) {
          List<Broadcast> data = getMyLiveResp.getItems();
          // For example, if offset 0 returns 10 items, onDataRefresh fires and no end signal
          // follows, because 10 is not below the limit. If offset 20 returns 4 items,
          // onDataLoadMore fires and then onDataLoadEnd.
          if (offset > 0) {
            callback.onDataLoadMore((ArrayList<Broadcast>) data, serverTime);
          } else {
            callback.onDataRefresh((ArrayList<Broadcast>) data, serverTime);
          }
          // 说明没有下一页数据
          if (data.size() < limit) {
            callback.onDataLoadEnd();
          }
        }
      }
    }, new Action1<Throwable>() {
      {
        if (Boolean.FALSE) {
          System.out.println(Hack.class);
        }
      }

      @Override
      public void call(Throwable throwable) {
        if (callback != null) {
          callback.onDataChangeError(throwable);
        }
      }
    });
  }

  private Observable<GetServerTimeResp> getServerTimeObservable() {
    return mGetServerTimeDao.getObservable(null);
  }
}
