/*
 * Pairs the score screen's view and presenter. The presenter loads data and drives the view's
 * loading, error, render and forward callbacks, and the view asks the presenter for the pass model
 * while rendering.
 */
package com.nd.ele.android.exp.period.vp.online.result.score;

import com.nd.ele.android.exp.core.base.BasePresenter;
import com.nd.ele.android.exp.core.base.BaseView;
import com.nd.ele.android.exp.data.model.period.PeriodicResultAndExam;

public interface OnlineScoreResultContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showErrorIndicator(String msg);

        void refreshView(PeriodicResultAndExam resultAndExam);
        void startResultActivity();
    }

    interface Presenter extends BasePresenter {

        int getPassModel();
    }
}
