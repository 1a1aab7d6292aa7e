/*
 * Pairs a View and a Presenter for the broadcast introduction screen. The View adds nothing to
 * BaseContractView, and the Presenter adds only two edit actions, one for the banner and one for
 * the details.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;

/**
 * 直播间简介Fragment
 */

public class LivePrepareFragmentContract {

    public LivePrepareFragmentContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface View extends BaseContractView{

    }

    public interface Presenter extends BaseContractPresenter{
        void editBanner();
        void editInfo();
    }
}
