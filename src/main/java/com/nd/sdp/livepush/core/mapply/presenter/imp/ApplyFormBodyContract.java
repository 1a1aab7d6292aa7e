/*
 * Fills the proposer name on an application form view in two stages: the current user's nick name
 * is shown at once, then a name looked up by user id through NameCache replaces it when it
 * arrives. The replacement happens only if the lookup yields a non-null name and the view can
 * still be operated.
 */
package com.nd.sdp.livepush.core.mapply.presenter.imp;

import com.torsavio.smartbaseutils.uc.NameCache;
import com.nd.sdp.livepush.core.mapply.presenter.IApplyFormBodyContract;
import com.nd.smartcan.accountclient.UCManager;

import rx.Subscriber;

/**
 * @描述: 申请表主体部分
 */

public class ApplyFormBodyContract implements IApplyFormBodyContract.Presenter{

    /**
     * The view that receives the name; destroy does nothing, so this reference is kept for the
     * presenter's whole life.
     */
    IApplyFormBodyContract.View callback;

    public ApplyFormBodyContract(IApplyFormBodyContract.View callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void requestProposerName() {
        // String.valueOf turns a null nick name into the text "null" instead of throwing.
        callback.setProposerName(String.valueOf(UCManager.getInstance().getCurrentUser().getUser().getNickName()));
        NameCache.instance.getUserNameObservable(String.valueOf(UCManager.getInstance().getCurrentUser().getUser().getUid())).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String proposerName) {
                // Lookup errors are ignored, so the nick name set above stays shown in that case.
                if(proposerName != null && callback != null && callback.canOperateView()){
                    callback.setProposerName(proposerName);
                }
            }
        });
    }
}
