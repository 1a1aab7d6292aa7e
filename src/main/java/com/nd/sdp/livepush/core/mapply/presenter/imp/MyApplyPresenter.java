/*
 * Loads the current user's applications ten at a time. Each page request first fetches the server
 * time into serverMillis and then requests the list at the given offset. The result goes to
 * onDataRefresh for offset zero and to onDataLoadMore otherwise. A page shorter than ten items
 * also triggers onDataLoadEnd. destroy drops the view reference so that later results are ignored.
 */
package com.nd.sdp.livepush.core.mapply.presenter.imp;

import com.nd.sdp.livepush.core.mapply.dao.GetMyApplyListDao;
import com.nd.sdp.livepush.core.mapply.dao.resp.ApplyListResp;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IMyApplyContract;
import com.nd.sdp.livepush.core.mmyzone.dao.GetServerTimeDao;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetServerTimeResp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @描述: 我的申请
 */

public class MyApplyPresenter implements IMyApplyContract.Presenter {

    private IMyApplyContract.View callback;
    /**
     * Server time from the most recent page request. It is shared by every page load and
     * overwritten each time, and it is passed along with that page's items.
     */
    long serverMillis;

    public MyApplyPresenter(IMyApplyContract.View callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {
        callback = null;
    }

    @Override
    public void getMyApplyList(final int offset) {
        new GetServerTimeDao().getObservable(null).flatMap(new Func1<GetServerTimeResp, Observable<ApplyListResp>>() {
            @Override
            public Observable<ApplyListResp> call(GetServerTimeResp getServerTimeResp) {
                serverMillis = getServerTimeResp.getServer_time();
                // The page size of 10 here must match the size check below, which decides whether
                // the list has ended.
                return new GetMyApplyListDao(offset,10).getObservable(null);
            }
        }).subscribe(new Action1<ApplyListResp>() {
            @Override
            public void call(ApplyListResp applyListResp) {
                if(callback!=null){
                    List<ApplyForm> data = applyListResp.items;
                    // Offset 0 means a fresh list that replaces what is shown. For example, offset
                    // 10 appends the second page.
                    if(offset > 0){
                        callback.onDataLoadMore((ArrayList<ApplyForm>) data, serverMillis);
                    }else {
                        callback.onDataRefresh((ArrayList<ApplyForm>) data, serverMillis);
                    }
                    // For example, a page of 7 items ends loading. Exactly 10 items leaves loading
                    // open, so the next request may return an empty page.
                    if(data.size() < 10){
                        callback.onDataLoadEnd();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if(callback!=null){
                    callback.onDataChangeError(throwable);
                }
            }
        });
    }
}
