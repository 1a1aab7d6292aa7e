/*
 * Defines the presenter and view pair for reviewing an application. The form loads through
 * requestPageData into setPageData or loadError. passApply and refuseApply each take the review
 * opinion text, and the view answers through auditSuccess with a flag and message, auditError, or
 * commitErrorData.
 */
package com.nd.sdp.livepush.core.mapply.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

public class IAuditApplyFromContract {

    public IAuditApplyFromContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface Presenter extends BaseContractPresenter {
        void requestPageData();

        void passApply( String summary);

        void refuseApply( String summary);
    }

    public interface View extends BaseContractView {
        void setPageData(ApplyForm form, long serverTime);

        void loadError();

        void auditSuccess(boolean isPast, String errorMessage);

        void auditError();

        void commitErrorData();
    }
}
