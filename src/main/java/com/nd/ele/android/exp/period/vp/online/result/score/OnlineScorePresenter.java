/*
 * Loads the result and exam for one session through the gateway service and decides what the view
 * shows. The request runs on the IO scheduler and reports back on the UI scheduler, so the view
 * callbacks are made on the UI thread. A missing result or a failure becomes an error tip. An
 * unfinished session sends the user straight to the full result screen. A finished one is rendered
 * by the view. The loaded result is kept so the view can ask for the pass model while rendering,
 * and `start` may be called again to reload.
 */
package com.nd.ele.android.exp.period.vp.online.result.score;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.period.PeriodicExamSession;
import com.nd.ele.android.exp.data.model.period.PeriodicResultAndExam;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.period.R;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class OnlineScorePresenter implements OnlineScoreResultContract.Presenter {

    public static final String TAG = "OnlineScorePresenter";
    private final BaseSchedulerProvider mSchedulerProvider;
    private final DataLayer.OnlineExamGatewayService mOnlineExamGatewayService;
    private final OnlineScoreResultContract.View mView;

    private final OnlineScoreResultActivity.Config mConfig;

    /**
     * Set only when a non-null result arrives, so it stays null before the first load and after
     * failed ones.
     */
    private PeriodicResultAndExam mResultAndExam;

    /**
     * Collects every load started by `start`. `clear` unsubscribes them but keeps the container
     * usable, so a later `start` can add new loads after `unSubscribe`.
     */
    private CompositeSubscription mSubscriptions;

    OnlineScorePresenter(DataLayer.OnlineExamGatewayService onlineExamGatewayService, OnlineScoreResultContract.View basePeriodicTestView,
                         BaseSchedulerProvider schedulerProvider, OnlineScoreResultActivity.Config config) {
        mOnlineExamGatewayService = onlineExamGatewayService;
        mView = basePeriodicTestView;
        mSchedulerProvider = schedulerProvider;
        mConfig = config;

        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
        getPeriodResult();
    }

    @Override
    public void unSubscribe() {
        if (mSubscriptions == null) {
            return;
        }
        mSubscriptions.clear();
    }

    private void getPeriodResult() {
        // The loading view is switched off only on the finished path. The error path replaces it
        // with a tip, and the redirect path closes the screen.
        mView.setLoadingIndicator(true);
        // Session id and latest answer time come from the config the activity was launched with.
        // The same values are passed on when forwarding to the full result screen.
        Subscription subscription = mOnlineExamGatewayService.getResultAndExam(mConfig.getSessionId(), mConfig.getUserLatestAnswerTime())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PeriodicResultAndExam>() {
                    @Override
                    public void call(PeriodicResultAndExam resultAndExam) {
                        // A null payload is treated as a data error and shown with the localized
                        // message, instead of being passed to the view.
                        if (resultAndExam == null) {
                            mView.showErrorIndicator(AppContextUtil.getString(R.string.ele_exp_data_get_data_error));
                        } else {
                            mResultAndExam = resultAndExam;
                            UserExamSession userExamSession = resultAndExam.getUserExamSession();
                            // Following the existing comments, status 2 means finished. Any other
                            // status of a present session forwards to the result activity. A null
                            // session falls through to `refreshView`, whose own null check then
                            // renders nothing.
                            if (userExamSession != null && userExamSession.getStatus() != 2) {
                                //未结束
                                mView.startResultActivity();
                            } else {
                                //已结束
                                mView.setLoadingIndicator(false);
                                mView.refreshView(resultAndExam);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable's message is shown as-is in the tip view, which offers a
                        // tap to retry.
                        mView.showErrorIndicator(throwable.getMessage());
                    }
                });
        // Registered so that the `unSubscribe` call from `onStop` cancels a load that is still
        // pending.
        mSubscriptions.add(subscription);
    }

    @Override
    public int getPassModel() {
        // Falls back to 0 when no result has loaded yet or the result has no exam.
        int passModel = 0;
        if (mResultAndExam != null) {
            PeriodicExamSession.Exam exam = mResultAndExam.getExam();
            if (exam != null) {
                passModel = exam.getPassModel();
            }
        }
        return passModel;
    }
}
