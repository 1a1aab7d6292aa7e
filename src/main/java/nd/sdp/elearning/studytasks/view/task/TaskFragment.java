/*
 * Shows the learning tasks of one status as a RecyclerView list, with pull-down refresh, pull-up
 * paging, and an overlay for loading, empty and error states. afterCreate sets up the views and
 * then initPresenter asks the presenter for cached database rows and for page 0 from the remote
 * source. The presenter answers through the TaskContract.View callbacks, such as
 * onTaskListsLoaded, showErr and completeRefresh. The row binder TaskIntermediary holds the same
 * list as this fragment. So each load changes that list in place and then notifies the adapter.
 */
package nd.sdp.elearning.studytasks.view.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.ann.ReceiveEvents;
import com.nd.sdp.imapp.fix.Hack;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.module.UserLearningTaskEntity;
import nd.sdp.elearning.studytasks.module.UserLearningTaskVo;
import nd.sdp.elearning.studytasks.utils.FastClickUtils;
import nd.sdp.elearning.studytasks.view.base.BaseFragment;
import nd.sdp.elearning.studytasks.view.desc.TaskDetailActivity;
import nd.sdp.elearning.studytasks.widget.custom.RecyclerViewHeaderFooterAdapter;

import rx.Observable;

public class TaskFragment extends BaseFragment implements View.OnClickListener, TaskContract.View, SwipyRefreshLayout.OnRefreshListener {
    public static final String TAG = "TaskFragment";
    /**
     * This instance is handed by reference to TaskIntermediary, so the adapter sees every clear
     * and addAll made here. The field is final so the shared reference can never be swapped out.
     */
    private final List<UserLearningTaskVo> mStudyTaskInfoItemList = Collections.synchronizedList(new ArrayList<UserLearningTaskVo>());
    private TaskPresenter mPresenter;
    private RecyclerViewHeaderFooterAdapter mTaskListAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRvTaskList;
    private SwipyRefreshLayout mSwipeRefresh;
    private RelativeLayout mEmptyContainer;
    private ProgressBar mProgressBar;
    private ImageView mIvStatus;
    private TextView mTvRetry;
    private TextView mTvEmpty;
    private RelativeLayout mRlFooter;
    private View mFooterView;
    /**
     * 分页，每页20条数据
     */
    private static final int PAGE_SIZE = 20;

    //页索引
    private int pageIndex;

    /**
     * 任务状态
     */
    private int taskStatus;

    public TaskFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * initArgs reads the status back under the same "task_status" key. Without arguments,
     * taskStatus stays 0.
     */
    public static final TaskFragment newInstance(int taskStatus) {
        Bundle args = new Bundle();
        args.putInt("task_status", taskStatus);
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        // Any TaskContract.Presenter other than a TaskPresenter throws ClassCastException here.
        this.mPresenter = (TaskPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.el_task_frg_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registration lets refreshData receive "ele_task_data_change_refresh" events.
        EventBus.registerAnnotatedReceiver(this);
        // initArgs must run before initPresenter so the first loads use the real taskStatus.
        // initView must run before bindListener, which uses mTvRetry and mSwipeRefresh without
        // null checks.
        initArgs();
        initView();
        showLoading();
        bindListener();
        // initPresenter reads mPresenter right after building a TaskPresenter. So setPresenter
        // must already have been called by then, or the load calls fail with NullPointerException.
        initPresenter();
    }

    private void initFooter(View view) {
        mRlFooter = (RelativeLayout) view.findViewById(R.id.footer_view);
        // INVISIBLE keeps the footer's space while hiding it. The footer is shown only during a
        // pull-up load, and completeRefresh hides it again.
        mRlFooter.setVisibility(View.INVISIBLE);
    }

    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.taskStatus = bundle.getInt("task_status");
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        mEmptyContainer = (RelativeLayout) findViewCall(R.id.vg_empty_container);
        mProgressBar = (ProgressBar) findViewCall(R.id.pb_empty_loader);
        mIvStatus = (ImageView) findViewCall(R.id.iv_status);
        mTvEmpty = (TextView) findViewCall(R.id.tv_empty);
        mTvRetry = (TextView) findViewCall(R.id.tv_retry);
        mRvTaskList = (RecyclerView) findViewCall(R.id.rv_task_list);
        mSwipeRefresh = (SwipyRefreshLayout) findViewCall(R.id.swipe_refresh);
        // Inflating with a null parent means the footer root's layout_* attributes are not
        // applied.
        mFooterView = mInflater.inflate(R.layout.el_task_include_footer_view, null);
        initFooter(mFooterView);

        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The intermediary gets this fragment as its click listener, so row taps come back to
        // onClick.
        mTaskListAdapter = new RecyclerViewHeaderFooterAdapter(mLayoutManager, new TaskIntermediary(getActivity(), this, mStudyTaskInfoItemList));
        if (mRvTaskList != null) {
            mRvTaskList.setAdapter(mTaskListAdapter);
            mRvTaskList.setLayoutManager(mLayoutManager);
        }
        mTaskListAdapter.addFooter(mFooterView);
    }

    /**
     * 绑定监听器
     */
    private void bindListener() {
        mTvRetry.setOnClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
    }

    /**
     * 初始化 present
     */
    private void initPresenter() {
        //创建 TaskPresenter
        new TaskPresenter(this).subscribe();
        //加载数据库离线数据
        mPresenter.loadTaskDbData(taskStatus);
        //首次加载数据
        mPresenter.loadTaskRemoteData(taskStatus, pageIndex, PAGE_SIZE);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Refresh gestures that arrive before a presenter is set are ignored.
        if (null != mPresenter) {
            switch (direction) {
                case TOP://下拉刷新
                    // A pull-down always restarts at page 0. The "ele_task_refresh" event tells
                    // other receivers about the refresh.
                    pageIndex = 0;
                    mPresenter.loadTaskRemoteData(taskStatus, pageIndex, PAGE_SIZE);
                    EventBus.postEvent("ele_task_refresh");
                    break;
                case BOTTOM://上滑加载更多
                    if (null != mSwipeRefresh) {
                        // The top spinner is dropped at once; during paging the footer shows
                        // progress instead.
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // The page is requested 150 ms later from the calling thread's looper. For
                    // example, once page 0 is loaded, the first pull-up asks for page 1 with size
                    // 20.
                    new Handler().postDelayed(new Runnable() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void run() {
                            // The increment happens inside the delayed runnable, so each pull-up
                            // adds exactly one page when it runs. onTaskListsLoaded undoes the
                            // increment if that page comes back empty.
                            pageIndex = pageIndex + 1;
                            if (mRlFooter != null) {
                                mRlFooter.setVisibility(View.VISIBLE);
                            }
                            mPresenter.loadTaskRemoteData(taskStatus, pageIndex, PAGE_SIZE);
                        }
                    }, 150);
                    break;
                default:
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != getActivity()) {
            // Every resume reloads page 0, including a return from TaskDetailActivity.
            onRefresh(SwipyRefreshLayoutDirection.TOP);
        }
    }

    /**
     * 点击事件
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        // The fast-double-click guard covers both row taps and retry.
        if (!FastClickUtils.isFastDoubleClick()) {
            int vId = v.getId();
            if (R.id.ll_root == vId) {
                // TaskIntermediary.bindLiveData set this tag to the row's UserLearningTaskVo. The
                // detail screen receives it as a Serializable under "task_detail".
                UserLearningTaskVo taskInfo = (UserLearningTaskVo) v.getTag();
                if (taskInfo != null) {
                    //点击某条任务
                    Bundle bundle = new Bundle();
                    Intent intent;
                    bundle.putSerializable("task_detail", taskInfo);
                    intent = new Intent(getActivity(), TaskDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (R.id.tv_retry == vId) {//重新加载
                // Retry brings back the loading overlay and then behaves like a pull-down: page 0
                // plus the refresh event.
                showLoading();
                pageIndex = 0;
                mPresenter.loadTaskRemoteData(taskStatus, pageIndex, PAGE_SIZE);
                EventBus.postEvent("ele_task_refresh");
            }
        }
    }

    /**
     * 隐藏刷新控件
     */
    @Override
    public void hideSwipeRefresh() {
        // Both checks let the presenter call this safely after the views are gone or the fragment
        // is detached.
        if (mSwipeRefresh != null && getActivity() != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    /**
     * 刷新完成 隐藏刷新条
     */
    @Override
    public void completeRefresh() {
        // Ends both kinds of refresh: the pull-down spinner and the pull-up footer.
        if (getActivity() != null) {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
            if (mRlFooter != null) {
                mRlFooter.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 区域加载loading效果
     */
    @Override
    public void showLoading() {
        // mEmptyContainer is checked, but mProgressBar and the others are assumed to have been
        // found by initView.
        if (mEmptyContainer != null && getActivity() != null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mIvStatus.setVisibility(View.GONE);
            mTvRetry.setVisibility(View.GONE);
            mTvEmpty.setText(R.string.el_task_wait_for_loading);
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyContainer != null && getActivity() != null) {
            mEmptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空数据
     */
    @Override
    public void showEmptyView() {
        if (mEmptyContainer != null && getActivity() != null) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mIvStatus.setVisibility(View.VISIBLE);
            mTvRetry.setVisibility(View.GONE);
            mTvEmpty.setText(R.string.el_task_no_task);
        }
    }

    @Override
    public <T> Observable<T> ObserbindLife(Observable<T> observable) {
        return observable.compose(applySchedulers());
    }

    /**
     * 数据库请求
     */
    @Override
    public <T> Observable<T> ObserDbbindLife(Observable<T> observable) {
        return super.bindDBLifecycle(observable);
    }

    /**
     * 显示错误信息
     *
     * @param isNetWoriErr boolean
     */
    @Override
    public void showErr(boolean isNetWoriErr) {
        // Builds a two-line message. The first line keeps the default style, and the second is
        // 0.86 times the size in color4. The retry button and status image are then revealed.
        if (mEmptyContainer != null && getActivity() != null) {
            SpannableStringBuilder stringBuilder;
            if (isNetWoriErr) {
                //网络有问题
                stringBuilder = new SpannableStringBuilder(getActivity().getResources().getString(R.string.el_task_net_work_err));
                stringBuilder.append("\n");
                String backError = getActivity().getResources().getString(R.string.el_task_seems_to_be_in_strange_place);
                SpannableString errString = new SpannableString(backError);
                // Both spans cover only errString, so the first line appended earlier keeps its
                // style.
                errString.setSpan(new RelativeSizeSpan(0.86f), 0, errString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                errString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color4)), 0, errString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(errString);
                mIvStatus.setImageResource(R.drawable.el_task_general_not_icon_network); //设置网络错误的图片
            } else {
                //接口有问题
                stringBuilder = new SpannableStringBuilder(getActivity().getResources().getString(R.string.el_task_load_fail));
                stringBuilder.append("\n");
                String backError = getActivity().getResources().getString(R.string.el_task_network_error_2);
                SpannableString errString = new SpannableString(backError);
                errString.setSpan(new RelativeSizeSpan(0.86f), 0, errString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                errString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color4)), 0, errString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(errString);
                mIvStatus.setImageResource(R.drawable.el_task_general_not_icon_loading); //重置loading 图片
            }
            mTvEmpty.setText(stringBuilder);

            mTvRetry.setVisibility(View.VISIBLE);
            mIvStatus.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 任务列表获取成功
     */
    @Override
    public void onTaskListsLoaded(UserLearningTaskEntity userLearningTaskEntity) {
        // A null entity or a null item list leaves the current rows unchanged, but the empty-state
        // and direction check below still runs.
        if (null != userLearningTaskEntity) {
            List<UserLearningTaskVo> userLearningTaskList = userLearningTaskEntity.getItems();
            if (null != userLearningTaskList) {
                // An empty page after the first rolls the cursor back and keeps the current rows.
                // For example, pageIndex 2 with zero items becomes 1, so the next pull-up asks for
                // page 2 again. Any other non-null list, including an empty page 0, replaces the
                // rows.
                if (pageIndex > 0 && userLearningTaskList.size() == 0) {
                    pageIndex--;
                } else {
                    //移除所有的数据
                    mStudyTaskInfoItemList.clear();
                    mStudyTaskInfoItemList.addAll(userLearningTaskList);
                }
            }
        }
        //列表没有数据，显示空白img提示
        if (mStudyTaskInfoItemList.size() == 0) {
            showEmptyView();
            mSwipeRefresh.setDirection(SwipyRefreshLayoutDirection.TOP);
        } else {
            mSwipeRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
        }
        mTaskListAdapter.notifyDataSetChanged();
    }

    /**
     * Resets to page 0 and reloads, but only while attached and after a presenter exists.
     */
    @ReceiveEvents(name = "ele_task_data_change_refresh")
    private void refreshData() {
        EventBus.clearStickyEvents("ele_task_data_change_refresh");
        if (null != getActivity() && null != mPresenter) {
            pageIndex = 0;
            mPresenter.loadTaskRemoteData(taskStatus, pageIndex, PAGE_SIZE);
        }
    }
}
