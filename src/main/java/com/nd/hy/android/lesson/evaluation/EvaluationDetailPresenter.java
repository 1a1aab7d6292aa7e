/*
 * Drives the evaluation detail screen. start shows the loading indicator and fetches the
 * Evaluation. Its success callback keeps the rule type, rule value and exam id, renders the title
 * and paper info, then fetches the user's study activity. That callback keeps the session id and
 * paper id and renders the result and the answer and analysis views. createUserExamSession and
 * clickAnalyseBtn read those kept fields, so they rely on both fetches having delivered first.
 * Every request subscribes on the io scheduler, delivers on the Android main thread and is
 * collected in mSubscriptions.
 */
package com.nd.hy.android.lesson.evaluation;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.data.model.BusinessCourseStudyActivityVo;
import com.nd.hy.android.lesson.data.model.Evaluation;
import com.nd.hy.android.lesson.data.model.UserExamSession;
import com.nd.hy.android.lesson.data.store.BusinessCourseStudyActivityStore;
import com.nd.hy.android.lesson.data.store.EvaluationStore;
import com.nd.hy.android.lesson.data.store.UserExamSessionStore;
import com.nd.hy.android.sdp.qa.view.utils.UCManagerUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class EvaluationDetailPresenter implements EvaluationDetailContract.Presenter {

    private final EvaluationDetailContract.View mView;
    private final EvaluationDetailConfig mEvaluationDetailConfig;
    /**
     * Sent to the answering page as the delay_time parameter, rendered as the decimal string 2000.
     */
    private static final long SUBMIT_SUCCESS_DELAY_TIME_MS = 2000L; //传给答题页面的延迟时间,单位毫秒

    /**
     * Collects the subscription of every request so that unSubscribe can cancel them together.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Expected to be MEMORY, CONTINUOUS or QUICK. It picks both the paper info layout and the type
     * code passed to the answering page.
     */
    private String mRuleType;
    private Evaluation.RuleValue mRuleValue;
    /**
     * Set from the latest study activity and used by clickAnalyseBtn. It stays null until the
     * first non-null activity arrives.
     */
    private String mSessionId;
    /**
     * Replaced only when the activity carries extra data, so an activity without it keeps the
     * previous paper id.
     */
    private String mPaperId;
    /**
     * Together with mPaperId, identifies the exam session requested by createUserExamSession.
     */
    private String mExamId;

    EvaluationDetailPresenter(EvaluationDetailContract.View view, EvaluationDetailConfig evaluationDetailConfig) {
        mView = view;
        mEvaluationDetailConfig = evaluationDetailConfig;

        mSubscriptions = new CompositeSubscription();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    public void start() {
        mView.setLoadingIndicator(true);
        getEvaluation();
    }

    private void getEvaluation() {
        EvaluationStore evaluationStore = EvaluationStore.get(mEvaluationDetailConfig.getBusinessCourseId(), mEvaluationDetailConfig.getResourceId(),
                mEvaluationDetailConfig.getLessonId(), mEvaluationDetailConfig.getKnowledgeId());
        Subscription subscription = evaluationStore.network()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Evaluation>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Evaluation evaluation) {
                        // A null evaluation changes nothing, so the loading indicator turned on by
                        // start stays on. On success, the study activity request follows with
                        // firstRequest true and no latest answer time.
                        if (evaluation != null) {
                            //考评规则类型
                            mRuleType = evaluation.getRuleType();
                            //考评规则内容
                            mRuleValue = evaluation.getRuleValue();

                            mExamId = evaluation.getExamId();

                            //考评标题
                            mView.showTitleView(evaluation.getTitle());
                            //练习的考试卷面相关信息
                            updateExamInfoView(evaluation.getRuleType(), evaluation.getRuleValue());
                            //用户答题相关信息
                            getStudyActivityInfo(true, null);
                        }
                    }
                }, new Action1<Throwable>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Throwable throwable) {
                        // A failure of the first fetch shows the error indicator with the
                        // throwable's message, which may be null.
                        throwable.printStackTrace();
                        mView.showErrorIndicator(throwable.getMessage());
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Also called for refreshes. firstRequest picks which indicator a result turns off and how an
     * error is shown. latestAnswerTime is passed to the store unchanged.
     */
    @Override
    public void getStudyActivityInfo(final boolean firstRequest, Long latestAnswerTime) {

        BusinessCourseStudyActivityStore activityStore = BusinessCourseStudyActivityStore.get(mEvaluationDetailConfig.getBusinessCourseId(), mEvaluationDetailConfig.getResourceId(),
                mEvaluationDetailConfig.getResourceType(), mEvaluationDetailConfig.getLessonId(), latestAnswerTime, UCManagerUtil.getUserId());
        Subscription subscription = activityStore.network()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusinessCourseStudyActivityVo>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(BusinessCourseStudyActivityVo activityVo) {
                        if (firstRequest) {
                            mView.setLoadingIndicator(false);
                        } else {
                            mView.setResponseLoadingIndicator(false);
                        }
                        // These defaults apply when the activity is null. Status 0 and no extra
                        // data reach all three view methods, and the kept session and paper ids
                        // stay as they were.
                        int status = 0;
                        BusinessCourseStudyActivityVo.ExtraData extraData = null;
                        if (activityVo != null) {
                            status = activityVo.getStatus();
                            extraData = activityVo.getExtraData();
                            // Kept for clickAnalyseBtn, which opens the analysis of this session.
                            mSessionId = activityVo.getCurrentSessionId();
                            if (extraData != null) {
                                mPaperId = extraData.getPaperId();
                            }
                        }

                        // Status, rule type and extra data are passed on without interpretation;
                        // the view decides what each status means.
                        mView.showResultStatusView(status);

                        mView.showResultView(status, mRuleType, mRuleValue, extraData);

                        mView.showResponseAndAnalyseView(status, mRuleType, extraData);

                    }
                }, new Action1<Throwable>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On the first request a failure shows the error indicator. On a refresh
                        // it only stops the response indicator and shows the message as a toast.
                        if (firstRequest) {
                            mView.showErrorIndicator(throwable.getMessage());
                        } else {
                            mView.setResponseLoadingIndicator(false);
                            mView.showToast(throwable.getMessage());
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 作答按钮
     */
    @Override
    public void createUserExamSession() {
        //获取UserExamSessionId
        mView.setResponseLoadingIndicator(true);
        // Uses the exam id from the evaluation and the paper id from the study activity. If either
        // fetch has not delivered yet, the store receives null.
        UserExamSessionStore userExamSessionStore = UserExamSessionStore.get(mExamId, mPaperId);
        Subscription subscription = userExamSessionStore.network()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserExamSession>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(UserExamSession userExamSession) {
                        // Only the null and error paths turn the response indicator off here. On
                        // success, navigation starts with the indicator still set.
                        if (userExamSession != null) {
                            startResponse(mRuleType, userExamSession.getUserExamSessionId());
                        } else {
                            mView.setResponseLoadingIndicator(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.setResponseLoadingIndicator(false);
                        mView.showToast(throwable.getMessage());
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void clickAnalyseBtn() {
        // The session id is substituted into %1$s as it is; String.format renders a null id as the
        // text null.
        String urlFormat = "cmp://com.nd.sdp.component.elearning-exam-player/evaluation_analyse?session_id=%1$s";
        AppFactory.instance().goPage(mView.getContext(), String.format(urlFormat, mSessionId));
    }

    private void startResponse(String ruleType, String sessionId) {
        String type = "0";
        // Maps the rule type to the page's type code: MEMORY gives 0, CONTINUOUS 1, QUICK 2, and
        // any other value keeps the default 0. A null rule type throws NullPointerException, as
        // any switch on a null String does.
        switch (ruleType) {
            case "MEMORY":
                type = "0";
                break;
            case "CONTINUOUS":
                type = "1";
                break;
            case "QUICK":
                type = "2";
                break;
        }

        //返回本页面时刷新
        mView.setRefreshOnResume(true);
        // For example, CONTINUOUS with session s1 produces session_id=s1&type=1&delay_time=2000.
        String urlFormat = "cmp://com.nd.sdp.component.elearning-exam-player/evaluation?session_id=%1$s&type=%2$s&delay_time=%3$s";
        AppFactory.instance().goPage(mView.getContext(), String.format(urlFormat, sessionId, type, String.valueOf(SUBMIT_SUCCESS_DELAY_TIME_MS)));

        EventBus.postEventSticky("course_refresh_platform_catalog");
    }

    /**
     * 根据不同类型显示不同的试卷信息
     */
    private void updateExamInfoView(String ruleType, Evaluation.RuleValue ruleValue) {
        // A null rule value shows no paper info at all. Otherwise showPaperInfoView is always
        // called, with null for each text the rule type does not use, so an unknown rule type
        // sends four nulls. The rule type must not be null here, or the switch throws.
        if (ruleValue != null) {
            String accuracyText = null;
            String answerCountText = null;
            String answerTimeText = null;
            String questionCountText = null;
            switch (ruleType) {
                case "MEMORY":
                    //题数,准确率,答题次数,答题时间
                    questionCountText = ruleValue.getQuestionCount() + AppContextUtil.getString(R.string.ele_lesson_eva_question_count_unit);
                    // A qualified rate of 80 gives the accuracy label followed by 80%.
                    accuracyText = AppContextUtil.getString(R.string.ele_lesson_eva_accuracy) + ruleValue.getQualifiedRate() + "%";
                    // The answer count is fixed at 3 and is not read from the rule value.
                    answerCountText = AppContextUtil.getString(R.string.ele_lesson_eva_answer_count_unit, 3);
                    answerTimeText = AppContextUtil.getString(R.string.ele_lesson_eva_answer_time_only);
                    break;
                // The continuous-right count fills the accuracy slot, while the question count and
                // answer count stay null.
                case "CONTINUOUS":
                    //连对题数,答题时间
                    accuracyText = AppContextUtil.getString(R.string.ele_lesson_eva_series_result, ruleValue.getContinuousRightCount());
                    answerTimeText = AppContextUtil.getString(R.string.ele_lesson_eva_answer_time_only);
                    break;
                case "QUICK":
                    //题数,合格条件,考试时长
                    questionCountText = ruleValue.getQuestionCount() + AppContextUtil.getString(R.string.ele_lesson_eva_question_count_unit);
                    // The pass condition is the first non-zero value among qualified rate, right
                    // count and qualified score. For example, rate 0 and right count 8 shows the
                    // right-count text formatted with 8. If all three are zero, the accuracy text
                    // stays null.
                    if (ruleValue.getQualifiedRate() != 0) {
                        accuracyText = AppContextUtil.getString(R.string.ele_lesson_eva_accuracy) + ruleValue.getQualifiedRate() + "%";
                    } else {
                        if (ruleValue.getRightCount() != 0) {
                            accuracyText = AppContextUtil.getString(R.string.ele_lesson_eva_right_count, ruleValue.getRightCount());
                        } else {
                            if (ruleValue.getQualifiedScore() != 0) {
                                accuracyText = ruleValue.getQualifiedScore() + AppContextUtil.getString(R.string.ele_lesson_eva_score_unit);
                            }
                        }
                    }
                    answerTimeText = AppContextUtil.getString(R.string.ele_lesson_eva_mimute_unit, ruleValue.getDuration());
                    break;
            }
            mView.showPaperInfoView(questionCountText, accuracyText, answerCountText, answerTimeText);
        }
    }

    @Override
    public void unSubscribe() {
        // clear() cancels every pending request and empties the set without closing it, so later
        // requests can still be added.
        if (mSubscriptions != null) {
            //取消所有订阅
            mSubscriptions.clear();
        }
    }
}
