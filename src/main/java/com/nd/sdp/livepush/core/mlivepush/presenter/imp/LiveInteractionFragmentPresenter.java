/*
 * Fetches the online-member count for one broadcast id and passes each result to the view.
 * startRequestMember builds one RxJava chain and keeps its Subscription. stopRequestMember and
 * destroy cancel that chain, and a new start cancels the old one first, so at most one chain runs
 * per presenter.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter.imp;

import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.model.SmartLivePushComConfig;
import com.nd.sdp.livepush.core.mlivepush.dao.GetOnlineMemberDao;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.OnlineMemberResp;
import com.nd.sdp.livepush.core.mlivepush.presenter.LiveInteractionFragmentContract;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 直播互动：开始后立即请求一次在线人数，之后按配置的间隔（vlpc_chatroom_member_account_interval）请求，直到停止
 */
public class LiveInteractionFragmentPresenter implements LiveInteractionFragmentContract.Presenter {

    private final LiveInteractionFragmentContract.View callback;
    private final String bid;
    /**
     * Null when no request chain is running; it is cleared on stop and on error.
     */
    private Subscription memberSubscription;

    public LiveInteractionFragmentPresenter(LiveInteractionFragmentContract.View callback, String bid) {
        this.callback = callback;
        this.bid = bid;
    }

    /**
     * 已在请求时重新开始
     */
    @Override
    public void startRequestMember() {
        // Cancelling first means a second start replaces the running chain instead of adding a
        // parallel one.
        stopRequestMember();
        GetOnlineMemberDao dao = new GetOnlineMemberDao(bid);
        // concatWith subscribes to the polling stream only after the one-off request completes, so
        // the first count arrives at once and polling follows at the configured interval.
        memberSubscription = dao.getObservable(null)
                .concatWith(dao.getObservableByPolling(SmartLivePushComConfig.getsSmartLiveMemberAccountRequestInterval(), null))
                .subscribe(new Action1<OnlineMemberResp>() {
                    @Override
                    public void call(OnlineMemberResp resp) {
                        // Results that arrive after the view can no longer be operated on are
                        // dropped.
                        if (callback.canOperateView()) {
                            callback.refreshLiveMember(resp.getNum());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the whole chain with no retry; polling resumes only on the
                        // next startRequestMember.
                        memberSubscription = null;
                        ApkLogger.get().loges("LiveInteractionFragmentPresenter", throwable);
                    }
                });
    }

    @Override
    public void stopRequestMember() {
        if (memberSubscription != null) {
            memberSubscription.unsubscribe();
            memberSubscription = null;
        }
    }

    @Override
    public void destroy() {
        stopRequestMember();
    }
}
