/*
 * Runs one answering session. It builds an ExpCoreConfig from the launch config, places
 * PaperPlayerFragment, and keeps the loading cover up until the bus reports a load result. A load
 * success sets mLoaded, which the exit and more buttons check, and may start a once-a-second
 * elapsed-time display; a load error shows a tip that retries the load. A manual submit waits for
 * any running answer submit, sends the changed answers, submits the exam session, posts success
 * events, opens a result page and finishes. onDestroy releases the pending tick and the submit
 * subscription.
 */
package com.nd.ele.android.exp.core.container.response;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.ele.android.exp.common.utils.DateUtils;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.base.BaseCoreCompatActivity;
import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.ele.android.exp.core.common.event.ExpSdpEvents;
import com.nd.ele.android.exp.core.common.helper.ExpGoPageHelper;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.CmpUtils;
import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.data.state.ExpStateController;
import com.nd.ele.android.exp.core.data.state.answer.controller.AnswerController;
import com.nd.ele.android.exp.core.extra.exit.ExitDialogFragment;
import com.nd.ele.android.exp.core.extra.more.MoreOperateDialogFragment;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.paper.PaperPlayerFragment;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.core.model.ProblemErrorEntry;
import com.nd.sdp.android.ele.timer.core.ServerTimeUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The answering screen: the paper player under a title bar (leave, position and time, more). The
 * back key asks through the exit dialog; "hand in" in the more menu sends the answers left, ends
 * the session and opens its result page.
 */
public final class StandardResponseContainerActivity extends BaseCoreCompatActivity {

    private static final String TAG = "StandardResponseContainerActivity";
    private static final String CONTAINER_CONFIG = "container_config";

    /**
     * The base onCreate fills this before afterCreate runs, so afterCreate can read it.
     */
    @Restore(CONTAINER_CONFIG)
    private StandardResponseContainerConfig mContainerConfig;

    private ExpCoreConfig mExpCoreConfig;
    private LoadingAndTipView mViewLoadingAndTip;
    private TextView mTvPosition;
    private TextView mTvTimer;
    private PaperPlayerFragment mPaperPlayerFragment;
    /**
     * False until the player reports a load success. Until then the exit button finishes at once
     * and the more button does nothing.
     */
    private boolean mLoaded;
    /**
     * The elapsedRealtime value at load success, which is where the timer counts from; this clock
     * is not affected by wall-clock changes.
     */
    private long mStartTime;
    /**
     * Kept so that onDestroy can unsubscribe a submit that is still running; it holds only the
     * latest submit.
     */
    private Subscription mSubmitSubscription;
    /**
     * Posted on the timer view. The isFinishing check ends the chain when the screen is leaving,
     * and onDestroy removes any post still pending.
     */
    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                tick();
            }
        }
    };

    public static void launch(Context context, StandardResponseContainerConfig config) {
        // With no config the player can't be built, so the launch is dropped and logged.
        if (config == null) {
            ExpLog.e(TAG, "config is null.");
            return;
        }
        Intent intent = new Intent(context, StandardResponseContainerActivity.class);
        intent.putExtra(CONTAINER_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_activity_response;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mTvPosition = (TextView) findView(R.id.tv_response_position);
        mTvTimer = (TextView) findView(R.id.tv_response_timer);
        findView(R.id.tv_response_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleExit();
            }
        });
        findView(R.id.tv_response_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        });
        // The position indicator is always switched on; every other setting comes from the launch
        // config.
        ExpCoreConfig.Builder builder = new ExpCoreConfig.Builder()
                .setSessionId(mContainerConfig.getSessionId())
                .setProblemType(mContainerConfig.getProblemType())
                .setDramaDirectorClass(mContainerConfig.getDramaDirectorClass())
                .setShowPositionIndicator(true)
                .setOpenAnswerDispatcher(mContainerConfig.isOpenAnswerDispatcher())
                .setResponseDescribe(mContainerConfig.getResponseDescribe());
        // Paper parts come from the prepare when it has a paper, otherwise from the continue
        // prepare; if neither has one, no parts are set.
        if (mContainerConfig.getPrepare() != null && mContainerConfig.getPrepare().getPaper() != null) {
            builder.setPaperParts(mContainerConfig.getPrepare().getPaper().getParts());
        } else if (mContainerConfig.getContinuePrepare() != null && mContainerConfig.getContinuePrepare().getPaper() != null) {
            builder.setPaperParts(mContainerConfig.getContinuePrepare().getPaper().getParts());
        }
        mExpCoreConfig = builder.build();
        showPaperPlayer();
    }

    private void showPaperPlayer() {
        // The cover goes up first, including on a retry from the error tip, and stays until a load
        // event arrives.
        mViewLoadingAndTip.showLoadingView();
        mPaperPlayerFragment = PaperPlayerFragment.newInstance(mExpCoreConfig);
        // Uses replace rather than add, so a retry swaps out the failed player instead of stacking
        // a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_paper_player, mPaperPlayerFragment).commit();
    }

    @Override
    protected void onDestroy() {
        // Stops a submit that is still running, so its callbacks don't reach this destroyed
        // screen.
        if (mSubmitSubscription != null) {
            mSubmitSubscription.unsubscribe();
        }
        if (mTvTimer != null) {
            // Removes a queued tick; the null check covers a destroy that happens before
            // afterCreate has set the view.
            mTvTimer.removeCallbacks(mTickRunnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it takes the same exit path as the exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleExit() {
        // Once the player has loaded, leaving goes through the exit dialog with the current
        // problem context; before that, the screen simply finishes.
        if (mLoaded) {
            ExitDialogFragment.showDialog(getSupportFragmentManager(), ExpCacheManager.getInstance().getProblemContext(), mExpCoreConfig);
        } else {
            finish();
        }
    }

    private void showMore() {
        // The menu needs the current position, which only a loaded player gives.
        if (!mLoaded) {
            return;
        }
        MoreOperateDialogFragment.showDialog(getSupportFragmentManager(), new MoreOperateDialogFragment.Config.Builder()
                        .setSessionId(mContainerConfig.getSessionId())
                        .setCurrentPosition(mPaperPlayerFragment.getCurrentPosition())
                        .setResponseDescribe(mContainerConfig.getResponseDescribe())
                        .build(),
                mExpCoreConfig.getFloatBtnConfig());
    }

    @ReceiveEvents(name = ExpHermesEvents.ON_PAPER_PLAYER_LOAD_SUCCESS)
    private void onPaperPlayerLoadSuccess(StartAnswerInfo startAnswerInfo) {
        mLoaded = true;
        mViewLoadingAndTip.dismissLoadingView();
        if (mContainerConfig.isTitleShowTimer()) {
            // The timer counts from this moment, so loading time is not included.
            mStartTime = SystemClock.elapsedRealtime();
            mTvTimer.setVisibility(View.VISIBLE);
            tick();
        }
    }

    /**
     * Shows the time spent answering, once a second.
     */
    private void tick() {
        // For example, 3725000 ms elapsed becomes 3725 seconds, which formatRemainTime shows as
        // 1:02:05.
        mTvTimer.setText(DateUtils.formatRemainTime(this, (SystemClock.elapsedRealtime() - mStartTime) / 1000));
        // Each tick queues the next one, so the chain runs until isFinishing stops it or onDestroy
        // removes it.
        mTvTimer.postDelayed(mTickRunnable, 1000);
    }

    @ReceiveEvents(name = ExpHermesEvents.ON_PAPER_PLAYER_LOAD_ERROR)
    private void onPaperPlayerLoadError(ProblemErrorEntry errorEntry) {
        // A null entry, a null throwable or a null message falls back to the unknown-error text.
        Throwable throwable = errorEntry == null ? null : errorEntry.getThrowable();
        String message = throwable != null && throwable.getMessage() != null ? throwable.getMessage()
                : getString(R.string.ele_exp_data_unknown_error);
        mViewLoadingAndTip.showTipView(R.drawable.ele_exp_core_ic_empty_or_error, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip rebuilds the player with the same config.
                showPaperPlayer();
            }
        });
    }

    @ReceiveEvents(name = ExpHermesEvents.ON_CURRENT_POSITION_CHANGE)
    private void onPositionChange(Integer position) {
        // The position is zero-based, so position 0 with 20 quizzes shows 1/20.
        mTvPosition.setText((position + 1) + "/" + ExpCacheManager.getInstance().getProblemContext().getQuizTotalCount());
    }

    /**
     * Hands the paper in once a running submit of answers has ended.
     */
    @ReceiveEvents(name = ExpHermesEvents.ON_MANUAL_SUBMIT_PAPER)
    private void onManualSubmit() {
        final AnswerController answerController = ExpStateController.getInstance().getAnswerController();
        // The cover blocks the screen for the whole submit; only the error path lifts it, because
        // success finishes the screen.
        mViewLoadingAndTip.showLoadingView();
        // If an answer submit is running, this call returns. The listener calls onManualSubmit
        // again when that submit ends, and the check is repeated.
        if (answerController.isSubmitting()) {
            answerController.setSubmitListener(new AnswerController.SubmitListener() {
                @Override
                public void onFinish() {
                    onManualSubmit();
                }
            });
            return;
        }
        // startSubmit is called before the chain is built, and forbidSubmit follows on both the
        // success and the error path.
        answerController.startSubmit();
        final String sessionId = mContainerConfig.getSessionId();
        // The steps run in order: the changed answers are sent, then the exam session is
        // submitted, then the server time is taken as the latest answer time. The answer list and
        // the returned session are not used.
        mSubmitSubscription = answerController.submitChanged(ExpCacheManager.getInstance().getProblemContext(), sessionId)
                .flatMap(new Func1<List<UserAnswerInfo>, Observable<UserExamSession>>() {
                    @Override
                    public Observable<UserExamSession> call(List<UserAnswerInfo> userAnswerInfos) {
                        return ExpDataLayerHelper.INSTANCE.getDataLayer().getExamService().submitUserExamSession(sessionId);
                    }
                })
                .map(new Func1<UserExamSession, Long>() {
                    @Override
                    public Long call(UserExamSession userExamSession) {
                        return ServerTimeUtils.getServerTime();
                    }
                })
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long latestAnswerTime) {
                        answerController.forbidSubmit();
                        onSubmitted(sessionId, latestAnswerTime);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        answerController.forbidSubmit();
                        // On error the cover is lifted and the throwable's message is shown in a
                        // toast, and the screen stays open.
                        mViewLoadingAndTip.dismissLoadingView();
                        Toast.makeText(StandardResponseContainerActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onSubmitted(String sessionId, long latestAnswerTime) {
        // Success is announced on the internal bus and as an app event that carries the session id
        // and the latest answer time.
        EventBus.postEvent(ExpHermesEvents.ON_SUBMIT_SUCCESS, sessionId);
        MapScriptable param = new MapScriptable();
        param.put("session_id", sessionId);
        param.put(ExpSdpEvents.Key.LATEST_ANSWER_TIME, latestAnswerTime);
        AppFactory.instance().triggerEvent(this, ExpSdpEvents.Name.SUBMIT_SUCCESS, param);
        String host = mContainerConfig.getResultCmpHost();
        // Without a result host no page opens, and the screen just finishes.
        if (host != null) {
            if (mContainerConfig.getResultParams() == null) {
                // With no extra params, the helper builds the result page from the host, the
                // session and the time.
                ExpGoPageHelper.goResult(this, host, sessionId, String.valueOf(latestAnswerTime));
            } else {
                // The configured params are copied, so adding session_id and latest_time leaves
                // the config's map unchanged. For example, {unit_id=1} becomes
                // host?unit_id=1&session_id=…&latest_time=… in the map's iteration order.
                Map<String, String> params = new HashMap<String, String>(mContainerConfig.getResultParams());
                params.put("session_id", sessionId);
                params.put("latest_time", String.valueOf(latestAnswerTime));
                AppFactory.instance().goPage(this, CmpUtils.montageCmpParam(host, params));
            }
        }
        // The screen finishes after a successful submit, whether or not a result page opened.
        finish();
    }
}
