/*
 * Holds the string names of in-app bus events. The analyse container activity subscribes to some
 * of them with @ReceiveEvents and posts others through EventBus.postEvent, so a sender and a
 * receiver match only when both use the same constant. Every value here carries the prefix
 * ele.exp.core., unlike the plain names in ExpSdpEvents.
 */
package com.nd.ele.android.exp.core.common.event;

/**
 * UI Action Event Bus Host Enumeration
 */

public class ExpHermesEvents {

    public static final String CHANGE_QUIZ_POSITION = "ele.exp.core.CHANGE_QUIZ_POSITION";

    //检测到最后一题滑动事件。
    public static final String ON_LAST_QUIZ_DRAGGING = "ele.exp.core.ON_LAST_QUIZ_DRAGGING";

    //自动提交试卷。
    public static final String ON_AUTO_SUBMIT_PAPER = "ele.exp.core.ON_AUTO_SUBMIT_PAPER";

    /**
     * Posted with no payload by the analyse container after the paper player reports a successful
     * load.
     */
    public static final String ON_SHOW_TITLE_BAR = "ele.exp.core.ON_SHOW_TITLE_BAR";

    public static final String START_TITLE_BAR_TIMER = "ele.exp.core.START_TITLE_BAR_TIMER";

    public static final String START_REMOTE_TIMER_FAIL = "ele.exp.core.START_REMOTE_TIMER_FAIL";

    //主动交卷事件。
    public static final String ON_MANUAL_SUBMIT_PAPER = "ele.exp.core.ON_MANUAL_SUBMIT_PAPER";

    public static final String ON_NO_CONFIRM_SUBMIT_PAPER = "ele.exp.core.ON_NO_CONFIRM_SUBMIT_PAPER";

    // 加入错题集回调。
    public static final String ADD_WRONG_SET_CALLBACK = "ele.exp.core.ADD_WRONG_SET_CALLBACK";
    // 加入错题集。
    public static final String ON_ADD_WRONG_SET = "ele.exp.core.ON_ADD_WRONG_SET";

    //返回键被按下
    public static final String ON_BACK_PRESS = "ele.exp.core.ON_BACK_PRESS";

    /**
     * The analyse container reads this payload as a ProblemErrorEntry and shows the throwable's
     * message, or a generic error string when there is none, with a retry that restarts its
     * presenter.
     */
    public static final String ON_PAPER_PLAYER_LOAD_ERROR = "ele.exp.core.ON_PAPER_PLAYER_LOAD_ERROR";

    /**
     * The payload is a StartAnswerInfo. On receipt the analyse container hides its loading view
     * and then posts ON_SHOW_TITLE_BAR.
     */
    public static final String ON_PAPER_PLAYER_LOAD_SUCCESS = "ele.exp.core.ON_PAPER_PLAYER_LOAD_SUCCESS";


    public static final String AUTO_SUBMIT_ANSWER = "ele.exp.core.AUTO_SUBMIT_ANSWER";
    public static final String ON_FIRST_ERROR_QUESTION = "ele.exp.core.ON_FIRST_ERROR_QUESTION";
    public static final String CLOSE_ANSWER_CARD_DIALOG = "ele.exp.core.CLOSE_ANSWER_CARD_DIALOG";

    public static final String ON_PREPARE_QUIZ = "ele.exp.core.ON_PREPARE_QUIZ";
    public static final String ON_PREPARE_QUIZ_READY = "ele.exp.core.ON_PREPARE_QUIZ_READY";
    public static final String ON_QUIZ_LOAD_FINISHED = "ele.exp.core.ON_QUIZ_LOAD_FINISHED";
    public static final String ON_CURRENT_POSITION_CHANGE = "ele.exp.core.ON_CURRENT_POSITION_CHANGE";
    public static final String ON_NEXT_QUIZ = "ele.exp.core.ON_NEXT_QUIZ";
    public static final String ON_SUBMIT_SUCCESS = "ele.exp.core.ON_SUBMIT_SUCCESS";
    public static final String ON_QUIZ_PLAYER_LOAD_FINISHED = "ele.exp.core.ON_QUIZ_PLAYER_LOAD_FINISHED";
    public static final String ON_QUESTION_MARK = "ele.exp.core.ON_QUESTION_MARK";
    public static final String ON_RESET_PAPER_PLAYER = "ele.exp.core.ON_RESET_PAPER_PLAYER";

    /**
     * The class keeps no instance state, so callers read the constants statically.
     */
    public ExpHermesEvents(){}
}
