/*
 * Defines the presenter and view pair for listing one's own applications page by page.
 * getMyApplyList takes a page type, and the view gets separate callbacks for a refreshed list, an
 * appended page, an error and the end of the data.
 */
package com.nd.sdp.livepush.core.mapply.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

import java.util.ArrayList;

public class IMyApplyContract {
    public IMyApplyContract() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public interface Presenter extends BaseContractPresenter {

        void getMyApplyList(int pageType);

    }

    public interface View extends BaseContractView {

        /**
         * Both data callbacks carry the server time with the forms, the value ApplyForm's expiry
         * check needs.
         */
        void onDataRefresh(ArrayList<ApplyForm> newDataAry, long serverTime);

        void onDataLoadMore(ArrayList<ApplyForm> newDataAry, long serverTime);

        void onDataChangeError(Throwable e);

        void onDataLoadEnd();
    }
}
