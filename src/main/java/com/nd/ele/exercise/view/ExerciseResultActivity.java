/*
 * Displays a practice's accuracy, correct count and time used, and lets the user open its
 * analysis. onCreate binds the layout and title, and wires back and done to finish. The analyse
 * button opens the exercise in analysis mode. onCreate then requests the result on the IO
 * scheduler and delivers it to showResult on the main thread. Subclasses change what is loaded and
 * shown by overriding the protected getters and showResult. Because the getters are called inside
 * onCreate, a subclass must have its data ready before calling super.onCreate. The pending request
 * is cancelled in onDestroy.
 */
package com.nd.ele.exercise.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.nd.ele.android.exp.common.utils.DateUtils;
import com.nd.ele.exercise.R;
import com.nd.ele.exercise.config.Constants;
import com.nd.ele.exercise.model.ExerciseResult;
import com.nd.ele.exercise.model.JumpExerciseParam;
import com.nd.ele.exercise.model.RequestResultParam;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.utils.StartExerciseUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The result of a handed-in practice: share right, right answers, time used, and its analysis.
 */
public class ExerciseResultActivity extends AppCompatActivity {

    /**
     * Only the default getters read this; it is null when the intent has no REQUEST_RESULT_PARAM
     * extra.
     */
    private RequestResultParam mParam;
    /**
     * Kept so onDestroy can cancel the request and stop its callbacks from touching views of a
     * finished activity.
     */
    private Subscription mSubscription;

    public static void startActivity(Context context, RequestResultParam param) {
        Intent intent = new Intent(context, ExerciseResultActivity.class);
        intent.putExtra(Constants.REQUEST_RESULT_PARAM, param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_exercise_activity_result);
        // Read after setContentView but before any getter is called below.
        mParam = (RequestResultParam) getIntent().getSerializableExtra(Constants.REQUEST_RESULT_PARAM);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleId());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_analyse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analysis param is built at click time from the getters: mode
                // EXERCISE_ANALYSE, then session id, course id, tag type and tag value.
                StartExerciseUtil.startExercise(ExerciseResultActivity.this, new JumpExerciseParam(StartExerciseUtil.EXERCISE_ANALYSE,
                        getSessionId(), getCourseId(), getTagType(), getTagValue()));
            }
        });
        // Work runs on the IO scheduler and results come back on the main thread, so both
        // callbacks may update views directly.
        mSubscription = ServiceManager.INSTANCE.getApiClient().getExerciseResult(getSessionId(), getLatestTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ExerciseResult>() {
                    @Override
                    public void call(ExerciseResult result) {
                        showResult(result);
                    }
                }, new Action1<Throwable>() {
                    // On failure only the accuracy view changes, to the load-failed text; the
                    // other fields stay as laid out, and nothing retries.
                    @Override
                    public void call(Throwable throwable) {
                        ((TextView) findViewById(R.id.tv_accuracy)).setText(R.string.ele_exercise_exercise_load_fail_retry);
                    }
                });
    }

    /**
     * Called on the main thread with a loaded result; overriders call super first so these three
     * fields are always filled. Cost time is formatted by DateUtils.formatRemainTime.
     */
    protected void showResult(ExerciseResult result) {
        ((TextView) findViewById(R.id.tv_accuracy)).setText(getString(R.string.ele_exercise_accuracy, result.getAccuracy()));
        ((TextView) findViewById(R.id.tv_correct_count)).setText(getString(R.string.ele_exercise_correct_count,
                result.getCorrectCount(), result.getQuestionCount()));
        ((TextView) findViewById(R.id.tv_cost_time)).setText(getString(R.string.ele_exercise_cost_time,
                DateUtils.formatRemainTime(this, result.getCostTime())));
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate ended before the request was started.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected int getTitleId() {
        return R.string.ele_exercise_result_title;
    }

    protected String getSessionId() {
        return mParam.getSessionId();
    }

    protected String getLatestTime() {
        return mParam.getLatestTime();
    }

    protected String getCourseId() {
        return mParam.getCourseId();
    }

    protected String getTagType() {
        return mParam.getTagType();
    }

    protected String getTagValue() {
        return mParam.getTagValue();
    }
}
