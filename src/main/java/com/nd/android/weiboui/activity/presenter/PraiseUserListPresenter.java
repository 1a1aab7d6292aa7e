/*
 * Loads, page by page, the users who praised one object and passes each page to the attached view.
 * getPraiseUserList runs the query on an io thread and reports back on the main thread through
 * onPraiseUserListGet, onCompleted and onError. Paging state is mCurPage, which nextPage advances
 * and a pull refresh resets, and mSumCount, the total taken from the latest response. Callers must
 * call nextPage before requesting the following page.
 */
package com.nd.android.weiboui.activity.presenter;

import com.nd.android.cmtirt.bean.interaction.CmtIrtPraiseInfoList;
import com.nd.android.cmtirt.bean.interaction.CmtIrtUserPraiseInfo;
import com.nd.android.weiboui.activity.base.BasePresenter;
import com.nd.android.weiboui.activity.viewInterface.IPraiseUserList;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PraiseUserListPresenter extends BasePresenter<IPraiseUserList> {

    /**
     * Page size sent with each request.
     */
    public static final int PAGESIZE = 20;
    private int mCurPage = 0;
    /**
     * Total praise count reported by the last parsed response; it is written on the io thread.
     */
    public int mSumCount = 0;

    /**
     * isPullFefresh resets paging to page 0 and is passed on to the view, so the view can tell a
     * fresh list from an appended page.
     */
    public void getPraiseUserList(final String objectId, final boolean isPullFefresh) {

        final List<String> objectIds = new ArrayList<String>();
        objectIds.add(objectId);
        if (isPullFefresh) {
            mCurPage = 0;
            mSumCount = 0;
        }
        final int page = mCurPage;
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<CmtIrtUserPraiseInfo>>() {
            @Override
            public void call(Subscriber<? super List<CmtIrtUserPraiseInfo>> subscriber) {
                List<CmtIrtUserPraiseInfo> praiseInfos = null;

                try {
                    // The page index is taken when this method is called, not when the io task runs.
                    Map<String, Object> praiseInfoMap = MicroblogManager.INSTANCE.getMicroblogInteractionService().getCmtIrtPraiseInfoList(null, null, objectIds, true, "desc", true, PAGESIZE, page);
                    if (praiseInfoMap != null && !praiseInfoMap.isEmpty()) {
                        // The map value is converted to JSON and parsed back as a
                        // CmtIrtPraiseInfoList to obtain typed items and the count.
                        String resultJson = ClientResourceUtils.turnObjectToJsonParams(praiseInfoMap.get(objectId));
                        CmtIrtPraiseInfoList praiseInfoList = ClientResourceUtils.stringToObj(resultJson, CmtIrtPraiseInfoList.class);
                        if (praiseInfoList != null) {
                            praiseInfos = praiseInfoList.getItems();
                            mSumCount = praiseInfoList.getCount();
                        }
                        // Emitted even when parsing gave null, so the view can receive a null
                        // list. A null or empty map skips onNext and only completes.
                        subscriber.onNext(praiseInfos);

                    }
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ResourceException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CmtIrtUserPraiseInfo>>() {
            @Override
            public void onCompleted() {
                if (getView() == null) return;
                getView().onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) return;
                getView().onError(e);
            }

            @Override
            public void onNext(List<CmtIrtUserPraiseInfo> irtUserPraiseInfos) {
                if (getView() == null) return;
                getView().onPraiseUserListGet(irtUserPraiseInfos, isPullFefresh);
            }
        });
        subscriptions.add(subscription);
    }

    public void nextPage() {
        // Only advances the counter; the next getPraiseUserList call without refresh reads it.
        mCurPage++;
    }

    public int getmSumCount() {
        return mSumCount;
    }
}
