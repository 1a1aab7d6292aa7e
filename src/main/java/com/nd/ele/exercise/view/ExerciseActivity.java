/*
 * Course exercise home: it shows the course title, hosts a KnowledgeFragment for the course's
 * knowledge points and starts a smart exercise on a tap. startActivity packs the course id and
 * title as intent extras, which onCreate reads. The smart exercise waits for the component to be
 * ready, creates a session and hands it to StartExerciseUtil. The subscription is kept so that
 * onDestroy can cancel it.
 */
package com.nd.ele.exercise.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.ele.android.view.base.lazy.LazyInitManager;
import com.nd.ele.exercise.R;
import com.nd.ele.exercise.config.Constants;
import com.nd.ele.exercise.model.ExerciseSession;
import com.nd.ele.exercise.model.JumpExerciseParam;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.service.protocol.ErrorEntry;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.ele.exercise.utils.ParamConvertUtil;
import com.nd.ele.exercise.utils.StartExerciseUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The exercise course's home: a smart practice of the whole course, and the course's knowledge
 * points to practise one by one.
 */
public class ExerciseActivity extends AppCompatActivity {

    private String mCourseId;
    private TextView mTvSmartExercise;
    private Subscription mSmartSubscription;

    public static void startActivity(Context context, String courseId, String title) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra(Constants.COURSE_ID, courseId);
        intent.putExtra(Constants.COURSE_TITLE, title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_exercise_activity_exercise);
        mCourseId = getIntent().getStringExtra(Constants.COURSE_ID);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(Constants.COURSE_TITLE));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSmartExercise = (TextView) findViewById(R.id.tv_smart_exercise);
        mTvSmartExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSmartExercise();
            }
        });
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new KnowledgeFragment();
            Bundle args = new Bundle();
            // Passing the course id as arguments keeps it across recreation, which a constructor
            // field would not.
            args.putString(Constants.COURSE_ID, mCourseId);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_knowledge, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending request from calling back into a destroyed activity.
        if (mSmartSubscription != null) {
            mSmartSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Ten questions the server picks from the whole course; the smart report follows.
     */
    private void startSmartExercise() {
        // The button stays disabled until the request succeeds or fails. Repeated taps therefore
        // cannot start a second session or replace mSmartSubscription while one is running.
        mTvSmartExercise.setEnabled(false);
        // The session request is chained after the readiness observable, so it is sent only once
        // the exercise component's deferred start-up has emitted.
        mSmartSubscription = LazyInitManager.getReadyObservable(Constants.ELE_EXERCISE)
                .flatMap(new Func1<Boolean, Observable<ExerciseSession>>() {
                    @Override
                    public Observable<ExerciseSession> call(Boolean ready) {
                        return ServiceManager.INSTANCE.getApiClient().createSession(ParamConvertUtil.getSmartExerciseParam(mCourseId));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ExerciseSession>() {
                    @Override
                    public void call(ExerciseSession session) {
                        mTvSmartExercise.setEnabled(true);
                        // The course id also serves as the tag value, since the smart exercise
                        // covers the whole course.
                        StartExerciseUtil.startExercise(ExerciseActivity.this, new JumpExerciseParam(StartExerciseUtil.EXERCISE_RESPONSE,
                                session.getSessionId(), mCourseId, ExerciseMapUtil.getTagType(ExerciseMapUtil.TAG_TYPE_SMART), mCourseId));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mTvSmartExercise.setEnabled(true);
                        // An ErrorEntry means the server answered with its error body (see
                        // ServiceManager), shown as no exercise available. Any other failure, such
                        // as a network error, asks the user to retry.
                        Toast.makeText(ExerciseActivity.this, throwable instanceof ErrorEntry
                                ? R.string.ele_exercise_exercise_no_exercise_choose_other
                                : R.string.ele_exercise_exercise_load_fail_retry, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
