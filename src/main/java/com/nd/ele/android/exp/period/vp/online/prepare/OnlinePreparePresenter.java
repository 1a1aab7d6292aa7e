/*
 * Drives the online-exam preparation screen. It checks access rules, loads the exam detail, and
 * then either shows the enrollment container or sets the response button from the user's exam
 * status. When the config is online, it prefetches a Prepare or ContinuePrepare in the background.
 * A later button click either reuses that result or waits for it through the status and "direct"
 * fields, then creates or reuses a user exam session and launches the standard response activity.
 * Every request runs on the io scheduler, delivers on the ui scheduler, and is registered in one
 * CompositeSubscription that unSubscribe clears.
 */
package com.nd.ele.android.exp.period.vp.online.prepare;

import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerActivity;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerConfig;
import com.nd.ele.android.exp.core.data.director.DramaResponsePrepareDirector;
import com.nd.ele.android.exp.core.data.manager.ExpLocalLogManager;
import com.nd.ele.android.exp.core.utils.ExamPlayerAnalyticsUtil;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.data.model.ActionRules;
import com.nd.ele.android.exp.data.model.ContinuePrepare;
import com.nd.ele.android.exp.data.model.ExamPaperStrategy;
import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.Prepare;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.period.OnlineExamDetail;
import com.nd.ele.android.exp.data.model.period.PeriodicExam;
import com.nd.ele.android.exp.data.model.period.PeriodicExamSession;
import com.nd.ele.android.exp.data.model.period.PeriodicExamSessionUser;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.period.R;
import com.nd.ele.android.exp.period.common.helper.GoPageHelper;
import com.nd.ele.android.exp.period.common.type.PrepareStatus;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.sdp.android.ele.timer.core.GetTimeable;
import com.nd.sdp.android.ele.timer.core.ServerTimeUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 在线考试准备界面Presenter
 */
class OnlinePreparePresenter implements OnlinePrepareContract.Presenter {

    public static final String TAG = "OnlinePreparePresenter";

    private final DataLayer.OnlineExamGatewayService mOnlineExamGatewayService;
    private final DataLayer.AnswerService mAnswerService;
    private final DataLayer.ExamService mExamService;

    private final OnlinePrepareContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Supplies the online exam id and the isOnline flag that decides whether prefetching happens
     * after the detail loads.
     */
    private final OnlinePrepareConfig mPrepareConfig;

    private final String mOnlineExamId;

    /**
     * Stays null until the first successful detail response; getExamId and getPassModel then
     * return null and 0, and getStandardResponseBuilder must not run before it is set.
     */
    private OnlineExamDetail mOnlineExamDetail;

    /**
     * Progress of the Prepare prefetch: UN_START until prepareExam runs, STARTING while its
     * request is in flight, then SUCCESS or ERROR; normalResponse and createSession both branch on
     * it.
     */
    private PrepareStatus mPrepareStatus = PrepareStatus.UN_START;
    /**
     * Same progress tracking as mPrepareStatus, but for the ContinuePrepare request that
     * continueResponse branches on.
     */
    private PrepareStatus mContinuePrepareStatus = PrepareStatus.UN_START;
    private Prepare mPrepare;
    private ContinuePrepare mContinuePrepare;
    /**
     * When true, the in-flight continue-prepare callback launches the response itself; a click
     * during STARTING sets it so the launch is not lost.
     */
    private boolean mContinuePrepareDirect;
    /**
     * When true, the in-flight prepare callback calls createSession itself; set by a click made
     * while the prefetch is still STARTING.
     */
    private boolean mPrepareDirect;

    /**
     * Collects every request subscription so leaving the screen stops all pending callbacks at
     * once.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * 构造方法
     *
     * @param onlineExamGatewayService 统考数据服务处理类
     * @param answerService            考试答案数据处理类
     * @param examService              标准考试数据处理类
     * @param view                     界面
     * @param schedulerProvider        线程调度
     * @param prepareConfig            跳转该界面需要的参数
     */
    OnlinePreparePresenter(DataLayer.OnlineExamGatewayService onlineExamGatewayService, DataLayer.AnswerService answerService, DataLayer.ExamService examService, OnlinePrepareContract.View view, BaseSchedulerProvider schedulerProvider, OnlinePrepareConfig prepareConfig) {
        mOnlineExamGatewayService = onlineExamGatewayService;
        mAnswerService = answerService;
        mExamService = examService;

        mView = view;
        mSchedulerProvider = schedulerProvider;
        mPrepareConfig = prepareConfig;

        mOnlineExamId = prepareConfig.getOnlineExamId();

        // Created in the constructor so every add call has a container even before start runs.
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * 在线考试准备页初始化方法
     * <p>
     * 判断权限后进行在线考试相关信息及状态的查询
     * </p>
     */
    @Override
    public void start() {
        ExpLog.iLocal(TAG, String.format("action=start"));
        // The loading indicator stays on through the access check and is turned off only when a
        // non-null exam detail arrives.
        mView.setLoadingIndicator(true);
        // Access rules are checked first; the exam detail is requested only when the rules do not
        // restrict the user.
        getActionRules();
    }

    /**
     * 取消订阅，释放资源
     */
    @Override
    public void unSubscribe() {
        if (mSubscriptions != null) {
            // clear unsubscribes the held subscriptions but leaves the composite usable, so a
            // later start can add new requests.
            mSubscriptions.clear();
        }
    }

    /**
     * 查看当前用户，是否有权限响应统考
     */
    private void getActionRules() {
        // Asks the gateway whether the "online_exam_access" action is allowed for this exam.
        Subscription subscription = mOnlineExamGatewayService.actionRules(mOnlineExamId, "online_exam_access").subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe(new Action1<ActionRules>() {
            @Override
            public void call(ActionRules actionRules) {
                // A null rules object is not treated as a restriction, so the flow goes on to load
                // the detail.
                if (isActionControl(actionRules)) {
                    //若权限错误，则执行对应的行为对应操作
                    handleActionControl(actionRules);
                } else {
                    // The analytics view is recorded only on the allowed path, before the detail
                    // request.
                    ExamPlayerAnalyticsUtil.view(mOnlineExamId);
                    getOnlineExamDetail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.showErrorIndicator(throwable.getMessage());
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * 判断是否为限制行为
     *
     * @param actionRules 站点权限服务返回的数据
     * @return true/false
     */
    private boolean isActionControl(ActionRules actionRules) {
        // Example: null gives false (allowed); a rules object whose result is false gives true
        // (restricted).
        return actionRules != null && !actionRules.isResult();
    }

    /**
     * 针对不同的限制类型做对应的操作
     *
     * @param actionRules 站点权限服务返回的数据
     */
    private void handleActionControl(ActionRules actionRules) {
        // Without an action there is no way to tell redirect from prompt, so a generic data error
        // is shown.
        ActionRules.Action action = actionRules.getAction();
        if (action == null) {
            mView.showErrorIndicator(AppContextUtil.getString(R.string.ele_exp_data_get_data_error));
            return;
        }

        // A redirect needs a non-empty cmp link; the message is toasted, the linked page is
        // opened, and this activity is finished.
        if ("redirect".equals(action.getCode())) {
            ActionRules.Action.Params params = action.getParams();
            if (params != null && params.getCmpLink() != null && !params.getCmpLink().isEmpty()) {
                mView.showToast(action.getMessage());
                AppFactory.instance().goPage(mView.getActivity(), params.getCmpLink());
                mView.getActivity().finish();
            } else {
                mView.showErrorIndicator(AppContextUtil.getString(R.string.ele_exp_data_get_data_error));
            }
        } else if ("prompt".equals(action.getCode())) {
            // A prompt only shows the message and closes the screen; any other code falls through
            // to the generic error.
            mView.showToast(action.getMessage());
            mView.getActivity().finish();
        } else {
            mView.showErrorIndicator(AppContextUtil.getString(R.string.ele_exp_data_get_data_error));
        }
    }


    /**
     * 获取在线考试状态及相关信息
     */
    @Override
    public void getOnlineExamDetail() {
        // The button stays disabled while the detail loads; its content and enabled state are set
        // again later in the detail handling.
        mView.setResponseBtnEnable(false);
        Subscription subscription = mOnlineExamGatewayService.getOnlineExamDetail(mOnlineExamId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe(new Action1<OnlineExamDetail>() {
            @Override
            public void call(OnlineExamDetail onlineExamDetail) {
                if (onlineExamDetail == null) {
                    ExpLog.e(TAG, String.format("examDetail is null!"));
                    showGetDataErrorView();
                } else {
                    // Server time is initialised from the detail's server time, with a callback
                    // that asks the answer service for the server time, so timers use server time
                    // rather than device time.
                    ServerTimeUtils.init(mView.getBaseContext(), TimeUtils.formatLong(onlineExamDetail.getServerTime()), new GetTimeable() {
                        @Override
                        public long queryTime() {
                            return mAnswerService.getServerTime();
                        }
                    });
                    mView.setLoadingIndicator(false);
                    // Stored before the prefetch and button logic below, because their callbacks
                    // and handleResponseClick read this field.
                    mOnlineExamDetail = onlineExamDetail;
                    //刷新在线考试头部显示
                    mView.refreshView(onlineExamDetail);
                    // Prefetching runs only for online configs; otherwise both statuses stay
                    // UN_START and the first click starts the request with goDirect true.
                    if (mPrepareConfig.isOnline()) {
                        if (mOnlineExamDetail.isNormal()) {
                            // Normal state prefetches by periodic exam session id; continue state
                            // prefetches by user exam session id, both with goDirect false, so
                            // nothing launches until a click.
                            prepareExam(mOnlineExamDetail.getPeriodicExamSession().getId(), false);
                        } else if (mOnlineExamDetail.isContinue()) {
                            continuePrepareExam(mOnlineExamDetail.getUserExamSession().getUserExamSessionId(), false);
                        }
                    }
                    // Status 6 sets the finished label, disabled, and skips the enrollment check;
                    // every other status goes through checkEnrollStatue.
                    if (mOnlineExamDetail.getPeriodicExamUserStatus() == 6) {
                        mView.setResponseBtnContent(R.string.ele_exp_ped_finished, false);
                    } else {
                        checkEnrollStatue(onlineExamDetail);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.showErrorIndicator(throwable.getMessage());
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * The direct flag and STARTING are set before subscribing, so a click arriving before the
     * response sees STARTING and defers to this callback.
     */
    private void prepareExam(String examSessionId, boolean goDirect) {
        mPrepareDirect = goDirect;
        mPrepareStatus = PrepareStatus.STARTING;
        Subscription subscription = mOnlineExamGatewayService.getPrepare(examSessionId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe(new Action1<Prepare>() {
            @Override
            public void call(Prepare prepare) {
                // A null prepare counts as ERROR; a pending direct launch still creates a session,
                // just without a paper strategy.
                if (prepare == null) {
                    mPrepareStatus = PrepareStatus.ERROR;
                    ExpLog.e(TAG, String.format("prepare is null!"));
                    if (mPrepareDirect) {
                        createSession(null);
                    }
                } else {
                    mPrepare = prepare;
                    mPrepareStatus = PrepareStatus.SUCCESS;
                    if (mPrepareDirect) {
                        // On success the launch passes the stored prepare, so createSession builds
                        // a paper strategy from its paper id.
                        createSession(mPrepare);
                    }
                    ExpLog.iLocal(TAG, ExpLocalLogManager.formatPaper("prepare", prepare.getPaper()));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request is handled like a null result: ERROR status and, if direct, a
                // session without paper strategy.
                mPrepareStatus = PrepareStatus.ERROR;
                if (mPrepareDirect) {
                    createSession(null);
                }
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * Mirrors prepareExam for a session already under way; no new session is created, the existing
     * user exam session from the detail is reused.
     */
    private void continuePrepareExam(String userExamSessionId, boolean goDirect) {
        mContinuePrepareDirect = goDirect;
        mContinuePrepareStatus = PrepareStatus.STARTING;
        Subscription subscription = mOnlineExamGatewayService.getContinuePrepare(userExamSessionId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe(new Action1<ContinuePrepare>() {
            @Override
            public void call(ContinuePrepare continuePrepare) {
                if (continuePrepare == null) {
                    mContinuePrepareStatus = PrepareStatus.ERROR;
                    ExpLog.e(TAG, String.format("continuePrepare is null!"));
                    // On a null result, a pending launch falls back to the plain standard
                    // response, without the prepare director.
                    if (mContinuePrepareDirect) {
                        goStandardResponse(mOnlineExamDetail.getUserExamSession());
                    }
                } else {
                    mContinuePrepare = continuePrepare;
                    mContinuePrepareStatus = PrepareStatus.SUCCESS;
                    if (mContinuePrepareDirect) {
                        // On success, the response opens with the prepare director and only the
                        // continue-prepare data; the Prepare argument is null.
                        goPrepareResponse(mOnlineExamDetail.getUserExamSession(), null, continuePrepare);
                    }
                    ExpLog.iLocal(TAG, ExpLocalLogManager.formatPaper("continuePrepare", continuePrepare.getPaper()));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mContinuePrepareStatus = PrepareStatus.ERROR;
                if (mContinuePrepareDirect) {
                    goStandardResponse(mOnlineExamDetail.getUserExamSession());
                }
            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void handleResponseClick() {
        // Exam details that are neither normal nor continue leave the click with no effect.
        if (mOnlineExamDetail.isNormal()) {
            normalResponse();
        } else if (mOnlineExamDetail.isContinue()) {
            continueResponse(mOnlineExamDetail.getUserExamSession());
        }
    }

    private void normalResponse() {
        mView.showResponseLoading(true);
        // Example: click while STARTING only sets mPrepareDirect, and the pending callback then
        // calls createSession; UN_START starts the fetch with goDirect true.
        switch (mPrepareStatus) {
            case STARTING:
                mPrepareDirect = true;
                break;
            case SUCCESS:
                createSession(mPrepare);
                break;
            case ERROR:
                createSession(null);
                break;
            default:
                prepareExam(mOnlineExamDetail.getPeriodicExamSession().getId(), true);
                break;
        }
    }

    private void continueResponse(UserExamSession userExamSession) {
        // Without a user exam session there is nothing to continue, so a status error is toasted
        // and no loading is shown.
        if (userExamSession == null) {
            mView.showToast(AppContextUtil.getString(R.string.ele_exp_ped_statue_error));
            return;
        }

        mView.showResponseLoading(true);
        // Same dispatch as normalResponse, but SUCCESS and ERROR open the existing session
        // directly instead of creating one.
        switch (mContinuePrepareStatus) {
            case STARTING:
                mContinuePrepareDirect = true;
                break;
            case SUCCESS:
                goPrepareResponse(userExamSession, null, mContinuePrepare);
                break;
            case ERROR:
                goStandardResponse(userExamSession);
                break;
            default:
                continuePrepareExam(userExamSession.getUserExamSessionId(), true);
                break;
        }
    }

    private void createSession(Prepare prepare) {
        Observable<UserExamSession> observable;
        // With a prepare, the session is requested with a strategy of 0 and the prepared paper id,
        // which is null when the prepare has no paper; without one, the plain overload is used.
        if (prepare != null) {
            String paperId = null;
            Paper paper = prepare.getPaper();
            if (paper != null) {
                paperId = prepare.getPaper().getId();
            }
            ExamPaperStrategy examPaperStrategy = new ExamPaperStrategy(0, paperId);
            // The exam id comes from the loaded detail's periodic session and may be null if that
            // chain is incomplete.
            observable = mExamService.createUserExamSession(getExamId(), examPaperStrategy);
        } else {
            observable = mExamService.createUserExamSession(getExamId());
        }

        Subscription subscription = observable.subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui()).subscribe(new Action1<UserExamSession>() {
            @Override
            public void call(UserExamSession userExamSession) {
                // A null session is reported as a status error and the whole detail is reloaded to
                // refresh the state and button.
                if (userExamSession == null) {
                    mView.showToast(AppContextUtil.getString(R.string.ele_exp_ped_statue_error));
                    refreshExamDetail();
                } else {
                    // The route is chosen by mPrepareStatus, not by the argument, so only a
                    // successful prefetch launches through the prepare director.
                    if (mPrepareStatus == PrepareStatus.SUCCESS) {
                        goPrepareResponse(userExamSession, mPrepare, null);
                    } else {
                        goStandardResponse(userExamSession);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the error message is toasted and the detail is reloaded, which also
                // re-runs any prefetch.
                mView.showToast(throwable.getMessage());
                refreshExamDetail();
            }
        });
        mSubscriptions.add(subscription);
    }

    private void refreshExamDetail() {
        // Shows the refresh indicator and then fetches the detail again, rerunning server-time
        // init, prefetching and button setup.
        mView.setRefreshing(true);
        getOnlineExamDetail();
    }

    private void goStandardResponse(UserExamSession userExamSession) {
        StandardResponseContainerConfig.Builder builder = getStandardResponseBuilder(userExamSession);
        // The response loading indicator is turned off only after the activity launch is
        // requested.
        StandardResponseContainerActivity.launch(mView.getActivity(), builder.build());
        mView.showResponseLoading(false);
    }

    private void goPrepareResponse(UserExamSession userExamSession, Prepare prepare, ContinuePrepare continuePrepare) {
        StandardResponseContainerConfig.Builder builder = getStandardResponseBuilder(userExamSession);
        // Adds the prepare director on top of the common config; exactly one of prepare or
        // continuePrepare is passed, the other is null.
        StandardResponseContainerActivity.launch(mView.getActivity(), builder.setDramaDirectorClass(DramaResponsePrepareDirector.class).setPrepare(prepare).setContinuePrepare(continuePrepare).build());
        mView.showResponseLoading(false);
    }

    private StandardResponseContainerConfig.Builder getStandardResponseBuilder(UserExamSession userExamSession) {
        // Shared config for both launch paths: session id, title timer, answer dispatcher, the
        // online-exam score result page, and the periodic exam description, which requires
        // mOnlineExamDetail to be loaded.
        return new StandardResponseContainerConfig.Builder().setSessionId(userExamSession.getUserExamSessionId()).setTitleShowTimer(true).setOpenAnswerDispatcher(true).setResultCmpHost("cmp://com.nd.sdp.component.elearning-exam-player/online_exam_score_result").setResponseDescribe(mOnlineExamDetail.getPeriodicExam().getDescription());
    }

    /**
     * 根据考试状态和已参与考试次数设置作答按钮
     *
     * @param onlineExamDetail 在线考试相关科目、考试容器及考试人员状态相关信息
     */
    @Override
    public void setResponseStatue(OnlineExamDetail onlineExamDetail) {
        PeriodicExam periodicExam = onlineExamDetail.getPeriodicExam();
        // Without a periodic exam, chance counts cannot be read, so the button is left as it is.
        if (periodicExam == null) {
            return;
        }
        int onlineExamStatus = onlineExamDetail.getPeriodicExamUserStatus();
        // Maps the user status to a button label and enabled flag: 1 upcoming (disabled), 2 start,
        // 3 continue, 4 test again, 5 next session time (disabled), 6 finished (disabled); other
        // values leave the button unchanged.
        switch (onlineExamStatus) {
            case 1:
                mView.setResponseBtnContent(R.string.ele_exp_ped_upcoming, false);
                break;
            case 2:
                if (isUnlimitedChance(onlineExamDetail)) {
                    mView.setResponseBtnContent(R.string.ele_exp_ped_start_immediately, true);
                } else {
                    // The limited-chance start label shows the exam's total chance count.
                    mView.setResponseBtnContent(mView.getBaseContext().getString(R.string.ele_exp_ped_start_immediate_chance, periodicExam.getChance()), true);
                }
                break;
            case 3:
                mView.setResponseBtnContent(R.string.ele_exp_ped_continue, true);
                break;
            case 4:
                PeriodicExamSessionUser periodicExamSessionUser = onlineExamDetail.getPeriodicExamSessionUser();
                if (isUnlimitedChance(onlineExamDetail)) {
                    mView.setResponseBtnContent(R.string.ele_exp_ped_test_again, true);
                } else {
                    if (periodicExamSessionUser != null) {
                        // Example: chance 3 with 1 used session gives "test again" with 2 left;
                        // with 3 used, the chances-ran-out label is shown, disabled. A null
                        // session user leaves the button unchanged.
                        if (periodicExamSessionUser.getUserExamSessionCount() >= periodicExam.getChance()) { //作答结束次数已用完
                            mView.setResponseBtnContent(R.string.ele_exp_ped_chance_ran_out, false);
                        } else {  //再次作答
                            mView.setResponseBtnContent(mView.getBaseContext().getString(R.string.ele_exp_ped_test_again_chance, (periodicExam.getChance() - periodicExamSessionUser.getUserExamSessionCount())), true);
                        }
                    }
                }
                break;
            case 5:
                String nextSessionTime;
                // Prefers the next periodic session's start time and falls back to the exam's
                // next-session start time, formatted as month-day hour-minute.
                if (onlineExamDetail.getNextPeriodicExamSession() != null) {
                    nextSessionTime = TimeUtils.dateToMDhhmmString(onlineExamDetail.getNextPeriodicExamSession().getStartTime());
                } else {
                    nextSessionTime = TimeUtils.dateToMDhhmmString(onlineExamDetail.getPeriodicExam().getNextSessionStartTime());
                }
                mView.setResponseBtnContent(mView.getBaseContext().getString(R.string.ele_exp_ped_next_exam_time, nextSessionTime), false);
                break;
            case 6:
                mView.setResponseBtnContent(R.string.ele_exp_ped_finished, false);
                break;
            default:
                break;
        }
    }

    /**
     * 考试次数是否不受限制
     *
     * @param examDetail 考试状态信息
     */
    private boolean isUnlimitedChance(OnlineExamDetail examDetail) {
        if (examDetail == null) {
            return false;
        }
        PeriodicExam periodicExam = examDetail.getPeriodicExam();
        if (periodicExam == null) {
            return false;
        }

        // Example: chance -1 is unlimited; chance 1005 with 3 used gives 1002 ≥ 1000, so
        // unlimited; chance 5 with 2 used gives 3, limited. A null detail or exam gives false.
        int chance = periodicExam.getChance();
        // -1 表示不限次数，剩余次数不少于 1000 也视为不限
        if (chance == -1) {
            return true;
        } else {
            PeriodicExamSessionUser periodicExamSessionUser = examDetail.getPeriodicExamSessionUser();
            int userExamSessionCount = 0;
            if (periodicExamSessionUser != null) {
                userExamSessionCount = periodicExamSessionUser.getUserExamSessionCount();
            }
            return (chance - userExamSessionCount) >= 1000;
        }
    }


    /**
     * 判断报名情况
     *
     * @param examDetail 在线考试考试信息
     */
    private void checkEnrollStatue(OnlineExamDetail examDetail) {
        // When enrollment is needed, the enroll container is shown and the response button content
        // is not set here; otherwise the container is hidden and the button follows the exam
        // status.
        if (isNeedEnroll()) {
            mView.setEnrollVisibility(true);
            int type = getEnrollModelType();
            // If the container already holds an enroll view it is refreshed; otherwise an add
            // event creates one inside it.
            if (mView.isEnrollContainChild()) {
                refreshWholeEnroll(type);
            } else {
                triggerWholeEnroll(type);
            }
        } else {
            mView.setEnrollVisibility(false);
            setResponseStatue(examDetail);
        }
    }

    /**
     * 是否需要报名
     */
    private boolean isNeedEnroll() {
        // Reads the stored detail, not the argument passed to checkEnrollStatue, so it is false
        // until a detail has loaded.
        return mOnlineExamDetail != null && mOnlineExamDetail.isNeedEnroll();
    }

    private void showGetDataErrorView() {
        mView.showErrorIndicator(AppContextUtil.getString(R.string.ele_exp_data_get_data_error));
    }

    /**
     * 获取报名类型
     *
     * @return 报名类型
     */
    private int getEnrollModelType() {
        // Returns 0 on every call; this value is sent as the type in both enroll events and to the
        // enroll page.
        return 0;
    }


    /**
     * 点击报名
     */
    private void clickEnrollBtn() {
        // Marks the view to refresh on resume, so enrollment changes are picked up after returning
        // from the enroll page.
        mView.setIsRefreshByResume(true);
        GoPageHelper.goPageToEnroll(mView.getActivity(), mOnlineExamId, String.valueOf(getEnrollModelType()));
    }

    @Override
    public void clickResponseBtn() {
        // While enrollment is still needed, a click opens the enroll page instead of starting a
        // response.
        if (isNeedEnroll()) {
            clickEnrollBtn();
        } else {
            mView.startResponse(mOnlineExamId);
        }
    }

    /**
     * 获取在线考试ExamId
     *
     * @return 考试ID
     */
    @Override
    public String getExamId() {
        // Walks detail, periodic session and exam, returning null if any link is missing;
        // createSession passes this value as the exam id.
        String examId = null;
        if (mOnlineExamDetail != null) {
            PeriodicExamSession periodicExamSession = mOnlineExamDetail.getPeriodicExamSession();
            if (periodicExamSession != null) {
                PeriodicExamSession.Exam exam = periodicExamSession.getExam();
                if (exam != null) {
                    examId = exam.getId();
                }
            }
        }
        return examId;
    }

    /**
     * 获取在线考试PassModel
     *
     * @return 考试完成类型
     */
    @Override
    public int getPassModel() {
        // Same null-tolerant walk as getExamId, with 0 as the result when any link is missing.
        int passModel = 0;
        if (mOnlineExamDetail != null) {
            PeriodicExamSession periodicExamSession = mOnlineExamDetail.getPeriodicExamSession();
            if (periodicExamSession != null) {
                PeriodicExamSession.Exam exam = periodicExamSession.getExam();
                if (exam != null) {
                    passModel = exam.getPassModel();
                }
            }
        }
        return passModel;
    }

    /**
     * Asks the enroll component to add its view into this activity's container, identifying this
     * presenter by its hashCode and the target by the container id.
     */
    private void triggerWholeEnroll(int type) {
        MapScriptable param = new MapScriptable();
        param.put("KEY_ELENROLL_CONTAINER", mView.getActivity());
        param.put("KEY_ELENROLL_UNIT_ID", mOnlineExamId);
        param.put("KEY_ELENROLL_TARGET_HASHCODE", hashCode());
        param.put("KEY_ELENROLL_CONTAINER_ID", mView.getEnrollContainerId());
        param.put("type", type);
        AppFactory.instance().triggerEvent(mView.getBaseContext(), "ELENROLL_ADD_ENROLL_SIMPLE", param);
    }

    /**
     * Refresh event for an enroll view already in the container; it sends only the unit id, the
     * presenter hashCode and the type, without the activity or container id.
     */
    private void refreshWholeEnroll(int type) {
        MapScriptable param = new MapScriptable();
        param.put("KEY_ELENROLL_UNIT_ID", mOnlineExamId);
        param.put("KEY_ELENROLL_TARGET_HASHCODE", hashCode());
        param.put("type", type);
        AppFactory.instance().triggerEvent(mView.getBaseContext(), "ELENROLL_ENROLL_REFRESH", param);
    }
}
