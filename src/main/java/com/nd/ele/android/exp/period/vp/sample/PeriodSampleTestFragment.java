/*
 * Sample screen that wires each button to launch one exam-player entry point with fixed ids:
 * period prepare, the online and offline exam pages through AppFactory cmp URIs, offline history,
 * ability prepare, and the analyse container. The response button first asks the data layer's exam
 * service to create a user exam session off the main thread, and on success opens the response
 * container with the returned session id. Subscriptions are collected in a CompositeSubscription
 * created in afterCreate and cleared in onStop, so a pending session request is cancelled once the
 * fragment stops.
 */
package com.nd.ele.android.exp.period.vp.sample;

import android.os.Bundle;
import android.view.View;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerActivity;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerConfig;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerActivity;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerConfig;
import com.nd.ele.android.exp.data.model.ExamPaperStrategy;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.period.R;
import com.nd.ele.android.exp.period.vp.ability.prepare.AbilityPrepareActivity;
import com.nd.ele.android.exp.period.vp.ability.prepare.AbilityPrepareConfig;
import com.nd.ele.android.exp.period.vp.base.PeriodBaseFragment;
import com.nd.ele.android.exp.period.vp.director.PeriodDramaAnalyseDirector;
import com.nd.ele.android.exp.period.vp.offline.history.OfflineHistoryListActivity;
import com.nd.ele.android.exp.period.vp.offline.history.OfflineHistoryListConfig;
import com.nd.ele.android.exp.period.vp.period.prepare.PeriodPrepareActivity;
import com.nd.ele.android.exp.period.vp.period.prepare.PeriodPrepareConfig;
import com.nd.smartcan.appfactory.AppFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PeriodSampleTestFragment extends PeriodBaseFragment {

    private static final String TAG = PeriodSampleTestFragment.class.getSimpleName();

    private final static String ONLINE_EXAM_ID = "c85ce3d9-c04b-4970-a407-b2a1f3430551";

    private final static String OFFLINE_EXAM_ID = "c85ce3d9-c04b-4970-a407-b2a1f3430551";

    private final static String PERIOD_EXAM_ID = "ba22a3e3-5874-45ec-ace8-b64e14b98c77";

    private final static String ABILITY_EXAM_ID = "280e7895-5300-4357-8dd1-b260aab54ceb";

    private final static String PAPER_ID = "45dd700f-42af-4c3b-9927-0ec5523048eb";

    private final static String SESSION_ID = "cd93cd6c-3656-49a5-a2d3-7497332a76ca";

    /**
     * Set from the singleton in the constructor, so it exists before afterCreate; createSession
     * uses its io and ui schedulers.
     */
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * Created in afterCreate rather than the constructor, so it is null until then; that is why
     * onStop checks for null.
     */
    private CompositeSubscription mSubscriptions;

    public PeriodSampleTestFragment() {
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ped_sample_fragment_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Must exist before any button is wired, because the response button's createSession adds
        // to it.
        mSubscriptions = new CompositeSubscription();
        findView(R.id.btn_period_prepare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeriodPrepareActivity.launch(getActivity(), new PeriodPrepareConfig.Builder()
                        .setPeriodExamId(PERIOD_EXAM_ID).build());
            }
        });
        findView(R.id.btn_online_exam_prepare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The %1$s placeholder takes the first format argument, so the exam id is appended
                // as the online_exam_id query value and goPage opens the matching cmp page.
                AppFactory.instance().goPage(getContext(),
                        String.format("cmp://com.nd.sdp.component.elearning-exam-player/online_exam?online_exam_id=%1$s", ONLINE_EXAM_ID));
            }
        });
        findView(R.id.btn_offline_exam_prepare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(getContext(),
                        String.format("cmp://com.nd.sdp.component.elearning-exam-player/offline_exam?offline_exam_id=%1$s", OFFLINE_EXAM_ID));
            }
        });
        findView(R.id.btn_offline_exam_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineHistoryListActivity.launch(getContext(), new OfflineHistoryListConfig.Builder()
                        .setOnlineExamId(OFFLINE_EXAM_ID).setExamName("offline-exam").build());
            }
        });
        findView(R.id.btn_ability_prepare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbilityPrepareActivity.launch(getContext(), new AbilityPrepareConfig.Builder()
                        .setAbilityExamId(ABILITY_EXAM_ID).build());
            }
        });
        // Unlike the other buttons, this one cannot launch at once: the response container needs a
        // session id the server creates first.
        findView(R.id.btn_response).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSession();
            }
        });
        findView(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findView(R.id.btn_analyse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fixed SESSION_ID rather than a freshly created session; the director
                // class tells the container which analyse director to build.
                StandardAnalyseContainerActivity.launch(getContext(), new StandardAnalyseContainerConfig.Builder()
                        .setSessionId(SESSION_ID)
                        .setDramaDirectorClass(PeriodDramaAnalyseDirector.class).build());
            }
        });
    }

    /**
     * Creates a session for PERIOD_EXAM_ID and, when the server returns it, opens the response
     * container for that session.
     */
    private void createSession() {
        // Built from the fixed PAPER_ID, with 0 as the first constructor argument.
        ExamPaperStrategy examPaperStrategy = new ExamPaperStrategy(0, PAPER_ID);
        // The request runs on the io scheduler and its result is delivered on the ui scheduler, so
        // the activity launch below happens on the main thread.
        Subscription subscription = getDataLayer().getExamService()
                .createUserExamSession(PERIOD_EXAM_ID, examPaperStrategy)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<UserExamSession>() {
                    @Override
                    public void call(UserExamSession userExamSession) {
                        // Passes the server-issued session id, shows a timer in the title, enables
                        // the answer dispatcher and gives the cmp host used for the score result
                        // page.
                        StandardResponseContainerActivity.launch(getActivity(), new StandardResponseContainerConfig.Builder().setSessionId(userExamSession.getUserExamSessionId())
                                .setTitleShowTimer(true).setOpenAnswerDispatcher(true).setResultCmpHost("cmp://com.nd.sdp.component.elearning-exam-player/online_exam_score_result").setResponseDescribe("123").build());

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged and shown to the user; nothing is retried and no
                        // activity is opened.
                        throwable.printStackTrace();
                        showMessage(throwable.getMessage());
                    }
                });
        // Kept so onStop can unsubscribe if the request is still pending.
        mSubscriptions.add(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSubscriptions != null) {
            // clear unsubscribes every held subscription but leaves the composite usable, so later
            // taps after the fragment restarts can still add new requests.
            mSubscriptions.clear();
        }
    }
}
