/*
 * Shows a frameless popup of extra actions for the current question, laid out as a two-column
 * grid: mark, describe, an optional answer card, and submit. The entries are built once as
 * MoreOperateInfo items and passed to MoreOperateAdapter along with a click listener. That
 * listener filters out fast repeat clicks, reads the clicked view's tag back as its
 * MoreOperateInfo and dispatches on its type. Marking is handled in place through
 * MoreOperatePresenter. The other actions open another screen or dialog, or post an event, and
 * then dismiss this popup. Config carries the session id, question position and describe text in
 * through the fragment arguments.
 */
package com.nd.ele.android.exp.core.extra.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.base.BaseCoreDialogFragment;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.extra.card.AnswerCardDialogFragment;
import com.nd.ele.android.exp.core.extra.describe.ResponseDescribeActivity;
import com.nd.ele.android.exp.core.player.paper.ExpFloatBtnConfig;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.hy.android.blur.RxBlur;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FastClickUtil;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * More Operate Dialog Fragment
 */
public class MoreOperateDialogFragment extends BaseCoreDialogFragment implements MoreOperateContract.View {

    public static final String TAG = "MoreOperateDialogFragment";

    private static final String CONFIG = "config";
    private static final String FLOAT_BTN_CONFIG = "floatBtnConfig";

    @Restore(CONFIG)
    private Config mConfig;

    @Restore(FLOAT_BTN_CONFIG)
    private ExpFloatBtnConfig mFloatBtnConfig;

    private MoreOperateContract.Presenter mPresenter;

    private RecyclerView mRvList;
    private LinearLayout mLlMain;
    private MoreOperateAdapter mAdapter;

    /**
     * Show fragment
     *
     * @param fm             The interface for interacting with Fragment objects
     * @param config         Config data
     * @param floatBtnConfig Config data
     */
    public static void showDialog(FragmentManager fm,
                                  final Config config,
                                  final ExpFloatBtnConfig floatBtnConfig) {

        DialogUtils.safeShowDialogFragment(
                fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
                    @Override
                    public DialogFragment build() {
                        return FragmentBuilder.create(new MoreOperateDialogFragment())
                                .putSerializable(CONFIG, config)
                                .putSerializable(FLOAT_BTN_CONFIG, floatBtnConfig)
                                .build();
                    }
                }, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_dialog_more_operate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the no-frame style
        // and theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EleExpComNoDimDialog);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
        initPresenter();
    }

    private void initView() {
        mLlMain = (LinearLayout) findView(R.id.ll_main);
        mRvList = (RecyclerView) findView(R.id.rv_list);
        // Two columns, so the three or four entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvList.setLayoutManager(gridLayoutManager);
        mAdapter = new MoreOperateAdapter(createMoreOperateInfos(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast-click detection is keyed by view id, so a quick second tap on the same
                // button is dropped.
                if (!FastClickUtil.isFastDoubleClick(view.getId())) {
                    clickOperateBtn(view);
                }
            }
        });
        mRvList.setAdapter(mAdapter);
    }

    private void blur() {
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.ele_exp_core_bg_more);
        RxBlur.with(getContext())
                .target(src)
                .execute(50, 0.5f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        mLlMain.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                    }
                });
    }

    private void initPresenter() {
        mPresenter = new MoreOperatePresenter(this, mConfig, SchedulerProvider.getInstance());
    }


    /**
     * Create more operate info data
     *
     * @return More operate info data list
     */
    private List<MoreOperateInfo> createMoreOperateInfos() {
        List<MoreOperateInfo> moreOperateInfos = new ArrayList<>();
        // The mark entry's label and selected flag start from the stored answer, so reopening the
        // popup shows whether the question is already marked.
        boolean isMarked = isQuizMarked();

        moreOperateInfos.add(new MoreOperateInfo(R.drawable.ele_exp_core_selector_mark,
                isMarked ? R.string.ele_exp_core_marked : R.string.ele_exp_core_mark,
                MoreOperateInfo.OperateType.MARK, isMarked));

        moreOperateInfos.add(new MoreOperateInfo(R.drawable.ele_exp_core_selector_describe,
                R.string.ele_exp_core_describe,
                MoreOperateInfo.OperateType.DESCRIBE));

        // The answer card entry appears only when the float button config allows it, so the list
        // has either four or three items.
        if (!mFloatBtnConfig.isDismissAnswerCard()) {
            moreOperateInfos.add(new MoreOperateInfo(R.drawable.ele_exp_core_selector_answer_card,
                    R.string.ele_exp_core_answer_card,
                    MoreOperateInfo.OperateType.ANSWER_CARD));
        }

        moreOperateInfos.add(new MoreOperateInfo(R.drawable.ele_exp_core_selector_submit,
                R.string.ele_exp_core_submit,
                MoreOperateInfo.OperateType.SUBMIT));

        return moreOperateInfos;
    }


    /**
     * Click operate button
     *
     * @param view View
     */
    private void clickOperateBtn(View view) {
        // Relies on the clicked view's tag holding its MoreOperateInfo. A view with no tag, or an
        // entry with no type, is ignored.
        MoreOperateInfo moreOperateInfo = (MoreOperateInfo) view.getTag();
        if (moreOperateInfo != null) {
            MoreOperateInfo.OperateType type = moreOperateInfo.getOperateType();
            if (type != null) {
                switch (type) {
                    case MARK:
                        clickMarkBtn(view);
                        break;
                    case DESCRIBE:
                        // Opens the describe screen with the text from Config and then closes the
                        // popup.
                        ResponseDescribeActivity.launch(getContext(), mConfig.getResponseDescribe());
                        dismiss();
                        break;
                    case ANSWER_CARD:
                        // The answer card gets the problem context from the ExpCacheManager cache
                        // rather than from this fragment's arguments.
                        ProblemContext problemContext = ExpCacheManager.getInstance().getProblemContext();
                        AnswerCardDialogFragment.showDialog(getFragmentManager(),
                                problemContext, mConfig.getCurrentPosition());
                        dismiss();
                        break;
                    case SUBMIT:
                        // This popup does not submit by itself. It posts a manual-submit event for
                        // another part of the app to handle, then closes.
                        ExpExtraEventProvider.postManualSubmit();
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Determine whether the quiz has been marked
     *
     * @return true is marked, or false
     */
    private boolean isQuizMarked() {
        ProblemContext problemContext = ExpCacheManager.getInstance().getProblemContext();
        // A question with no stored answer counts as unmarked.
        Answer userAnswer = problemContext.getUserAnswer(mConfig.getCurrentPosition());
        return userAnswer != null && userAnswer.isMark();
    }

    /**
     * Handling mark event
     *
     * @param view View
     */
    protected void clickMarkBtn(View view) {
        // The view's selected state is the source of truth for the toggle. For example, if it was
        // unselected, it becomes selected, shows the marked label, and the presenter receives true
        // for the current position.
        boolean isSelected = view.isSelected();
        view.setSelected(!isSelected);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(isSelected ? R.string.ele_exp_core_mark : R.string.ele_exp_core_marked);
        }

        ProblemContext problemContext = ExpCacheManager.getInstance().getProblemContext();
        mPresenter.handleMarkClick(problemContext, !isSelected, mConfig.getCurrentPosition());
    }

    /**
     * Config
     */
    public static class Config implements Serializable {
        /**
         * Config is Serializable so it can travel in the fragment arguments through
         * putSerializable. Its fields are set only through Builder.
         */
        private String mSessionId;
        private int mCurrentPosition;
        private String mResponseDescribe;

        public Config() {
        }

        public String getSessionId() {
            return mSessionId;
        }

        public int getCurrentPosition() {
            return mCurrentPosition;
        }

        public String getResponseDescribe() {
            return mResponseDescribe;
        }

        /**
         * Config builder
         */
        public static class Builder {
            /**
             * Any value not set on the builder stays at its default: null for the strings and 0
             * for the position.
             */
            private String mSessionId;
            private int mCurrentPosition;
            private String mResponseDescribe;

            /**
             * Set session id
             *
             * @param sessionId session id
             * @return config builder
             */
            public Builder setSessionId(String sessionId) {
                mSessionId = sessionId;
                return this;
            }

            /**
             * Set current position
             *
             * @param currentPosition current position
             * @return config builder
             */
            public Builder setCurrentPosition(int currentPosition) {
                mCurrentPosition = currentPosition;
                return this;
            }

            /**
             * Set response describe
             *
             * @param responseDescribe response describe
             * @return config builder
             */
            public Builder setResponseDescribe(String responseDescribe) {
                mResponseDescribe = responseDescribe;
                return this;
            }

            /**
             * Build config
             *
             * @return config
             */
            public Config build() {
                // The values are copied into a new Config, so later changes to the builder do not
                // affect configs already built.
                Config config = new Config();
                config.mSessionId = mSessionId;
                config.mCurrentPosition = mCurrentPosition;
                config.mResponseDescribe = mResponseDescribe;
                return config;
            }
        }
    }
}
