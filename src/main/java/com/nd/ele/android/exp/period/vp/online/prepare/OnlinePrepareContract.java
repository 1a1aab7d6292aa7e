package com.nd.ele.android.exp.period.vp.online.prepare;

import android.app.Activity;
import android.content.Context;

import com.nd.ele.android.exp.core.base.BasePresenter;
import com.nd.ele.android.exp.core.base.BaseView;
import com.nd.ele.android.exp.data.model.period.OnlineExamDetail;

/**
 * Contract between the online exam's prepare screen and its presenter.
 */
public interface OnlinePrepareContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showErrorIndicator(String msg);

        void showToast(String msg);

        Activity getActivity();

        Context getBaseContext();

        void setResponseBtnEnable(boolean enable);

        /**
         * Shows the exam's title, description and sitting.
         */
        void refreshView(OnlineExamDetail onlineExamDetail);

        void setResponseBtnContent(int contentId, boolean enable);

        void setResponseBtnContent(String content, boolean enable);

        /**
         * Shows that a session is being opened (the button waits).
         */
        void showResponseLoading(boolean active);

        void setRefreshing(boolean refreshing);

        void setEnrollVisibility(boolean visible);

        boolean isEnrollContainChild();

        int getEnrollContainerId();

        /**
         * @param refresh whether the status is loaded again when the screen shows again
         */
        void setIsRefreshByResume(boolean refresh);

        /**
         * The user starts (or goes on with) the exam.
         */
        void startResponse(String onlineExamId);
    }

    interface Presenter extends BasePresenter {

        void getOnlineExamDetail();

        void handleResponseClick();

        void setResponseStatue(OnlineExamDetail onlineExamDetail);

        void clickResponseBtn();

        String getExamId();

        int getPassModel();
    }
}
