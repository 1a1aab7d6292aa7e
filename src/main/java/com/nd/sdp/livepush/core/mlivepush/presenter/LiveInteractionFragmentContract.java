/*
 * Pairs the live-interaction view with a presenter that pushes online-member counts to it while
 * member requests are running.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter;

import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;

/**
 * 直播互动Fragment：在线人数
 */
public class LiveInteractionFragmentContract {

    public interface View extends BaseContractView {
        /**
         * The shown presenter calls this only while canOperateView() is true.
         */
        void refreshLiveMember(int count);
    }

    /**
     * 开始后按间隔请求在线人数，直到停止
     */
    public interface Presenter extends BaseContractPresenter {
        void startRequestMember();

        void stopRequestMember();
    }
}
