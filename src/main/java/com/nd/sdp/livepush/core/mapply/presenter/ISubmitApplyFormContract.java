/*
 * Defines the presenter and view pair for submitting an application. The view supplies the
 * ApplySubmitRequest to send through getApplySubmitRequest. The remaining view methods report one
 * error each for the name, summary, start time and duration, plus a general data error, success
 * and failure.
 */
package com.nd.sdp.livepush.core.mapply.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;

public class ISubmitApplyFormContract {

    public ISubmitApplyFormContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface Presenter extends BaseContractPresenter {
        void submitApply();
    }

    public interface View extends BaseContractView {
        ApplySubmitRequest getApplySubmitRequest();

        void commitNameError();

        void commitSummaryError();

        void commitErrorData();

        void commitSuccess();

        void commitFail();

        void commitErrorStartTime();

        void commitErrorDuring();
    }
}
