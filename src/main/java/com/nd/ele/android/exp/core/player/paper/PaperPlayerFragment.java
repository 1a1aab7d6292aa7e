/*
 * Runs a paper session from start to end. onActivityCreated restores the config from the
 * arguments, joins the bus and starts loading. The drama director builds the problem context on
 * the io scheduler and hands it to onLoaded on the ui scheduler; onLoaded installs the page's JS
 * objects, shows the first quiz and posts ON_PAPER_PLAYER_LOAD_SUCCESS. Every change of quiz goes
 * through showQuiz, whether it comes from the buttons, the answer card's event or the page's
 * next-quiz event, and showQuiz saves changed answers before moving. A save runs only while the
 * shared AnswerController is not already submitting, and it releases the controller whether it
 * succeeds or fails.
 */
package com.nd.ele.android.exp.core.player.paper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.data.director.BaseDramaDirector;
import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.data.state.ExpStateController;
import com.nd.ele.android.exp.core.data.state.answer.controller.AnswerController;
import com.nd.ele.android.exp.core.player.quiz.adapter.qti.js.JsDataBridgePreviewService;
import com.nd.ele.android.exp.core.player.quiz.adapter.qti.js.JsDataBridgeService;
import com.nd.ele.android.exp.core.player.quiz.adapter.qti.js.JsNotifyPreviewService;
import com.nd.ele.android.exp.core.player.quiz.adapter.qti.js.JsNotifyService;
import com.nd.ele.android.exp.core.player.widget.CustomWebView;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.frame.base.RestoreUtil;
import com.nd.hy.android.problem.core.model.ProblemErrorEntry;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The paper player: loads the session through the config's drama director and shows one quiz at a
 * time in the QTI quiz page (res/raw/ele_exp_core_qti_quiz.html), which reads the quiz through
 * the JsDataBridge interface and reports answers through JsNotify. Answers are sent when the user
 * moves to another quiz; the analysis (problem type 17) only shows.
 */
public class PaperPlayerFragment extends Fragment {

    private static final String TAG = "PaperPlayerFragment";
    private static final String EXP_CORE_CONFIG = "exp_core_config";
    /**
     * Names under which the two JS objects are exposed to the page's script.
     */
    public static final String JS_DATA_BRIDGE = "JsDataBridge";
    public static final String JS_NOTIFY = "JsNotify";
    /**
     * Placeholder in the page text that showQuiz replaces with the quiz position.
     */
    private static final String POSITION_MARK = "__POSITION__";

    /**
     * Page text kept in a static field, so it is read from resources once and then shared by every
     * instance of the player.
     */
    private static String sQuizPage;

    @Restore(EXP_CORE_CONFIG)
    private ExpCoreConfig mExpCoreConfig;

    private CustomWebView mWebView;
    private View mBtnPrev;
    private View mBtnNext;
    private ProblemContext mProblemContext;
    /**
     * Holds -1 until the first quiz is shown, and after that the index of the quiz on screen.
     */
    private int mPosition;
    /**
     * Holds the load and the save subscriptions, so onDestroyView can drop them together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static PaperPlayerFragment newInstance(ExpCoreConfig expCoreConfig) {
        return FragmentBuilder.create(new PaperPlayerFragment()).putSerializable(EXP_CORE_CONFIG, expCoreConfig).build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ele_exp_core_fragment_paper_player, container, false);
        mWebView = (CustomWebView) view.findViewById(R.id.wv_quiz);
        mBtnPrev = view.findViewById(R.id.btn_prev_quiz);
        mBtnNext = view.findViewById(R.id.btn_next_quiz);
        mBtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showQuiz ignores out-of-range positions, so pressing previous on the first quiz
                // does nothing.
                showQuiz(mPosition - 1);
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuiz(mPosition + 1);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before load, which reads mExpCoreConfig.
        RestoreUtil.inject(this, getArguments());
        EventBus.registerAnnotatedReceiver(this);
        load();
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterAnnotatedReceiver(this);
        // Drops any pending load or save, so its result no longer reaches this fragment.
        mSubscriptions.clear();
        super.onDestroyView();
    }

    private boolean isAnalyse() {
        return mExpCoreConfig.getProblemType() == BaseDramaDirector.PROBLEM_TYPE_ANALYSE;
    }

    /**
     * Falls back to BaseDramaDirector when the config names no class, or when newInstance fails,
     * for example because the class has no accessible no-argument constructor; the failure is
     * logged.
     */
    private BaseDramaDirector createDirector() {
        Class<? extends BaseDramaDirector> directorClass = mExpCoreConfig.getDramaDirectorClass();
        if (directorClass != null) {
            try {
                return directorClass.newInstance();
            } catch (Exception e) {
                ExpLog.e(TAG, "director " + directorClass + ": " + e);
            }
        }
        return new BaseDramaDirector();
    }

    private void load() {
        mSubscriptions.add(createDirector().loadProblemContext(ExpDataLayerHelper.INSTANCE.getDataLayer(), mExpCoreConfig)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<ProblemContext>() {
                    @Override
                    public void call(ProblemContext problemContext) {
                        onLoaded(problemContext);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The container hears about a failed load through ProblemErrorEntry; the
                        // player itself shows nothing.
                        EventBus.postEvent(ExpHermesEvents.ON_PAPER_PLAYER_LOAD_ERROR, new ProblemErrorEntry(throwable));
                    }
                }));
    }

    private void onLoaded(ProblemContext problemContext) {
        mProblemContext = problemContext;
        // Analysis gets the preview variants of both services, and answering gets the regular
        // ones; both are exposed under the same names, so the same page works in either mode.
        if (isAnalyse()) {
            mWebView.addJavascriptInterface(new JsDataBridgePreviewService(problemContext, mExpCoreConfig), JS_DATA_BRIDGE);
            mWebView.addJavascriptInterface(new JsNotifyPreviewService(problemContext), JS_NOTIFY);
        } else {
            mWebView.addJavascriptInterface(new JsDataBridgeService(problemContext, mExpCoreConfig), JS_DATA_BRIDGE);
            mWebView.addJavascriptInterface(new JsNotifyService(problemContext, mExpCoreConfig), JS_NOTIFY);
        }
        // Resetting to -1 keeps showQuiz(0) from saving, because nothing has been shown yet.
        mPosition = -1;
        showQuiz(0);
        // Posted after the first quiz is shown and carries the total quiz count.
        EventBus.postEvent(ExpHermesEvents.ON_PAPER_PLAYER_LOAD_SUCCESS,
                new StartAnswerInfo(mExpCoreConfig.getSessionId(), problemContext.getQuizTotalCount()));
    }

    /**
     * Shows the quiz at the position (nothing outside the paper), sending the answers changed so
     * far when the quiz shown changes.
     */
    private void showQuiz(int position) {
        // Positions are bounded by the current quiz count: with 5 current quizzes, position 5 or
        // -1 is ignored.
        if (mProblemContext == null || position < 0 || position >= mProblemContext.getCurrentQuizCount()) {
            return;
        }
        // A save happens only when moving away from a quiz that is shown: going from 2 to 3 saves,
        // showing 2 again while on 2 does not, and the first show after loading does not.
        if (mPosition >= 0 && position != mPosition) {
            saveAnswers();
        }
        mPosition = position;
        // The whole page is reloaded for each quiz with the placeholder replaced, so position 3
        // puts "3" where __POSITION__ was; the asset base URL lets the page's relative references
        // resolve to the app's assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", getQuizPage().replace(POSITION_MARK, String.valueOf(position)),
                "text/html", "UTF-8", null);
        mBtnPrev.setEnabled(position > 0);
        // With 5 quizzes, position 4 disables the next button.
        mBtnNext.setEnabled(position < mProblemContext.getCurrentQuizCount() - 1);
        EventBus.postEvent(ExpHermesEvents.ON_CURRENT_POSITION_CHANGE, position);
    }

    private String getQuizPage() {
        if (sQuizPage == null) {
            InputStream in = getResources().openRawResource(R.raw.ele_exp_core_qti_quiz);
            try {
                // The \A delimiter makes the whole stream a single token, so next() returns the
                // entire page.
                sQuizPage = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    ExpLog.w(TAG, e.getMessage());
                }
            }
        }
        return sQuizPage;
    }

    /**
     * Sends the answers changed since they were last sent, unless a submit is running.
     */
    private void saveAnswers() {
        final AnswerController answerController = ExpStateController.getInstance().getAnswerController();
        // Analysis never sends anything. If a submit is already running, this save is skipped; the
        // skipped changes stay unsent and submitChanged picks them up on the next save.
        if (isAnalyse() || answerController.isSubmitting()) {
            return;
        }
        // The flag is set before subscribing, so any save that starts before this one finishes
        // returns early.
        answerController.startSubmit();
        mSubscriptions.add(answerController.submitChanged(mProblemContext, mExpCoreConfig.getSessionId())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<List<UserAnswerInfo>>() {
                    @Override
                    public void call(List<UserAnswerInfo> userAnswerInfos) {
                        // forbidSubmit clears the flag and calls any listener set through
                        // setSubmitListener; the error path below does the same.
                        answerController.forbidSubmit();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ExpLog.w(TAG, "answers not saved: " + throwable.getMessage());
                        answerController.forbidSubmit();
                    }
                }));
    }

    /**
     * @return whether the player's screen is still there (not leaving), so bus events concern it
     */
    private boolean isOnScreen() {
        // False once the activity is detached or finishing, so events that arrive while the player
        // is leaving are ignored.
        return getActivity() != null && !getActivity().isFinishing();
    }

    public int getCurrentPosition() {
        // Reports 0 before the first quiz has been shown.
        return Math.max(mPosition, 0);
    }

    @ReceiveEvents(name = ExpHermesEvents.CHANGE_QUIZ_POSITION)
    private void onChangeQuizPosition(Integer position) {
        if (isOnScreen()) {
            showQuiz(position);
        }
    }

    /**
     * The page reports an answer that moves on by itself (a single choice): the next quiz after the
     * config's delay.
     */
    @ReceiveEvents(name = ExpHermesEvents.ON_NEXT_QUIZ)
    private void onNextQuiz(final Integer position) {
        // The delay comes from the config. When it ends, the move is dropped if the user has
        // changed quiz in the meantime: if position 2 is reported and the user then taps to 4,
        // mPosition is 4, not 2, and nothing happens.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen() && mPosition == position) {
                    showQuiz(position + 1);
                }
            }
        }, mExpCoreConfig.getNextQuizDelayMs());
    }

    @ReceiveEvents(name = ExpHermesEvents.AUTO_SUBMIT_ANSWER)
    private void onAutoSubmitAnswer(Integer position) {
        if (isOnScreen()) {
            // Sends the changed answers without changing the quiz, under the same rules as a save
            // made when moving between quizzes.
            saveAnswers();
        }
    }
}
