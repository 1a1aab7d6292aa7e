/*
 * Shows the result of one session. afterCreate wires the analysis button to the standard analysis
 * container for the config's session and shows the restart button only when the config allows it,
 * then calls load. load fetches the result together with its exam on the io scheduler, and show
 * fills the views on the ui scheduler. An error offers a retry that calls load again, and
 * onDestroy cancels the running request.
 */
package com.nd.ele.android.exp.period.vp.online.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.ele.android.exp.common.utils.DateUtils;
import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerActivity;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerConfig;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.period.PeriodicResultAndExam;
import com.nd.ele.android.exp.period.R;
import com.nd.ele.android.exp.period.vp.base.PeriodBaseCompatActivity;
import com.nd.ele.android.exp.period.vp.director.PeriodDramaAnalyseDirector;
import com.nd.hy.android.commons.data.Restore;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The full result of an online exam session: score (or accuracy), passed or not, right answers,
 * time used; the analysis of the answers, and taking the exam again (back to its prepare screen).
 */
public class OnlineResultActivity extends PeriodBaseCompatActivity {

    private static final String RESULT_CONFIG = "result_config";

    /**
     * Filled from the intent extra stored under the same key that launch uses.
     */
    @Restore(RESULT_CONFIG)
    private OnlineResultConfig mConfig;

    private LoadingAndTipView mViewLoadingAndTip;
    /**
     * Replaced by each load, so onDestroy cancels the latest request.
     */
    private Subscription mSubscription;

    public static void launch(Context context, OnlineResultConfig config) {
        Intent intent = new Intent(context, OnlineResultActivity.class);
        intent.putExtra(RESULT_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ped_activity_online_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((ExpComSkinHeader) findView(R.id.sh_header)).bindBackAction(this);
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        findView(R.id.btn_analyse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandardAnalyseContainerActivity.launch(OnlineResultActivity.this, new StandardAnalyseContainerConfig.Builder()
                        .setSessionId(mConfig.getSessionId())
                        .setDramaDirectorClass(PeriodDramaAnalyseDirector.class).build());
            }
        });
        View btnRestart = findView(R.id.btn_restart);
        // Hidden unless the config asks for it; the builder's default is false.
        btnRestart.setVisibility(mConfig.isShowRestartBtn() ? View.VISIBLE : View.GONE);
        btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen, so the back stack shows again whatever screen opened
                // it.
                finish();
            }
        });
        load();
    }

    private void load() {
        mViewLoadingAndTip.showLoadingView();
        // The latest answer time is passed to the gateway as given, null included.
        mSubscription = getDataLayer().getOnlineExamGatewayService()
                .getResultAndExam(mConfig.getSessionId(), mConfig.getUserLatestAnswerTime())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<PeriodicResultAndExam>() {
                    @Override
                    public void call(PeriodicResultAndExam resultAndExam) {
                        mViewLoadingAndTip.dismissLoadingView();
                        show(resultAndExam);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mViewLoadingAndTip.showTipView(R.drawable.ele_exp_ped_empty, throwable.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                load();
                            }
                        });
                    }
                });
    }

    private void show(PeriodicResultAndExam resultAndExam) {
        // show requires the result to carry a session, since its fields are read without a check.
        UserExamSession session = resultAndExam.getUserExamSession();
        // A missing exam counts as pass model 0. Pass models 1 and 2 show the accuracy with a
        // percent sign, for example "75%"; any other model shows the score with two decimals and
        // the score unit.
        int passModel = resultAndExam.getExam() == null ? 0 : resultAndExam.getExam().getPassModel();
        ((TextView) findView(R.id.tv_score_value)).setText(passModel == 1 || passModel == 2
                ? session.getAccuracy() + "%" : NumberUtil.decimalFormatScore(session.getScore(), 2) + " " + getString(R.string.ele_exp_ped_score_unit));
        ((TextView) findView(R.id.tv_result_hint)).setText(session.isPassed() ? R.string.ele_exp_ped_passed_hint : R.string.ele_exp_ped_fail_hint);
        ((TextView) findView(R.id.tv_current_count)).setText(session.getCorrectQuestionNumber() + "/" + session.getTotalQuestionNumber());
        ((TextView) findView(R.id.tv_cost_time)).setText(DateUtils.formatRemainTime(this, session.getFixCostTime()));
    }

    @Override
    protected void onDestroy() {
        // Null when afterCreate has not run.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
