/*
 * Lists a course's knowledge points and opens the start-exercise screen for the one tapped.
 * afterCreate reads the course id, binds a RecyclerView to an adapter that shares the mData list,
 * then calls loadData. loadData waits for the ELE_EXERCISE lazy init to report ready, fetches the
 * points from the gateway, then replaces mData in place and refreshes. A tap finds its point in
 * mData by position. startExercise then fetches the user's stats for that knowledge point before
 * launching StartExerciseActivity.
 */
package com.nd.ele.exercise.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.ele.android.view.base.lazy.LazyInitManager;
import com.nd.ele.exercise.R;
import com.nd.ele.exercise.adapter.KnowledgeAdapter;
import com.nd.ele.exercise.config.Constants;
import com.nd.ele.exercise.listener.OnItemClickListener;
import com.nd.ele.exercise.model.CourseKonwledge;
import com.nd.ele.exercise.model.ExerciseInfo;
import com.nd.ele.exercise.model.StartExerciseParam;
import com.nd.ele.exercise.model.UserCourseTagStat;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.smartcan.accountclient.UCManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The course's knowledge points with their question counts; a tap opens the start-exercise screen
 * for that point with the user's wrong questions and unfinished exercise.
 */
public class KnowledgeFragment extends BaseFragment {

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private final List<CourseKonwledge> mData = new ArrayList<CourseKonwledge>();
    private KnowledgeAdapter mAdapter;
    private View mTvEmpty;
    /**
     * From the COURSE_ID argument; used by both the list request and the stat request.
     */
    private String mCourseId;

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exercise_fragment_knowledge;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mCourseId = getArguments().getString(Constants.COURSE_ID);
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvKnowledge = (RecyclerView) findViewById(R.id.rv_knowledge);
        rvKnowledge.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new KnowledgeAdapter(getActivity(), mData);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions line up with mData because the adapter was built on that same list.
                startExercise(mData.get(position));
            }
        });
        rvKnowledge.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // The fetch starts only when the ready observable emits, once per emission; the emitted
        // Boolean itself is not checked.
        LazyInitManager.getReadyObservable(Constants.ELE_EXERCISE)
                .flatMap(new Func1<Boolean, Observable<List<CourseKonwledge>>>() {
                    @Override
                    public Observable<List<CourseKonwledge>> call(Boolean ready) {
                        return ServiceManager.INSTANCE.getGatewayClient().getCourseKnowledge(mCourseId);
                    }
                })
                .compose(this.<List<CourseKonwledge>>applyIoSchedulers())
                .subscribe(new Action1<List<CourseKonwledge>>() {
                    @Override
                    public void call(List<CourseKonwledge> knowledges) {
                        // Clearing first means a null list from the server shows as empty instead
                        // of leaving stale points.
                        mData.clear();
                        if (knowledges != null) {
                            mData.addAll(knowledges);
                        }
                        // The empty view shows exactly when no points are left to list.
                        mTvEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the empty view is shown and a retry message appears, but mData
                        // is not cleared, so earlier points stay in the list.
                        mTvEmpty.setVisibility(View.VISIBLE);
                        showMessage(R.string.ele_exercise_exercise_load_fail_retry);
                    }
                });
    }

    /**
     * A point without questions only says so.
     */
    private void startExercise(final CourseKonwledge item) {
        // A point with zero or fewer questions gets only a message, and no request is made.
        if (item.getQuestionCount() <= 0) {
            showMessage(R.string.ele_exercise_exercise_count_zero);
            return;
        }
        // Stats are requested for the current user, this course, the knowledge tag type and the
        // point's id as the tag value.
        ServiceManager.INSTANCE.getApiClient().getUserCourseTagStat(UCManager.getInstance().getCurrentUserId(), mCourseId,
                ExerciseMapUtil.getTagType(ExerciseMapUtil.TAG_TYPE_KNOWLEDGE), item.getId())
                .compose(this.<UserCourseTagStat>applyIoSchedulers())
                .subscribe(new Action1<UserCourseTagStat>() {
                    @Override
                    public void call(UserCourseTagStat stat) {
                        ExerciseInfo lastExercise = stat.getLastExerciseInfo();
                        // An earlier exercise is passed on only when ExerciseMapUtil counts its
                        // status as available; otherwise null is sent.
                        if (lastExercise != null && !ExerciseMapUtil.isExerciseAvailable(lastExercise.getStatus())) {
                            lastExercise = null;
                        }
                        // The param takes, in order: tag type, point id, point title, wrong count
                        // from the stats, the point's question count, course id and the last
                        // exercise.
                        StartExerciseActivity.startActivity(getActivity(), new StartExerciseParam(ExerciseMapUtil.TAG_TYPE_KNOWLEDGE,
                                item.getId(), item.getTitle(), stat.getWrongQuestionCount(), item.getQuestionCount(),
                                mCourseId, lastExercise));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If the stats cannot be loaded, only a message appears and no screen
                        // opens.
                        showMessage(R.string.ele_exercise_exercise_load_fail_retry);
                    }
                });
    }
}
