package com.nd.ele.android.exp.core.extra.exit;

import com.nd.ele.android.exp.core.base.BasePresenter;
import com.nd.ele.android.exp.core.base.BaseView;

/**
 * Contract between the exit dialog and its presenter, which saves the unsent answers.
 */
public interface ExitContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void setLoadingContent(int contentId);

        void onSaveSuccess();

        void onExit();

        void onSaveFail();
    }

    interface Presenter extends BasePresenter {
    }
}
