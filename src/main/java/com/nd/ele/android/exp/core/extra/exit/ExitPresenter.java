/*
 * Drives the exit flow: it submits any answers that still need saving, then tells the view to
 * close. start checks ExpSubmitAnswerManager for pending answers. If a submit is already running
 * on the shared AnswerController, it waits for that submit to finish and then checks again;
 * otherwise it submits straight away. The presenter brackets its own submit with startSubmit and
 * forbidSubmit on that shared controller, and unSubscribe must be called when the view detaches so
 * that callbacks stop and the controller is left unblocked.
 */
package com.nd.ele.android.exp.core.extra.exit;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.data.manager.ExpSubmitAnswerManager;
import com.nd.ele.android.exp.core.data.state.ExpStateController;
import com.nd.ele.android.exp.core.data.state.answer.controller.AnswerController;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.data.model.UserAnswerBody;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Exit presenter
 */
class ExitPresenter implements ExitContract.Presenter {

    private static final String TAG = "ExitPresenter";

    private final ExitContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    private final ProblemContext mProblemContext;

    private final ExpCoreConfig mExpCoreConfig;

    /**
     * Holds the submit subscription, so unSubscribe can cancel the request before its result
     * reaches the view.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Set by unSubscribe and cleared by start. It guards the SubmitListener, which is registered
     * on the singleton controller and can fire after the view is gone.
     */
    private boolean mDetached;

    /**
     * True from startSubmit until a result, an error or unSubscribe, and tells unSubscribe whether
     * forbidSubmit still has to be called.
     */
    private boolean mSubmitting;

    /**
     * Constructor
     *
     * @param view              exit contract view
     * @param schedulerProvider rx scheduler
     * @param problemContext    problem context
     * @param expCoreConfig     exp core config
     */
    ExitPresenter(ExitContract.View view,
                  BaseSchedulerProvider schedulerProvider,
                  ProblemContext problemContext,
                  ExpCoreConfig expCoreConfig) {
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mProblemContext = problemContext;
        mExpCoreConfig = expCoreConfig;

        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
        mDetached = false;
        saveAnswer();
    }

    private void saveAnswer() {
        // to determine whether need to save answer
        List<UserAnswerBody> userAnswerBodyList =
                ExpSubmitAnswerManager.getNeedSubmittedAnswerInfoList(mProblemContext);
        // With nothing pending, the view exits directly without showing the loading panel.
        if (userAnswerBodyList == null || userAnswerBodyList.isEmpty()) {
            mView.onExit();
        } else {
            mView.setLoadingIndicator(true);
            mView.setLoadingContent(R.string.ele_exp_core_loading_save_answer);
            // Another submit is in flight, so the list is read again once it finishes, because
            // that submit may already have saved some or all of these answers.
            if (ExpStateController.getInstance().getAnswerController().isSubmitting()) {
                ExpLog.d(TAG, "Answer is submitting, waiting...");
                ExpStateController.getInstance().getAnswerController().setSubmitListener(new AnswerController.SubmitListener() {
                    @Override
                    public void onFinish() {
                        if (mDetached) {
                            return;
                        }
                        List<UserAnswerBody> userAnswerBodyList =
                                ExpSubmitAnswerManager.getNeedSubmittedAnswerInfoList(mProblemContext);
                        if (userAnswerBodyList == null || userAnswerBodyList.isEmpty()) {
                            mView.onExit();
                        } else {
                            submitAnswer(userAnswerBodyList);
                        }
                    }
                });
            } else {
                submitAnswer(userAnswerBodyList);
            }
        }
    }

    private void submitAnswer(List<UserAnswerBody> userAnswerBodyList) {
        Observable<List<UserAnswerInfo>> answerObservable =
                ExpStateController.getInstance().getAnswerController()
                        .exitSubmit(mProblemContext, mExpCoreConfig, userAnswerBodyList);
        // A null observable from exitSubmit is treated as nothing to send, so the view exits
        // without a save result.
        if (answerObservable == null) {
            mView.onExit();
        } else {
            ExpLog.d(TAG, "Start submit answer");
            // Marks the shared controller as submitting, so a concurrent exit attempt waits on a
            // listener instead of sending the answers twice.
            ExpStateController.getInstance().getAnswerController().startSubmit();
            mSubmitting = true;
            Subscription subscription = answerObservable
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(new Action1<List<UserAnswerInfo>>() {
                        @Override
                        public void call(List<UserAnswerInfo> userAnswerInfos) {
                            mSubmitting = false;
                            ExpStateController.getInstance().getAnswerController().forbidSubmit();
                            // A null result list counts as a failed save even though no error was
                            // thrown.
                            if (userAnswerInfos != null) {
                                mView.onSaveSuccess();
                            } else {
                                mView.onSaveFail();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mSubmitting = false;
                            ExpStateController.getInstance().getAnswerController().forbidSubmit();
                            mView.onSaveFail();
                        }
                    });
            mSubscriptions.add(subscription);
        }
    }

    @Override
    public void unSubscribe() {
        if (mSubscriptions != null) {
            // clear cancels the subscriptions but keeps the composite usable, so start can
            // subscribe again later.
            mSubscriptions.clear();
        }
        mDetached = true;
        // If the request was cancelled before either callback ran, forbidSubmit is called here
        // instead, because the callbacks that normally call it will no longer run.
        if (mSubmitting) {
            mSubmitting = false;
            ExpStateController.getInstance().getAnswerController().forbidSubmit();
        }
    }


}
