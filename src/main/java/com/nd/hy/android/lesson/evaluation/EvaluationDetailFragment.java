/*
 * Shows an evaluation's detail and lets the user answer it or view the analysis. The config comes
 * from the fragment arguments, and onActivityCreated builds the presenter, wires the answer and
 * analyse buttons to it, and calls start(). After that the presenter drives the UI through the
 * View methods. When the presenter sets the refresh flag, the next onResume disables the answer
 * button and asks for fresh results. onDestroyView unsubscribes the presenter.
 */
package com.nd.hy.android.lesson.evaluation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.data.model.BusinessCourseStudyActivityVo;
import com.nd.hy.android.lesson.data.model.Evaluation;

/**
 * 考评详情：考评的试卷信息、用户的成绩与状态，作答与查看解析。作答回来后重新取成绩。
 */
public class EvaluationDetailFragment extends Fragment implements EvaluationDetailContract.View {

    /**
     * Bundle key for the serialized config: newInstance writes it and onActivityCreated reads it
     * back.
     */
    private static final String ARG_CONFIG = "evaluation_detail_config";

    private EvaluationDetailContract.Presenter mPresenter;
    /**
     * Inflated layout root that every view lookup goes through, so View methods only work between
     * onCreateView and onDestroyView.
     */
    private View mRoot;
    /**
     * Set by the presenter, then read and cleared in onResume, so one answer triggers one refresh.
     */
    private boolean mRefreshOnResume;

    public static EvaluationDetailFragment newInstance(EvaluationDetailConfig config) {
        EvaluationDetailFragment fragment = new EvaluationDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.e_lesson_fragment_evaluation_detail, container, false);
        return mRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built only after mRoot exists, so any View call it makes during start()
        // finds the inflated views.
        mPresenter = new EvaluationDetailPresenter(this,
                (EvaluationDetailConfig) getArguments().getSerializable(ARG_CONFIG));
        mRoot.findViewById(R.id.btn_response).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.createUserExamSession();
            }
        });
        mRoot.findViewById(R.id.btn_analyse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickAnalyseBtn();
            }
        });
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later onResume does not send the same
        // request again.
        if (mRefreshOnResume) {
            mRefreshOnResume = false;
            setResponseLoadingIndicator(true);
            // false marks this as a refresh rather than the first load, and the current time is
            // passed as the latest answer time.
            mPresenter.getStudyActivityInfo(false, System.currentTimeMillis());
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter's subscriptions while mRoot is still in place.
        mPresenter.unSubscribe();
        super.onDestroyView();
    }

    private TextView text(int id) {
        return (TextView) mRoot.findViewById(id);
    }

    /**
     * Hides the view when text is null; an empty string still leaves it visible.
     */
    private void setText(int id, String text) {
        text(id).setText(text);
        text(id).setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Content becomes INVISIBLE rather than GONE, so the layout keeps its size while loading,
        // and the error text is hidden in both states.
        mRoot.findViewById(R.id.pb_loading).setVisibility(active ? View.VISIBLE : View.GONE);
        mRoot.findViewById(R.id.ll_content).setVisibility(active ? View.INVISIBLE : View.VISIBLE);
        text(R.id.tv_error).setVisibility(View.GONE);
    }

    @Override
    public void setResponseLoadingIndicator(boolean active) {
        mRoot.findViewById(R.id.btn_response).setEnabled(!active);
    }

    @Override
    public void showErrorIndicator(String message) {
        // Replaces both the loading view and the content with the error text; a null message
        // leaves all three hidden.
        mRoot.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        mRoot.findViewById(R.id.ll_content).setVisibility(View.INVISIBLE);
        setText(R.id.tv_error, message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitleView(String title) {
        setText(R.id.tv_title, title);
    }

    @Override
    public void showPaperInfoView(String questionCount, String accuracy, String answerCount, String answerTime) {
        setText(R.id.tv_question_count, questionCount);
        setText(R.id.tv_accuracy, accuracy);
        setText(R.id.tv_answer_count, answerCount);
        setText(R.id.tv_answer_time, answerTime);
    }

    @Override
    public void showResultStatusView(int status) {
        // The status is an index into these four strings: 0 to 3 pick one, and any other value
        // hides the status text. For example, 2 shows ele_lesson_eva_status_2 and 4 shows nothing.
        int[] texts = {R.string.ele_lesson_eva_status_0, R.string.ele_lesson_eva_status_1,
                R.string.ele_lesson_eva_status_2, R.string.ele_lesson_eva_status_3};
        setText(R.id.tv_result_status, status >= 0 && status < texts.length ? getString(texts[status]) : null);
    }

    @Override
    public void showResultView(int status, String ruleType, Evaluation.RuleValue ruleValue,
                               BusinessCourseStudyActivityVo.ExtraData extraData) {
        // Hidden when the status is 0 or there is no extra data. Otherwise the best-result string
        // is filled with score, accuracy, continuous right count and answer count, in that order.
        // ruleType and ruleValue are not used here.
        setText(R.id.tv_result, status == 0 || extraData == null ? null : getString(R.string.ele_lesson_eva_best_result,
                String.valueOf(extraData.getScore()), extraData.getAccuracy(), extraData.getContinuousRightCount(),
                extraData.getAnswerCount()));
    }

    @Override
    public void showResponseAndAnalyseView(int status, String ruleType, BusinessCourseStudyActivityVo.ExtraData extraData) {
        // Status 0 labels the button with the start text and any other status with the again text.
        // The analyse button shows only for status 2 and above, so 1 hides it and 3 shows it.
        // text() casts btn_response, so it has to be a TextView such as a Button.
        text(R.id.btn_response).setText(status == 0 ? R.string.ele_lesson_eva_start : R.string.ele_lesson_eva_again);
        mRoot.findViewById(R.id.btn_analyse).setVisibility(status >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshOnResume(boolean refresh) {
        mRefreshOnResume = refresh;
    }
}
