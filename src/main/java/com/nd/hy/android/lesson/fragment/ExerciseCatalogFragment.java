/*
 * Shows a course's exercise catalog as an expandable tree flattened into one RecyclerView list,
 * with the swipe-to-refresh spinner doubling as the busy indicator. Each resume loads the catalog
 * unless a refresh is already running, and the root node's children become the top-level rows, or
 * an empty-state view is shown instead. Tapping a row's left icon either splices that node's
 * children into or out of the shared list, or, for a non-expandable node, starts an exercise by
 * fetching the user's stats for that chapter and opening the exercise screen. An event-bus
 * receiver, registered on first create and unregistered on destroy, scrolls the list to a chapter
 * by id.
 */
package com.nd.hy.android.lesson.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.nd.ele.exercise.adapter.CatalogAdapter;
import com.nd.ele.exercise.listener.OnExerciseItemListener;
import com.nd.ele.exercise.listener.OnItemClickListener;
import com.nd.ele.exercise.model.CourseCatalog;
import com.nd.ele.exercise.model.ExerciseInfo;
import com.nd.ele.exercise.model.StartExerciseParam;
import com.nd.ele.exercise.model.UserCourseTagStat;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.ele.exercise.view.StartExerciseActivity;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.core.views.base.BaseCourseFragment;
import com.nd.hy.android.lesson.utils.SelectedChapterUtil;
import com.nd.hy.android.lesson.utils.ToastUtil;
import com.nd.hy.android.lesson.view.CommonStateView;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 课程目录
 */
public class ExerciseCatalogFragment extends BaseCourseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout srl;
    private CommonStateView mCommonState;
    private NestedScrollView mCommonStateLayout;
    private CatalogAdapter adapter;
    /**
     * The same list reference is given to the adapter here and again through setData after each
     * change, and expand/collapse edits it in place, so adapter positions index straight into it.
     */
    private List<CourseCatalog> mData = new ArrayList<>();
    private String courseId;

    /**
     * The id is stored under "course_id", the key restoreData reads back, so it lives in the
     * fragment arguments rather than a field.
     */
    public static ExerciseCatalogFragment newInstance(String coureseId) {
        ExerciseCatalogFragment fragment = new ExerciseCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", coureseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstCreate(Bundle savedInstanceState) {
        // Order matters: courseId must be set before any request, the views must be found before
        // the adapter is attached, and the adapter must exist before listeners are bound to it.
        restoreData();
        findViews();
        initRecyclerView();
        bindListener();
        EventBus.registerAnnotatedReceiver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregisterAnnotatedReceiver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e_lesson_exercise_fragment_exercise_list;
    }

    @Override
    public void onReadyResume() {
        super.onReadyResume();
        // Every resume asks for a reload; autoGetData skips it while the spinner is already
        // showing.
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
        adapter = new CatalogAdapter(getActivity(), mData);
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

        adapter.setOnExerciseItemListener(new OnExerciseItemListener() {
            @Override
            public void onLeftIconClick(int position) {
                CourseCatalog thisData = mData.get(position);
                if (!thisData.isScalable()) {
                    //不可展开，直接跳转练习界面
                    startExercise(position);
                } else {
                    //可展开，展开或关闭子章节
                    int curDepth = thisData.getDepth();

                    // Collapsing removes every following row deeper than this node, since
                    // descendants always sit contiguously after their parent. Example: parent at 2
                    // with depth 0, rows 3 and 4 at depth 1, row 5 at depth 2, row 6 at depth 0:
                    // rows 3 to 5 are removed and notifyItemRangeRemoved(3, 3) is sent.
                    if (thisData.isExpand()) {
                        thisData.setExpand(!thisData.isExpand());
                        int pos = position;
                        List<CourseCatalog> temps = new ArrayList<>();
                        while (++pos < mData.size()) {
                            CourseCatalog nowData = mData.get(pos);
                            if (nowData.getDepth() > curDepth) {
                                // Descendants are marked collapsed so that re-expanding the parent
                                // later shows only its direct children.
                                nowData.setExpand(false);
                                temps.add(nowData);
                            } else {
                                break;
                            }
                        }
                        mData.removeAll(temps);
                        adapter.setData(mData);
                        // The parent row itself is refreshed so it redraws its new expand state.
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemRangeRemoved(position + 1, temps.size());
                    } else {
                        thisData.setExpand(!thisData.isExpand());
                        // Only direct children are inserted, with depth set one below the parent.
                        // Example: a depth-1 node at position 4 with 3 children gives them depth 2
                        // at positions 5 to 7, then notifyItemRangeInserted(5, 3).
                        for (CourseCatalog child : thisData.getChild()) {
                            child.setDepth(curDepth + 1);
                        }
                        mData.addAll(position + 1, thisData.getChild());
                        adapter.setData(mData);
                        adapter.notifyItemChanged(position);
                        adapter.notifyItemRangeInserted(position + 1, thisData.getChild().size());

                    }
                }
                // After either branch, the top-level chapter that contains the tapped row is
                // recorded.
                SelectedChapterUtil.selectChapter(findFirstChapter(position));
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
     * Only the rows currently in the list are searched, so a chapter hidden inside a collapsed
     * node is not found and nothing scrolls; the first matching id wins.
     */
    @ReceiveEvents(name = "com.nd.hy.android.platform.course.ListViewScrollToPosition")
    private void scrollToPosition(MapScriptable data) {
        if (data != null) {
            String chapterId = (String) data.get("chapter_id");
            for (int i = 0; i < mData.size(); i++) {
                CourseCatalog node = mData.get(i);
                if (node.getId().equals(chapterId)) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }

    }

    /**
     * A count of zero or less only shows a toast; otherwise the spinner is shown and the user's
     * stats for this chapter are requested with tag type 1, matching the type 1 later passed in
     * StartExerciseParam.
     */
    private void startExercise(int position) {
        final CourseCatalog item = mData.get(position);
        if (item.getQuestionCount() <= 0) {
            //数目为0不允许进入练习页面
            ToastUtil.showSignToast(R.string.ele_exercise_exercise_count_zero);
        } else {
            startRefresh();
            ServiceManager.INSTANCE.getApiClient().getUserCourseTagStat(Long.parseLong
                            (UCManagerUtil.getUserId()), courseId,
                    ExerciseMapUtil.getTagType(1), item.getId())
                    .compose(this.<UserCourseTagStat>applyIoSchedulers())
                    .subscribe(new Action1<UserCourseTagStat>() {
                        @Override
                        public void call(UserCourseTagStat userCourseTagStat) {
                            onRefreshComplete();
                            ExerciseInfo exerciseInfo = userCourseTagStat.getLastExerciseInfo();
                            if (exerciseInfo != null && ExerciseMapUtil.isExerciseAvailable(exerciseInfo
                                    .getStatus())) {

                            } else {
                                // Only a last exercise whose status passes isExerciseAvailable is
                                // forwarded; a missing or unavailable one is passed on as null.
                                exerciseInfo = null;
                            }
                            StartExerciseActivity.startActivity(getActivity(), new
                                    StartExerciseParam(1, item.getId(), item.getName(),
                                    userCourseTagStat.getWrongQuestionCount(), item.getQuestionCount(),
                                    courseId, exerciseInfo));

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The activity check guards against the fragment being detached by the
                            // time the response arrives.
                            onRefreshComplete();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        // This runs whether or not the request was made, so the selected chapter updates even for
        // an empty chapter.
        SelectedChapterUtil.selectChapter(findFirstChapter(position));
    }

    /**
     * Scans backward to the nearest depth-0 row, which is the top-level ancestor because children
     * always follow their parents. Example: rows A(0), A1(1), A1a(2) and position 2 return A's id;
     * null is returned if no depth-0 row lies at or above the position.
     */
    private String findFirstChapter(int postion) {
        for (int i = postion; i >= 0; i--) {
            CourseCatalog courseCatalog = mData.get(i);
            if (courseCatalog.getDepth() == 0) {
                return courseCatalog.getId();
            }
        }
        return null;

    }

    private void autoGetData() {
        // Deferred to the spinner's message queue, and the isRefreshing check stops a second load
        // while a pull-to-refresh or earlier load is still running.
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
     * A successful load replaces the whole list, which also drops any expanded state, hence
     * notifyDataSetChanged. A failure only hides the spinner and leaves the list and visibility as
     * they were.
     */
    private void remoteData() {
        ServiceManager.INSTANCE.getGatewayClient().getCourseCatalog(courseId)
                .compose(this.<CourseCatalog>applyIoSchedulers())
                .subscribe(new Action1<CourseCatalog>() {
                    @Override
                    public void call(CourseCatalog courseCatalog) {
                        onRefreshComplete();
                        mData.clear();
                        List<CourseCatalog> child = courseCatalog.getChild();
                        if (child == null || child.isEmpty()) {
                            mCommonStateLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mCommonState.showEmpty();
                        } else {
                            mData.addAll(child);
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
     * The same spinner marks both catalog loads and exercise-start requests, and autoGetData reads
     * its state to decide whether to load.
     */
    private void startRefresh() {
        srl.setRefreshing(true);
    }

    private void onRefreshComplete() {
        srl.setRefreshing(false);
    }

}
