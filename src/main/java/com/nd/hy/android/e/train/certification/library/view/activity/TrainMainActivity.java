/*
 * Shows one training, fetched by id from TrainService, with its title, description and course
 * list, and lets the user choose all of its courses in one request. Both the first fetch and the
 * choose request go through load. Load keeps at most one subscription alive, runs the request on
 * the io scheduler and renders on the main thread. The last TrainInfo received is kept in mTrain.
 * It decides whether the choose button shows and what tapping a course does.
 */
package com.nd.hy.android.e.train.certification.library.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.hy.android.e.train.certification.brary.R;
import com.nd.hy.e.train.certification.data.model.TrainInfo;
import com.nd.hy.e.train.certification.data.service.TrainService;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 培训页面（页面 etraincert?trainId=）：培训的标题、简介与课程。选课后课程打开课程页面；
 * 未选课时打开课程之前发出 before_action_event（来源 trainSource），由培训认证组件提示先选课。
 */
public class TrainMainActivity extends AppCompatActivity {

    /**
     * Intent extra that carries the training id. It is read once in onCreate and also sent as
     * before_action_id.
     */
    public static final String EXTRA_TRAIN_ID = "trainId";
    /**
     * The course id is appended directly, so id 42 opens course?course_id=42 on the business
     * course component.
     */
    private static final String COURSE_PAGE = "cmp://com.nd.sdp.component.elearning-businesscourse/course?course_id=";

    private String mTrainId;
    /**
     * This stays null until the first response arrives, and chooseCourses returns early until
     * then.
     */
    private TrainInfo mTrain;
    private TextView mTvState;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_train_activity_main);
        // If the extra is missing this is null, and it is passed to the service unchanged.
        mTrainId = getIntent().getStringExtra(EXTRA_TRAIN_ID);
        mTvState = (TextView) findViewById(R.id.tv_train_state);
        findViewById(R.id.btn_choose_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCourses();
            }
        });
        // Loading starts immediately. The choose button does nothing until this response sets
        // mTrain.
        load(TrainService.getApi().getTrain(mTrainId));
    }

    private void chooseCourses() {
        if (mTrain == null) {
            return;
        }
        List<String> courseIds = new ArrayList<String>();
        // Every course of the loaded training is sent, not a user selection. The response replaces
        // mTrain through showTrain, just like the first load.
        for (TrainInfo.Course course : mTrain.getCourses()) {
            courseIds.add(course.getId());
        }
        load(TrainService.getApi().chooseCourses(mTrainId, courseIds));
    }

    private void load(Observable<TrainInfo> request) {
        // Unsubscribing the earlier request first means its late response can no longer overwrite
        // the newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mTvState.setText(R.string.ele_lesson_loading);
        mSubscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrainInfo>() {
                    @Override
                    public void call(TrainInfo train) {
                        showTrain(train);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A throwable without a message shows the text "null", because
                        // String.valueOf turns a null object into "null".
                        mTvState.setText(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    private void showTrain(TrainInfo train) {
        mTrain = train;
        mTvState.setText(train.isCourseChosen() ? R.string.ele_etc_course_chosen : R.string.ele_etc_choose_course_first);
        ((TextView) findViewById(R.id.tv_train_title)).setText(train.getTitle());
        ((TextView) findViewById(R.id.tv_train_description)).setText(train.getDescription());
        // The button is hidden once courses are chosen, so the choose request cannot be sent again
        // from this screen.
        findViewById(R.id.btn_choose_course).setVisibility(train.isCourseChosen() ? View.GONE : View.VISIBLE);
        LinearLayout courses = (LinearLayout) findViewById(R.id.ll_train_courses);
        // Clearing the rows first keeps a reload from adding them a second time.
        courses.removeAllViews();
        // The loop variable is final so that each click listener keeps its own course.
        for (final TrainInfo.Course course : train.getCourses()) {
            // Passing the parent with attachToRoot false applies its layout params without
            // attaching the view; addView below attaches it.
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.e_train_item_course, courses, false);
            item.setText(course.getTitle());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCourse(course);
                }
            });
            courses.addView(item);
        }
    }

    private void openCourse(TrainInfo.Course course) {
        // The branch reads mTrain at click time, so it follows the latest response.
        if (mTrain.isCourseChosen()) {
            AppFactory.instance().goPage(this, COURSE_PAGE + course.getId());
        } else {
            MapScriptable<String, Object> param = new MapScriptable<String, Object>();
            param.put("before_action_source", "trainSource");
            param.put("before_action_id", mTrainId);
            // The source "trainSource" and the training id tell the event's receiver which
            // training asked. Nothing here waits for a reply.
            AppFactory.instance().triggerEvent(this, "before_action_event", param);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing here stops a pending response from updating the views of a destroyed
        // activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
