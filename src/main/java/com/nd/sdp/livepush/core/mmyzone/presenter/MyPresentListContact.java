/*
 * Defines the view and presenter contract for the paged broadcast list. The view asks the
 * presenter for a page by offset. The presenter answers through the refresh, load-more,
 * end-of-data or error callbacks, and each page comes paired with the server time.
 */
package com.nd.sdp.livepush.core.mmyzone.presenter;

import com.nd.sdp.livepush.core.base.presenter.BaseContractPresenter;
import com.nd.sdp.livepush.core.base.presenter.BaseContractView;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;

import java.util.ArrayList;

public interface MyPresentListContact {

    interface View extends BaseContractView {
        void onDataRefresh(ArrayList<Broadcast> data, long time);

        void onDataLoadMore(ArrayList<Broadcast> data, long time);

        void onDataLoadEnd();

        void onDataChangeError(Throwable throwable);
    }

    interface Presenter extends BaseContractPresenter {

        void getList(int offset, boolean archive);
    }
}
