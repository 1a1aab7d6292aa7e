package com.nd.ele.android.exp.core.extra.more;

import com.nd.ele.android.exp.core.base.BasePresenter;
import com.nd.ele.android.exp.core.base.BaseView;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Contract between the "more" menu and its presenter.
 */
public interface MoreOperateContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {

        /**
         * Marks the quiz at the position for a later look, or takes the mark off.
         */
        void handleMarkClick(ProblemContext problemContext, boolean isMark, int position);
    }
}
