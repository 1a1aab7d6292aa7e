/*
 * Lists a course's knowledge points in a flat RecyclerView and opens the exercise screen for the
 * point that is tapped. Each resume loads the list unless a refresh is already showing, and the
 * swipe-to-refresh spinner serves as the busy indicator both for list loads and for the per-item
 * stats request. A tap checks the point's question count, fetches the user's stats for that point
 * with tag type 2, and passes them with the point's title to the start screen.
 */
package com.nd.hy.android.lesson.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.nd.ele.exercise.adapter.KnowledgeAdapter;
import com.nd.ele.exercise.listener.OnItemClickListener;
import com.nd.ele.exercise.model.CourseKonwledge;
import com.nd.ele.exercise.model.ExerciseInfo;
import com.nd.ele.exercise.model.StartExerciseParam;
import com.nd.ele.exercise.model.UserCourseTagStat;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.ele.exercise.view.StartExerciseActivity;
import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.core.views.base.BaseCourseFragment;
import com.nd.hy.android.lesson.utils.ToastUtil;
import com.nd.hy.android.lesson.view.CommonStateView;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 知识点
 */
public class ExerciseKnowledgeFragment extends BaseCourseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout srl;
    private KnowledgeAdapter adapter;
    /**
     * The same reference is handed to the adapter and refilled in place by remoteData, so adapter
     * positions index directly into it.
     */
    private List<CourseKonwledge> mData = new ArrayList<>();
    private CommonStateView mCommonState;
    private NestedScrollView mCommonStateLayout;

    private String courseId;


    /**
     * The id is stored under "course_id", the key that restoreData reads back.
     */
    public static ExerciseKnowledgeFragment newInstance(String coureseId) {
        ExerciseKnowledgeFragment fragment = new ExerciseKnowledgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", coureseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstCreate(Bundle savedInstanceState) {
        // courseId must be read before any request, and the views and adapter must exist before
        // listeners are bound.
        restoreData();
        findViews();
        initRecyclerView();
        bindListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.e_lesson_exercise_fragment_exercise_list;
    }

    @Override
    public void onReadyResume() {
        super.onReadyResume();
        // Every resume asks for a reload; autoGetData skips it while a refresh is already showing.
        autoGetData();
    }

    private void restoreData() {
        courseId = getArguments().getString("course_id");
    }

    private void findViews() {
        recyclerView = findViewCall(R.id.recyclerView);
        srl = findViewCall(R.id.srl);
        mCommonState = findViewCall(R.id.ele_common_state);
        mCommonStateLayout = findViewCall(R.id.note_state_layout);

    }

    private void initRecyclerView() {
        adapter = new KnowledgeAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        srl.setColorSchemeResources(R.color.color14);

    }

    private void bindListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startExercise(position);
            }
        });

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                remoteData();
            }
        });
    }

    /**
     * A count of zero or less only shows a toast. Otherwise the spinner is shown and stats are
     * requested with tag type 2, matching the type 2 passed in StartExerciseParam.
     */
    private void startExercise(int position) {
        final CourseKonwledge item = mData.get(position);
        if (item.getQuestionCount() <= 0) {
            //数目为0不允许进入练习页面
            ToastUtil.showSignToast(R.string.ele_exercise_exercise_count_zero);
        } else {
            startRefresh();

            ServiceManager.INSTANCE.getApiClient().getUserCourseTagStat(Long.parseLong
                            (UCManagerUtil.getUserId()), courseId,
                    ExerciseMapUtil.getTagType(2), item.getId())
                    .compose(this.<UserCourseTagStat>applyIoSchedulers())
                    .subscribe(new Action1<UserCourseTagStat>() {
                        @Override
                        public void call(UserCourseTagStat userCourseTagStat) {
                            onRefreshComplete();
                            ExerciseInfo exerciseInfo = userCourseTagStat.getLastExerciseInfo();
                            if (exerciseInfo != null && ExerciseMapUtil.isExerciseAvailable(exerciseInfo.getStatus())) {

                            } else {
                                // Only a last exercise whose status passes isExerciseAvailable is
                                // forwarded; otherwise null is passed on.
                                exerciseInfo = null;
                            }
                            // The knowledge point's title fills the name slot of the parameter.
                            StartExerciseActivity.startActivity(getActivity(), new
                                    StartExerciseParam(2, item.getId(), item.getTitle(),
                                    userCourseTagStat.getWrongQuestionCount(), item.getQuestionCount(),
                                    courseId,exerciseInfo));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onRefreshComplete();
                            // The activity check guards against the fragment being detached before
                            // the error arrives.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private void autoGetData() {
        // Deferred to the spinner's message queue, and the isRefreshing check keeps a
        // pull-to-refresh or earlier load from being doubled.
        srl.post(new Runnable() {
            @Override
            public void run() {
                if (!srl.isRefreshing()) {
                    startRefresh();
                    remoteData();
                }
            }
        });
    }

    /**
     * The returned list becomes the rows directly. A null or empty result shows the empty-state
     * view, while a failure only hides the spinner and keeps the current rows.
     */
    private void remoteData() {
        ServiceManager.INSTANCE.getGatewayClient().getCourseKnowledge(courseId)
                .compose(this.<List<CourseKonwledge>>applyIoSchedulers())
                .subscribe(new Action1<List<CourseKonwledge>>() {
                    @Override
                    public void call(List<CourseKonwledge> courseKonwledges) {
                        onRefreshComplete();
                        mData.clear();
                        if (courseKonwledges==null||courseKonwledges.isEmpty()) {
                            mCommonStateLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mCommonState.showEmpty();

                        } else {
                            mData.addAll(courseKonwledges);
                            mCommonStateLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        }
                        adapter.setData(mData);
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onRefreshComplete();

                    }
                });
    }


    /**
     * The spinner state is shared by list loads and exercise-start requests, and autoGetData reads
     * it to decide whether to load.
     */
    private void startRefresh() {
        srl.setRefreshing(true);
    }

    private void onRefreshComplete() {
        srl.setRefreshing(false);
    }
}
