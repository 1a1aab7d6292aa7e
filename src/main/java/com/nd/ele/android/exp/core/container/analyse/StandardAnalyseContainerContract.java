/*
 * Pairs the analyse container's view with its presenter. The view can show or hide loading, the
 * title bar, a paper player for a config, and an error given as a resource id or as text. The
 * presenter adds nothing to BasePresenter.
 */
package com.nd.ele.android.exp.core.container.analyse;

import com.nd.ele.android.exp.core.base.BasePresenter;
import com.nd.ele.android.exp.core.base.BaseView;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;

/**
 * Contract between the analyse container and its presenter.
 */
public interface StandardAnalyseContainerContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showTitleBarFragment();

        void showPaperPlayerFragment(ExpCoreConfig expCoreConfig);

        void showErrorIndicator(int msgId);

        void showErrorIndicator(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
