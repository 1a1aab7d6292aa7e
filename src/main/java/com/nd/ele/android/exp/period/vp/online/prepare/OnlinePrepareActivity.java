/*
 * Renders the prepare screen for OnlinePrepareContract.View while OnlinePreparePresenter decides
 * what it shows. afterCreate finds the views, sends the button's clicks to the presenter, and
 * builds the presenter from the data layer's gateway, answer and exam services, the scheduler
 * provider and the restored config, then starts it. The presenter drives the screen through the
 * View methods. mIsRefreshByResume links startResponse to onReadyResume so the detail is fetched
 * again when the user comes back, and onDestroy ends the presenter's subscriptions.
 */
package com.nd.ele.android.exp.period.vp.online.prepare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.data.model.period.OnlineExamDetail;
import com.nd.ele.android.exp.data.model.period.PeriodicExamSession;
import com.nd.ele.android.exp.period.R;
import com.nd.ele.android.exp.period.vp.base.PeriodBaseCompatActivity;
import com.nd.hy.android.commons.data.Restore;

/**
 * The online exam's prepare screen: the exam, its sitting and a button that says what the user
 * can do now (start, go on, again with the chances left, ...).
 */
public class OnlinePrepareActivity extends PeriodBaseCompatActivity implements OnlinePrepareContract.View {

    protected static final String PREPARE_CONFIG = "prepare_config";

    @Restore(PREPARE_CONFIG)
    private OnlinePrepareConfig mPrepareConfig;

    private OnlinePrepareContract.Presenter mPresenter;
    private LoadingAndTipView mViewLoadingAndTip;
    private TextView mTvTitle;
    private TextView mTvDescription;
    private TextView mTvTime;
    private Button mBtnResponse;
    private View mPbResponse;
    private ViewGroup mFlEnroll;
    /**
     * Set when a response starts and cleared by the next resume, so leaving for the exam leads to
     * one reload on return.
     */
    private boolean mIsRefreshByResume;

    public static void launch(Context context, OnlinePrepareConfig config) {
        launch(context, OnlinePrepareActivity.class, config);
    }

    /**
     * Shared with the subclasses, which pass their own class so the same config reaches their own
     * screen.
     */
    protected static void launch(Context context, Class<? extends OnlinePrepareActivity> activity, OnlinePrepareConfig config) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(PREPARE_CONFIG, config);
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ped_activity_online_prepare;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((ExpComSkinHeader) findView(R.id.sh_header)).bindBackAction(this);
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mTvTitle = (TextView) findView(R.id.tv_exam_title);
        mTvDescription = (TextView) findView(R.id.tv_exam_description);
        mTvTime = (TextView) findView(R.id.tv_exam_time);
        mBtnResponse = (Button) findView(R.id.btn_response);
        mPbResponse = findView(R.id.pb_response);
        mFlEnroll = (ViewGroup) findView(R.id.fl_enroll);
        mBtnResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickResponseBtn();
            }
        });
        // Built only here, after the views and the restored config exist, because the presenter is
        // given both and start() begins driving the views at once.
        mPresenter = new OnlinePreparePresenter(getDataLayer().getOnlineExamGatewayService(), getDataLayer().getAnswerService(),
                getDataLayer().getExamService(), this, SchedulerProvider.getInstance(), mPrepareConfig);
        mPresenter.start();
    }

    /**
     * Back from the exam or the enrolment: the status is loaded again.
     */
    @Override
    protected void onReadyResume() {
        // The flag is false on the first resume, since start() in afterCreate has already loaded.
        // It is cleared before reloading so that a later resume does not load again.
        if (mIsRefreshByResume) {
            mIsRefreshByResume = false;
            mPresenter.getOnlineExamDetail();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(String msg) {
        // Retrying runs start() again, so the whole first load is repeated.
        mViewLoadingAndTip.showTipView(R.drawable.ele_exp_ped_empty, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setResponseBtnEnable(boolean enable) {
        mBtnResponse.setEnabled(enable);
    }

    @Override
    public void refreshView(OnlineExamDetail onlineExamDetail) {
        // Hides the progress before filling in the views. Any part whose data is null keeps its
        // previous text.
        setRefreshing(false);
        if (onlineExamDetail.getPeriodicExam() != null) {
            mTvTitle.setText(onlineExamDetail.getPeriodicExam().getTitle());
            mTvDescription.setText(onlineExamDetail.getPeriodicExam().getDescription());
        }
        PeriodicExamSession session = onlineExamDetail.getPeriodicExamSession();
        if (session != null) {
            mTvTime.setText(getString(R.string.ele_exp_ped_exam_time, TimeUtils.dateToMDhhmmString(session.getStartTime()),
                    TimeUtils.dateToMDhhmmString(session.getEndTime())));
        }
    }

    @Override
    public void setResponseBtnContent(int contentId, boolean enable) {
        setResponseBtnContent(getString(contentId), enable);
    }

    @Override
    public void setResponseBtnContent(String content, boolean enable) {
        mBtnResponse.setText(content);
        mBtnResponse.setEnabled(enable);
    }

    @Override
    public void showResponseLoading(boolean active) {
        // Shares the progress view with setRefreshing, but also disables the button while active,
        // which blocks repeated clicks while a session is being opened.
        mPbResponse.setVisibility(active ? View.VISIBLE : View.GONE);
        mBtnResponse.setEnabled(!active);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Unlike showResponseLoading, this leaves the button's enabled state alone.
        mPbResponse.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnrollVisibility(boolean visible) {
        // The enrolment area and the button are never shown together: showing one hides the other.
        mFlEnroll.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBtnResponse.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isEnrollContainChild() {
        // Lets the presenter tell whether enrolment content has already been put into the
        // container.
        return mFlEnroll.getChildCount() > 0;
    }

    @Override
    public int getEnrollContainerId() {
        return R.id.fl_enroll;
    }

    @Override
    public void setIsRefreshByResume(boolean refresh) {
        mIsRefreshByResume = refresh;
    }

    @Override
    public void startResponse(String onlineExamId) {
        // The flag is set before the presenter handles the click, so coming back from the exam
        // reloads the status. The exam id passed in is not used here.
        setIsRefreshByResume(true);
        mPresenter.handleResponseClick();
    }
}
