/*
 * Shows the result screen for a smart practice, reusing every step of ExerciseResultActivity but
 * feeding it a SmartResultParam. onCreate reads that param before the parent's onCreate runs,
 * because the parent calls the overridden getters there to start its result request. When the
 * parent hands over a loaded result, showResult draws it and then asks for the user's statistics
 * across the whole course. It uses the smart tag type, with the course id as the tag value, and
 * fills in a course-stat line when they arrive.
 */
package com.nd.ele.exercise.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.ele.exercise.R;
import com.nd.ele.exercise.config.Constants;
import com.nd.ele.exercise.model.ExerciseResult;
import com.nd.ele.exercise.model.SmartResultParam;
import com.nd.ele.exercise.model.UserCourseTagStat;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.smartcan.accountclient.UCManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The smart report of a smart practice: its result, and where the user stands in the whole course
 * (questions done, wrong ones).
 */
public class ExerciseReportActivity extends ExerciseResultActivity {

    /**
     * Set in onCreate before super.onCreate; every data getter below reads it, so none may run
     * earlier.
     */
    private SmartResultParam mParam;

    public static void startActivity(Context context, SmartResultParam param) {
        Intent intent = new Intent(context, ExerciseReportActivity.class);
        intent.putExtra(Constants.REQUEST_REPORT_PARAM, param);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay above super.onCreate: the parent calls getSessionId and getLatestTime while
        // creating. The parent's own param, read under REQUEST_RESULT_PARAM, is null here, which
        // is fine only because all five data getters are overridden.
        mParam = (SmartResultParam) getIntent().getSerializableExtra(Constants.REQUEST_REPORT_PARAM);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showResult(ExerciseResult result) {
        super.showResult(result);
        // Runs only after a successful result load, since it is reached through showResult. The
        // request is for the current user, this course, the smart tag type and the course id as
        // value.
        ServiceManager.INSTANCE.getApiClient().getUserCourseTagStat(UCManager.getInstance().getCurrentUserId(), getCourseId(),
                getTagType(), getTagValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserCourseTagStat>() {
                    @Override
                    public void call(UserCourseTagStat stat) {
                        TextView tvCourseStat = (TextView) findViewById(R.id.tv_course_stat);
                        tvCourseStat.setVisibility(View.VISIBLE);
                        // The format receives done, total and wrong question counts in that order.
                        tvCourseStat.setText(getString(R.string.ele_exercise_course_stat, stat.getDoneQuestionCount(),
                                stat.getQuestionCount(), stat.getWrongQuestionCount()));
                    }
                }, new Action1<Throwable>() {
                    // A failed stat request is ignored: the result stays on screen and the stat
                    // line is left as the layout defines it.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    protected int getTitleId() {
        return R.string.ele_exercise_report_title;
    }

    @Override
    protected String getSessionId() {
        return mParam.getSessionId();
    }

    @Override
    protected String getLatestTime() {
        return mParam.getLatestTime();
    }

    @Override
    protected String getCourseId() {
        return mParam.getCourseId();
    }

    @Override
    protected String getTagType() {
        return ExerciseMapUtil.getTagType(ExerciseMapUtil.TAG_TYPE_SMART);
    }

    @Override
    protected String getTagValue() {
        // Using the course id as the tag value makes the stat cover the whole course rather than
        // one point.
        return mParam.getCourseId();
    }
}
