/*
 * Drives the analysis container view. start shows the loading indicator, adds the title bar, and
 * then builds an ExpCoreConfig from the container config and asks the view to show the paper
 * player with it. A CompositeSubscription is held for the presenter's work and emptied by
 * unSubscribe.
 */
package com.nd.ele.android.exp.core.container.analyse;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.data.service.DataLayer;

import rx.subscriptions.CompositeSubscription;

class StandardAnalyseContainerPresenter implements StandardAnalyseContainerContract.Presenter {

    public static final String TAG = "StandardAnalyseContainerPresenter";


    private final StandardAnalyseContainerContract.View mView;
    private final DataLayer mDataLayer;
    private final StandardAnalyseContainerConfig mContainerConfig;
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Created once in the constructor. clear, unlike unsubscribe, leaves it usable, so the
     * presenter can start again after the activity stops.
     */
    private CompositeSubscription mSubscriptions;

    StandardAnalyseContainerPresenter(StandardAnalyseContainerContract.View view,
                                      DataLayer dataLayer,
                                      StandardAnalyseContainerConfig containerConfig,
                                      BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mDataLayer = dataLayer;
        mContainerConfig = containerConfig;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }


    @Override
    public void start() {

        ExpLog.iLocal(TAG, "action=start");

        // Loading is shown first and is hidden only when the paper player later reports success on
        // the bus. The same sequence runs again on each retry.
        mView.setLoadingIndicator(true);
        mView.showTitleBarFragment();
        showPaperPlayer();

    }

    private void showPaperPlayer() {

        // The problem type is fixed at 17 for every analysis session, while the session id and
        // director class come straight from the container config.
        ExpCoreConfig expCoreConfig = new ExpCoreConfig.Builder()
                .setSessionId(mContainerConfig.getSessionId())
                .setProblemType(17)
                .setDramaDirectorClass(mContainerConfig.getDramaDirectorClass())
                .build();

        mView.showPaperPlayerFragment(expCoreConfig);
    }

    @Override
    public void unSubscribe() {
        // Safe to call repeatedly, since clearing an empty composite does nothing.
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }
}
