/*
 * Defines the presenter and view pair for the application form body. The view exposes the
 * ApplySubmitRequest being edited, and the presenter's requestProposerName has a matching view
 * method, setProposerName, that takes the proposer's name.
 */
package com.nd.sdp.livepush.core.mapply.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;

public class IApplyFormBodyContract {

    public IApplyFormBodyContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface Presenter extends BaseContractPresenter{
        void requestProposerName();
    }

    public interface View extends BaseContractView{
        ApplySubmitRequest getApplySubmitRequest();
        void setProposerName(String proposer);
    }

}
