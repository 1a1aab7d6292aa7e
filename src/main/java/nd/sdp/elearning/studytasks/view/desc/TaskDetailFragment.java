/*
 * Shows the detail screen of one learning task: its name, intro, requirement, finish time, a
 * status ring, an action button and a grid of rewards, plus an empty/loading/error panel.
 * afterCreate looks up the views, fills them from the task object stored in the fragment, hides
 * the panel, wires listeners and starts a TaskDetailPresenter. The presenter talks back through
 * the TaskDetailContract.View methods to show or hide the loading, empty and error states and to
 * stop the refresh spinner. Clicks on the state button and the reward label open other app pages
 * through AppFactory, using the component address stored on the task or a fixed reward address.
 */
package nd.sdp.elearning.studytasks.view.desc;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.sdp.android.ele.common.ui.view.EuiSwipeRefreshLayout;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.constant.Constant;
import nd.sdp.elearning.studytasks.module.UserLearningTaskVo;
import nd.sdp.elearning.studytasks.utils.FastClickUtils;
import nd.sdp.elearning.studytasks.utils.StringUtil;
import nd.sdp.elearning.studytasks.utils.TimeFormat;
import nd.sdp.elearning.studytasks.view.base.BaseFragment;
import nd.sdp.elearning.studytasks.widget.custom.NewRingProgressBar;
import nd.sdp.elearning.studytasks.widget.custom.SimpleHeader;
import nd.sdp.elearning.studytasks.widget.custom.WrappableGridLayoutManager;

import rx.Observable;

public class TaskDetailFragment extends BaseFragment implements TaskDetailContract.View, SwipeRefreshLayout.OnRefreshListener ,View.OnClickListener{
    SimpleHeader mSimpleHeader;
    TextView mTvTaskState;
    TextView mTvContent;
    TextView mTvContentValue;

    NewRingProgressBar mRpb;
    RelativeLayout mRlContent;
    TextView mTvTaskRequire;
    TextView mTvRequireValue;
    TextView mTvTaskFinishTime;
    TextView mTvTaskFinishTimeValue;
    View mDivision;
    TextView mTvTaskDes;
    TextView mTvTaskDesValue;
    TextView mTvTaskReward;
    TextView mTvTaskReward1;
    RecyclerView mRcReward;

    ProgressBar mProgressBar;
    ImageView mIvStatus;
    TextView mTvEmpty;
    TextView mTvRetry;
    RelativeLayout mVgEmptyContainer;

    TextView mElTaskRewardRecive;
    EuiSwipeRefreshLayout mSwipeRefreshLayout;
    RewardAdapter mRewardAdapter;
    /**
     * Parses the task end time, which must match this pattern: milliseconds and a numeric offset
     * such as +0800; a value in any other shape makes bindView show an empty finish time.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * Marked for restoration under the key task_detail; when it is null, bindView leaves every
     * text as the layout defines it.
     */
    @Restore("task_detail")
    UserLearningTaskVo mUserLearningTaskVo;
    TaskDetailPresenter mPresenter;

    public TaskDetailFragment() {
        // Boolean.FALSE unboxes to false, so this body never runs; the statement only references
        // the Hack class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static TaskDetailFragment newInstance() {
        return new TaskDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.el_task_fragment_detail;
    }

    @Override
    protected void afterCreate(Bundle state) {
        initView();
        bindView();
        hideLoading();
        bindListener();
        initPresenter();
    }

    protected void initPresenter() {
        // Builds a presenter around this view and calls subscribe on it; the instance is held in a
        // local variable, so the mPresenter field is set only through setPresenter.
        TaskDetailPresenter mPresenter = new TaskDetailPresenter(this);
        mPresenter.subscribe();
    }

    protected void bindListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTvRetry.setOnClickListener(this);
        mTvTaskState.setOnClickListener(this);
        mSimpleHeader.bindLeftView(null, new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // Ignores a second tap within FastClickUtils' short interval so the activity is
                // not finished twice.
                if (!FastClickUtils.isFastDoubleClick()) {
                    getActivity().finish();
                }
            }
        });
        mElTaskRewardRecive.setOnClickListener(this);
    }

    protected void initView() {
        mSimpleHeader = (SimpleHeader) findViewCall(R.id.simple_header);
        mTvTaskState = (TextView)findViewCall( R.id.tv_task_state);
        mTvContent = (TextView)findViewCall(R.id.tv_content);
        mTvContentValue = (TextView)findViewCall(R.id.tv_content_value);
        mRpb = (NewRingProgressBar)findViewCall(R.id.rpb);
        mRlContent = (RelativeLayout)findViewCall(R.id.rl_content);
        mTvTaskRequire = (TextView)findViewCall(R.id.tv_task_require);
        mTvRequireValue = (TextView)findViewCall(R.id.tv_require_value);
        mTvTaskFinishTime = (TextView)findViewCall(R.id.tv_task_finish_time);
        mTvTaskFinishTimeValue = (TextView)findViewCall(R.id.tv_task_finish_time_value);
        mDivision = findViewCall(R.id.division);
        mTvTaskDes = (TextView)findViewCall(R.id.tv_task_des);
        mTvTaskDesValue = (TextView)findViewCall(R.id.tv_task_des_value);
        mTvTaskReward = (TextView)findViewCall(R.id.tv_task_reward);
        mTvTaskReward1 = (TextView)findViewCall(R.id.tv_task_reward1);
        mRcReward = (RecyclerView)findViewCall(R.id.rc_reward);
        mProgressBar = (ProgressBar)findViewCall(R.id.pb_empty_loader);
        mIvStatus = (ImageView)findViewCall(R.id.iv_status);
        mTvEmpty = (TextView)findViewCall(R.id.tv_empty);
        mTvRetry = (TextView)findViewCall(R.id.tv_retry);
        mVgEmptyContainer = (RelativeLayout)findViewCall(R.id.vg_empty_container);
        mSwipeRefreshLayout = (EuiSwipeRefreshLayout)findViewCall(R.id.swipe_refresh);
        mElTaskRewardRecive = (TextView) findViewCall(R.id.el_task_reward_recive);
        // Rewards are laid out three per row by a grid layout manager; the adapter is kept in
        // mRewardAdapter.
        mRcReward.setLayoutManager(new WrappableGridLayoutManager(getActivity(), 3));
        mRcReward.setAdapter((mRewardAdapter = new RewardAdapter(getActivity())));
        mSimpleHeader.setCenterText(getString(R.string.el_task_detail));
    }

    /**
     * Copies the task into the views and picks the state button text and ring styling from the
     * task's status code.
     */
    protected void bindView() {
        if (mUserLearningTaskVo != null) {
            mTvContentValue.setText(mUserLearningTaskVo.getName());
            mTvTaskDesValue.setText(mUserLearningTaskVo.getIntro());
            mTvRequireValue.setText(mUserLearningTaskVo.getTaskRequire());
            String timeString = "";
            // A blank end time skips parsing and leaves timeString empty.
            if (!StringUtil.isBlank(mUserLearningTaskVo.getEndTime())) {
                try {
                    timeString = TimeFormat.formatToYmdhm(dateFormat.parse(mUserLearningTaskVo.getEndTime()));
                } catch (ParseException e) {
                    timeString = "";
                    e.printStackTrace();
                }
            }
            // Period 1 shows the time alone; any other period appends the label mapped to it in
            // Constant.TASK_PERIOD, e.g. a parsed time T with period 2 gives "T | label". With no
            // end time the text starts with " | ".
            if (mUserLearningTaskVo.getPeriod() == 1) {
                mTvTaskFinishTimeValue.setText(timeString);
            } else {
                mTvTaskFinishTimeValue.setText(timeString+ " | "+AppContextUtil.getString(Constant.TASK_PERIOD.get(mUserLearningTaskVo.getPeriod())));
            }
            // The state button appears only when the task carries a component address in getCmp,
            // because clicking it navigates there; status 0 labels it as "go to work", any other
            // status as "view task".
            if (StringUtil.isBlank(mUserLearningTaskVo.getCmp())) {
                mTvTaskState.setVisibility(View.GONE);
            } else {
                if (mUserLearningTaskVo.getStatus() == 0) {
                    mTvTaskState.setText(getString(R.string.el_task_to_work));
                } else {
                    mTvTaskState.setText(getString(R.string.el_task_view_task));
                }
                mTvTaskState.setVisibility(View.VISIBLE);
            }
            // Statuses 0 to 3 (waiting, completed, unqualified, aborted) each set the ring label
            // and colours; any other value leaves the ring as it was.
            switch (mUserLearningTaskVo.getStatus()) {
                case 0:
                    mRpb.setExplainLable(getString(R.string.el_task_wait_completed));
                    mRpb.setBgColor(getResources().getColor(R.color.color8));
                    mRpb.setFgColor(getResources().getColor(R.color.color8));
                    mRpb.setExplainLableColor(getResources().getColor(R.color.color14));
                    break;
                case 1:
                    mRpb.setExplainLable(getString(R.string.el_task_completed));
                    mRpb.setBgColor(getResources().getColor(R.color.color14));
                    mRpb.setFgColor(getResources().getColor(R.color.color14));
                    mRpb.setExplainLableColor(getResources().getColor(R.color.color14));
                    break;
                case 2:
                    mRpb.setExplainLable(getString(R.string.el_task_unqualified));
                    mRpb.setBgColor(getResources().getColor(R.color.color16));
                    mRpb.setFgColor(getResources().getColor(R.color.color16));
                    mRpb.setExplainLableColor(getResources().getColor(R.color.color16));
                    break;
                case 3:
                    mRpb.setExplainLable(getString(R.string.el_task_abort));
                    mRpb.setBgColor(getResources().getColor(R.color.color8));
                    mRpb.setFgColor(getResources().getColor(R.color.color8));
                    mRpb.setExplainLableColor(getResources().getColor(R.color.color8));
                    break;
                default:
                    break;
            }
            // The ring only carries the status label: its percentage is forced to zero and not
            // drawn.
            mRpb.setPerCent(0);
            mRpb.setShowPercent(false);
            mRpb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSwipeRefresh() {
        // The fragment may already be detached when an asynchronous result arrives, so both the
        // activity and the view are checked first.
        if (getActivity() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public <T> Observable<T> ObserbindLife(Observable<T> data) {
        // Applies the base class's scheduler transformer to presenter streams, as the contract
        // requires.
        return data.compose(applySchedulers());
    }
    @Override
    public <T> Observable<T> ObserDbbindLife(Observable<T> data) {
        // Database streams are tied to the fragment lifecycle by the base class.
        return super.bindDBLifecycle(data);
    }
    @Override
    public void completeRefresh() {
        if (getActivity() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if (mProgressBar != null && mVgEmptyContainer != null) {
            if (mVgEmptyContainer.getVisibility() == View.VISIBLE) {
                mSwipeRefreshLayout.setEnabled(false);
            } else {
                mSwipeRefreshLayout.setEnabled(true);
            }
            mTvEmpty.setText(R.string.el_task_wait_for_loading);
            mProgressBar.setVisibility(View.VISIBLE);
            mIvStatus.setVisibility(View.GONE);
            mTvRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null && mVgEmptyContainer != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mVgEmptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {
        if (mVgEmptyContainer != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mVgEmptyContainer.setVisibility(View.VISIBLE);
            mTvEmpty.setText(getString(R.string.el_task_no_task));
            mProgressBar.setVisibility(View.GONE);
            mTvRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToastMessage(String message) {
            showMessage(message);
    }

    @Override
    public void showErr(boolean isNetWoriErr) {
        if (getActivity() != null && mProgressBar != null) {
            // Same rule as showLoading: pull-to-refresh is disabled while the panel is visible.
            if (mVgEmptyContainer.getVisibility() == View.VISIBLE) {
                mSwipeRefreshLayout.setEnabled(false);
            } else {
                mSwipeRefreshLayout.setEnabled(true);
            }
            mProgressBar.setVisibility(View.GONE);
            SpannableStringBuilder stringBuilder;
            if (isNetWoriErr) {
                stringBuilder = new SpannableStringBuilder(getActivity().getResources()
                        .getString(R.string.el_task_net_work_err));
                stringBuilder.append("\n");
                SpannableString spText = new SpannableString(getActivity().getResources()
                        .getString(R.string.el_task_seems_to_be_in_strange_place));
                spText.setSpan(new RelativeSizeSpan(0.86f), 0, spText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color4)), 0, spText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spText);
                mIvStatus.setImageResource(R.drawable.el_task_general_not_icon_network);
            } else {
                stringBuilder = new SpannableStringBuilder(getActivity().getResources()
                        .getString(R.string.el_task_load_fail));
                stringBuilder.append("\n");
                SpannableString spText = new SpannableString(getActivity().getResources()
                        .getString(R.string.el_task_network_error_2));
                spText.setSpan(new RelativeSizeSpan(0.86f), 0, spText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color4)), 0, spText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spText);
                mIvStatus.setImageResource(R.drawable.el_task_general_not_icon_loading);
            }
            mTvEmpty.setText(stringBuilder);
            mIvStatus.setVisibility(View.VISIBLE);
            mTvRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(TaskDetailContract.Presenter presenter) {
        // The cast means only a TaskDetailPresenter may be passed in; any other Presenter
        // implementation throws ClassCastException.
        this.mPresenter = (TaskDetailPresenter) presenter;
    }

    @Override
    public void onRefresh() {
        hideSwipeRefresh();
        completeRefresh();
    }

    @Override
    public void onClick(View v) {
        // All click targets share this handler and are dispatched by view id after rejecting rapid
        // repeat taps.
        if (!FastClickUtils.isFastDoubleClick()) {
            int id = v.getId();
            // A tap on the retry link falls through without any action.
            if (R.id.tv_retry != id) {
                if (R.id.tv_task_state == id) {
                    if (mUserLearningTaskVo != null && StringUtil.isNotBlank(mUserLearningTaskVo.getCmp())) {
                        // Opens the page addressed by the task's component string; a null task or
                        // blank address does nothing.
                        AppFactory.instance().goPage(getActivity(), mUserLearningTaskVo.getCmp());
                    }
                } else if (R.id.el_task_reward_recive == id
                        && mElTaskRewardRecive.getText().equals(getString(R.string.el_task_receive_rewards))) {
                    // The reward page opens only while the label still reads the "receive rewards"
                    // text, so any other label text makes the tap a no-op.
                    AppFactory.instance().goPage(getActivity(), "cmp://com.nd.pbl.pblcomponent/reward");
                }
            }
        }
    }
}
