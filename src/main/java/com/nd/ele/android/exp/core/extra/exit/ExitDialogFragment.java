/*
 * Shows the exit confirmation dialog and, once the user confirms, hands control to ExitPresenter
 * to save pending answers before the host activity is closed. showDialog stores the problem
 * context, config and optional text in the fragment arguments, and the @Restore fields read them
 * back when the fragment is created. afterCreate builds the presenter and then binds the views.
 * The presenter reports back through the ExitContract.View callbacks: it swaps the confirm panel
 * for a loading panel and then calls onExit, onSaveSuccess or onSaveFail. Each of those ends by
 * finishing the activity.
 */
package com.nd.ele.android.exp.core.extra.exit;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.base.BaseCoreDialogFragment;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.utils.ExamPlayerAnalyticsUtil;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

/**
 * Exit dialog fragment
 */

public class ExitDialogFragment extends BaseCoreDialogFragment implements ExitContract.View {

    /**
     * Used both as the fragment tag for safeShowDialogFragment and as the log tag in onExit.
     */
    public static final String TAG = "ExitDialogFragment";

    public static final String PROBLEM_CONTEXT = "problem_context";
    public static final String EXP_CORE_CONFIG = "exp_core_config";
    public static final String CONTENT = "content";

    @Restore(PROBLEM_CONTEXT)
    private ProblemContext mProblemContext;

    @Restore(EXP_CORE_CONFIG)
    private ExpCoreConfig mExpCoreConfig;

    @Restore(CONTENT)
    private String mContent;

    /**
     * Created in afterCreate, so onDetach checks it for null in case the view was never built.
     */
    private ExitContract.Presenter mPresenter;

    private LinearLayout mLlConfirm;
    private TextView mTvConfirmTitle;
    private TextView mTvConfirmContent;
    private TextView mTvConfirmCancel;
    private TextView mTvConfirmSure;

    private RelativeLayout mRlLoading;
    private TextView mTvLoadingContent;

    /**
     * Show fragment
     *
     * @param fm             The interface for interacting with Fragment objects
     * @param problemContext Problem context
     * @param expCoreConfig  Exp core config
     */
    public static void showDialog(FragmentManager fm,
                                  final ProblemContext problemContext,
                                  final ExpCoreConfig expCoreConfig) {
        // A null content makes initView fall back to the count-based text from getContent.
        showDialog(fm, problemContext, expCoreConfig, null);
    }

    /**
     * Show fragment
     *
     * @param fm             The interface for interacting with Fragment objects
     * @param problemContext Problem context
     * @param expCoreConfig  Exp core config
     * @param content        custom the content
     */
    public static void showDialog(FragmentManager fm,
                                  final ProblemContext problemContext,
                                  final ExpCoreConfig expCoreConfig,
                                  final String content) {

        // The builder only runs inside safeShowDialogFragment, which shows the fragment under TAG.
        DialogUtils.safeShowDialogFragment(
                fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
                    @Override
                    public DialogFragment build() {
                        return FragmentBuilder.create(new ExitDialogFragment())
                                .putSerializable(PROBLEM_CONTEXT, problemContext)
                                .putSerializable(EXP_CORE_CONFIG, expCoreConfig)
                                .putString(CONTENT, content)
                                .build();
                    }
                }, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_fragment_loading_and_confirm;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initPresenter();
        initView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribing here drops any in-flight save and flags the presenter as detached, so
        // later results or submit-finished callbacks do not call into a fragment that has left its
        // activity.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void initPresenter() {
        mPresenter = new ExitPresenter(this, SchedulerProvider.getInstance(),
                mProblemContext, mExpCoreConfig);
    }

    protected void initView() {

        mLlConfirm = (LinearLayout) findView(R.id.ll_confirm);
        mTvConfirmTitle = (TextView) findView(R.id.tv_confirm_title);
        mTvConfirmContent = (TextView) findView(R.id.tv_confirm_content);
        mTvConfirmCancel = (TextView) findView(R.id.tv_confirm_cancel);
        mTvConfirmSure = (TextView) findView(R.id.tv_confirm_sure);

        mRlLoading = (RelativeLayout) findView(R.id.rl_loading);
        mTvLoadingContent = (TextView) findView(R.id.tv_loading_content);


        mTvConfirmTitle.setText(R.string.ele_exp_core_exit);
        // A caller-supplied text takes precedence over the computed message about unanswered
        // questions.
        mTvConfirmContent.setText(mContent != null ? mContent : getContent());

        mTvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves answers unsaved and the activity open.
                dismiss();
            }
        });

        mTvConfirmSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamPlayerAnalyticsUtil.exit(mExpCoreConfig.getSessionId());
                // start either exits at once when nothing needs saving, or shows the loading panel
                // and submits first.
                mPresenter.start();
            }
        });
    }

    private SpannableString getContent() {
        int totalCount = mProblemContext.getQuizTotalCount();
        // The number of unanswered questions is the total minus the done count, for example 20 -
        // 15 = 5.
        int undoCount = totalCount - mProblemContext.getDoneCount();
        SpannableString content;
        if (undoCount > 0) {
            String srcStr = AppContextUtil.getString(R.string.ele_exp_core_exit_undo, undoCount);
            content = new SpannableString(srcStr);
            // The span start is found in the raw template rather than the formatted string, which
            // holds only while the text before %1$d is the same in both. If the placeholder sits
            // at index 4 and undoCount is 5, characters 4 to 5 are coloured; with 12 it is 4 to 6.
            int startPosition = AppContextUtil.getString(R.string.ele_exp_core_exit_undo).indexOf("%1$d");
            content.setSpan(new ForegroundColorSpan(
                            AppContextUtil.getColor(R.color.ele_exp_core_undo_count)),
                    startPosition,
                    startPosition + String.valueOf(undoCount).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            content = new SpannableString(AppContextUtil.getString(R.string.ele_exp_core_exit_done));
        }
        return content;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Turning loading on also hides the confirm panel, and turning it off does not bring the
        // confirm panel back.
        if (active) {
            mRlLoading.setVisibility(View.VISIBLE);
            mLlConfirm.setVisibility(View.GONE);
        } else {
            mRlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadingContent(int contentId) {
        mTvLoadingContent.setText(contentId);
    }

    @Override
    public void onSaveSuccess() {
        // A successful save and a failed save both end in onExit, so the user always leaves once
        // saving is over.
        onExit();
    }

    @Override
    public void onExit() {
        ExpLog.iLocal(TAG, "action=onExit");
        // This finishes the whole host activity, not just this dialog.
        getActivity().finish();
    }

    @Override
    public void onSaveFail() {
        onExit();
    }
}
