/*
 * Shows a finished online exam's score briefly, then forwards to the full result screen. `launch`
 * stores a `Config` in the intent under `RESULT_CONFIG`. After creation the views are bound and
 * the presenter is started; it answers through `setLoadingIndicator`, `showErrorIndicator`,
 * `refreshView` or `startResultActivity`. After a finished result is rendered, a three-second ring
 * countdown runs, then opens `OnlineResultActivity` and finishes this screen. Pending loads are
 * dropped in `onStop` and restarted on resume while the loading or tip view is still showing.
 */
package com.nd.ele.android.exp.period.vp.online.result.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.ele.android.exp.common.utils.DateUtils;
import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.RingProgressBar;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.period.PeriodicResultAndExam;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.period.R;
import com.nd.ele.android.exp.period.vp.base.PeriodBaseCompatActivity;
import com.nd.ele.android.exp.period.vp.online.result.OnlineResultActivity;
import com.nd.ele.android.exp.period.vp.online.result.OnlineResultConfig;
import com.nd.hy.android.commons.data.Restore;

import java.io.Serializable;

public class OnlineScoreResultActivity extends PeriodBaseCompatActivity implements OnlineScoreResultContract.View {

    private static final String TAG = "OnlineScoreResultActivity";
    private static final String RESULT_CONFIG = "result_config";
    /**
     * Countdown length in milliseconds before auto-forwarding, also used as the maximum of the
     * ring progress.
     */
    private static final int TIMER = 3000;
    private ExpComSkinHeader mShHeader;
    private TextView mTvTimer;
    private RingProgressBar mRpbTimer;
    private ImageView mIvRain;
    private ImageView mScoreResultBackground;
    private TextView mTvScoreValue;
    private TextView mTvScoreUnit;
    private TextView mTvResultHint;
    private TextView mCurrentCount;
    private TextView mTvCostTime;
    private static final int HINT_COLOR_PASSED = 0xFFDD8200;
    private static final int HINT_COLOR_FAIL = 0xFFCA1919;

    /**
     * Must hold the launched config before `initPresenter` runs, because the presenter reads the
     * session id and answer time from it.
     */
    @Restore(RESULT_CONFIG)
    private Config mConfig;
    private LoadingAndTipView mViewLoadingAndTip;
    private OnlineScorePresenter mPresenter;

    private UserExamSession mUserExamSession;
    private CountDownTimer mCountDownTimer;
    /**
     * Set in `onPause` and cleared at the end of `onReadyResume`, so a reload is only considered
     * when the screen returns from a pause.
     */
    private boolean mIsOnPause;

    public OnlineScoreResultActivity() {
        super();
    }

    public static void launch(Context context, Config config) {

        // A null config is only logged and no screen is started, since the presenter could not
        // load without it.
        if (config == null) {
            ExpLog.e(TAG, "config == null");
            return;
        }

        Intent starter = new Intent(context, OnlineScoreResultActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable(RESULT_CONFIG, config);
        starter.putExtras(bundle);

        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ped_activity_online_score_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // Views are bound before the presenter starts because its callbacks touch them
        // immediately.
        initView();
        initPresenter();
    }

    private void initView() {
        this.mShHeader = (ExpComSkinHeader) findView(R.id.sh_header);
        this.mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        this.mRpbTimer = (RingProgressBar) findView(R.id.rpb_timer);
        this.mTvTimer = (TextView) findView(R.id.tv_timer);
        this.mIvRain = (ImageView) findView(R.id.iv_rain);
        this.mScoreResultBackground = (ImageView) findView(R.id.iv_score_result_background);
        this.mTvScoreValue = (TextView) findView(R.id.tv_score_value);
        this.mTvScoreUnit = (TextView) findView(R.id.tv_score_unit);
        this.mTvResultHint = (TextView) findView(R.id.tv_result_hint);
        this.mCurrentCount = (TextView) findView(R.id.tv_current_count);
        this.mTvCostTime = (TextView) findView(R.id.tv_cost_time);
    }

    protected void initPresenter() {

        DataLayer dataLayer = getDataLayer();

        mPresenter = new OnlineScorePresenter(dataLayer.getOnlineExamGatewayService(), this,
                SchedulerProvider.getInstance(), mConfig);
        mPresenter.start();
    }

    @Override
    protected void onReadyResume() {
        super.onReadyResume();

        // A load cancelled in `onStop` leaves the loading or tip view visible. Returning from a
        // pause in that state starts the load again; once the score is rendered, no reload is
        // triggered here.
        if (mIsOnPause) {
            if (mViewLoadingAndTip != null && mViewLoadingAndTip.getVisibility() == View.VISIBLE) {
                mPresenter.start();
            }
        }

        mIsOnPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsOnPause = true;
    }


    @Override
    public void onStop() {
        super.onStop();

        // Unsubscribing stops a pending load from calling back into a stopped screen.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a finished result was rendered. Cancelling it stops
        // `onFinish` from launching the result screen after this one is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(String msg) {
        // The header with its back action is shown only for errors, so the user can leave.
        // `refreshView` hides it again.
        mShHeader.bindBackAction(this);
        mShHeader.setVisibility(View.VISIBLE);
        // Tapping the tip retries the whole load by restarting the presenter.
        this.mViewLoadingAndTip.showTipView(R.drawable.ele_exp_ped_empty, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.start();
            }
        });
    }

    @Override
    public void refreshView(PeriodicResultAndExam resultAndExam) {
        mShHeader.setVisibility(View.GONE);

        UserExamSession userExamSession = resultAndExam.getUserExamSession();

        if (userExamSession != null) {
            // The status is checked again here because `refreshView` receives the result directly:
            // anything other than 2 forwards, and 2 renders the score.
            if (userExamSession.getStatus() != 2) {
                //未结束
                startResultActivity();
            } else {
                // Pass model 1 or 2 shows the accuracy followed by "%". Any other value shows the
                // score formatted by `NumberUtil` with 2, plus the score unit string.
                int passModel = mPresenter.getPassModel();
                //已完成
                if (passModel == 1 || passModel == 2) {
                    mTvScoreValue.setText(String.valueOf(userExamSession.getAccuracy()));
                    mTvScoreUnit.setText("%");
                } else {
                    mTvScoreValue.setText(NumberUtil.decimalFormatScore(userExamSession.getScore(), 2));
                    mTvScoreUnit.setText(R.string.ele_exp_ped_score_unit);
                }
                // For pass model 2 the pass/fail images and hint are left in their layout state.
                if (passModel != 2) {
                    showPassStatus(resultAndExam.getUserExamSession());
                }

                // For example, 8 correct of 10 questions gives "8/10".
                String currentCount = userExamSession.getCorrectQuestionNumber() + "/" + userExamSession.getTotalQuestionNumber();

                mCurrentCount.setText(currentCount);
                mTvCostTime.setText(DateUtils.formatRemainTime(getBaseContext(), userExamSession.getFixCostTime()));

                // The countdown is started only on this finished path; the forwarding paths never
                // reach it.
                startTimer();
            }
        }
    }


    private void showPassStatus(UserExamSession userExamSession) {
        if (null != userExamSession) {
            boolean isPass = userExamSession.isPassed();
            // Level 0 for passed and 1 for failed selects the state of both drawables. The hint
            // text and colour switch the same way.
            mIvRain.getDrawable().setLevel(isPass ? 0 : 1);
            mScoreResultBackground.getDrawable().setLevel(isPass ? 0 : 1);
            mTvResultHint.setTextColor(isPass ? HINT_COLOR_PASSED : HINT_COLOR_FAIL);
            mTvResultHint.setText(isPass ? R.string.ele_exp_ped_passed_hint : R.string.ele_exp_ped_fail_hint);
        }
    }

    private void startTimer() {
        // Ticks every 200 ms over the 3000 ms window, updating the number and the ring on each
        // tick.
        mCountDownTimer = new CountDownTimer(TIMER, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimer(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Forces the display to 0 and a full ring before leaving, since the last tick may
                // not land exactly on zero.
                updateTimer(0);
                startResultActivity();
            }
        };
        mCountDownTimer.start();
    }

    private void updateTimer(long millisUntilFinished) {
        // Rounds the remaining seconds up. For example, 2500 ms gives 2+1=3 and 1999 ms gives
        // 1+1=2; exactly 2000 ms also gives 3, and 0 or less gives 0.
        int time = millisUntilFinished <= 0 ? 0 : (int) (millisUntilFinished / 1000 + 1);
        this.mTvTimer.setText(String.valueOf(time));

        // Progress is the elapsed time; with 2500 ms remaining, the ring shows 500 of 3000.
        mRpbTimer.setProgress(TIMER - millisUntilFinished, TIMER);
    }

    @Override
    public void startResultActivity() {
        // Forwards the same session id and latest answer time with the restart button enabled.
        // `finish` then removes this screen, so Back does not return to the countdown.
        OnlineResultActivity.launch(this, new OnlineResultConfig.Builder()
                .setSessionId(mConfig.getSessionId())
                .setUserLatestAnswerTime(mConfig.getUserLatestAnswerTime())
                .setShowRestartBtn(true)
                .build());

        finish();
    }

    /**
     * Serializable so it can travel in the intent bundle. Its fields are set only through
     * `Builder`, and any field left unset stays null.
     */
    public static class Config implements Serializable {
        private String mSessionId;
        /**
         * A boxed `Long` that stays null if the builder never set it; it is passed on unchanged to
         * the result screen.
         */
        private Long mUserLatestAnswerTime;

        public String getSessionId() {
            return mSessionId;
        }

        public Long getUserLatestAnswerTime() {
            return mUserLatestAnswerTime;
        }

        public static class Builder {

            private String mSessionId;
            private Long mUserLatestAnswerTime;

            public Builder() {
            }

            public Config build() {
                Config config = new Config();
                config.mSessionId = mSessionId;
                config.mUserLatestAnswerTime = mUserLatestAnswerTime;

                return config;
            }

            public Builder setSessionId(String sessionId) {
                mSessionId = sessionId;
                return this;
            }

            public Builder setUserLatestAnswerTime(Long userLatestAnswerTime) {
                mUserLatestAnswerTime = userLatestAnswerTime;
                return this;
            }
        }
    }
}
