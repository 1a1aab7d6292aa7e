/*
 * Defines the presenter and view pair for an application's detail screen. requestPageData pairs
 * with setPageData, which passes the form with a server time of the kind
 * ApplyForm.isOutOfDateState takes, or with loadError. abandon pairs with abandonSuccess or
 * abandonError.
 */
package com.nd.sdp.livepush.core.mapply.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

public class IApplyFromDetailContract {

    public IApplyFromDetailContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface Presenter extends BaseContractPresenter {
        void requestPageData();

        void abandon();
    }

    public interface View extends BaseContractView {
        void setPageData(ApplyForm form, long serverTime);

        void loadError();

        void abandonSuccess();

        void abandonError();
    }
}
