/*
 * Carries the shared settings for the exam player as one serializable value: session id, paper
 * parts, submit-button mode, paging, timing delays, timer use, the director class and several
 * display flags. Callers fill a Builder, whose field initializers supply the non-zero defaults.
 * build() creates an empty ExpCoreConfig and lets applyConfig copy every builder field onto it,
 * since the config itself has no setters. After that the config is read through its getters;
 * getFloatBtnConfig() is the only one that changes state, filling in a default ExpFloatBtnConfig
 * on first use.
 */
package com.nd.ele.android.exp.core.player.paper;

import com.nd.ele.android.exp.core.data.director.BaseDramaDirector;
import com.nd.ele.android.exp.data.model.Paper;
import com.nd.sdp.imapp.fix.Hack;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.io.Serializable;
import java.util.List;

/**
 * 考试播放器公用配置
 */
public final class ExpCoreConfig implements Serializable {

    /**
     * 会话id
     */
    private String mSessionId;

    /**
     * 试卷列表
     */
    private List<Paper.Part> mPaperParts;

    /**
     * 显示提交答案按钮
     */
    private int mShowSubmitAnswerBtn;

    /**
     * 是否支持翻页
     */
    private boolean mPagingEnable;

    /**
     * 试题类型,考试/练习/作业等等.
     */
    private int mProblemType;

    /**
     * 本题答案批阅完成 -> 下一题开始的间隔时间
     */
    private long mNextQuizDelayMs;

    /**
     * 是否使用倒计时器功能。
     */
    private boolean mIsStartRemoteTimer;

    /**
     * 作答完毕后(即所有题目回答完毕)是否可以直接提交不再确认.
     */
    private boolean mIsAllDoneSubmitNoConfirm;

    /**
     * 使用的路书导演类
     */
    private Class<? extends BaseDramaDirector> mDramaDirectorClass;

    /**
     * 是否显示位置指示器。
     */
    private boolean mShowPositionIndicator;

    /**
     * This class has no setter for it; only Builder.applyConfig writes it, so it stays false
     * unless setBlankRightResultAndAutoNext(true) was called.
     */
    private boolean mBlankRightResultAndAutoNext;

    private boolean mNotAllowSubmitUndoQuiz;

    /**
     * 提交作答成功后delay多少毫秒后才回调成功
     */
    private long mSubmitSuccessDelayMs;

    /**
     * 是否显示添加到错题集
     */
    private boolean mIsShowAddWrongSetBtn;

    private boolean mOpenAnswerDispatcher;

    /**
     * 是否显示题目弹出面板按钮
     */
    private boolean mIsShowFloatingBtn;

    /**
     * Null when the Builder never received setResponseDescribe; nothing here substitutes a
     * default.
     */
    private String mResponseDescribe;

    /**
     * May be null after build() when setFloatBtnConfig was not called or was given null;
     * getFloatBtnConfig() covers that case.
     */
    private ExpFloatBtnConfig mFloatBtnConfig;

    /**
     * A config created directly here keeps Java defaults, not the Builder's: paging off, both
     * delays 0 and the remote timer off. Builder.build() gives 500 ms, 2000 ms, and paging and the
     * timer on.
     */
    public ExpCoreConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Returns the same list object given to Builder.setPaperParts, so later changes to that list
     * show up here; null if none was set.
     */
    public List<Paper.Part> getPaperParts() {
        return mPaperParts;
    }

    /**
     * Holds one of the SubmitAnswerBtnType codes; the Builder default 0 equals NONE, so the submit
     * button is hidden unless set otherwise.
     */
    public int getShowSubmitAnswerBtn() {
        return mShowSubmitAnswerBtn;
    }

    public boolean isPagingEnable() {
        return mPagingEnable;
    }

    public int getProblemType() {
        return mProblemType;
    }

    /**
     * 500 ms unless the Builder set another value; the Builder accepts any number here, including
     * 0 or negative.
     */
    public long getNextQuizDelayMs() {
        return mNextQuizDelayMs;
    }

    public boolean isStartRemoteTimer() {
        return mIsStartRemoteTimer;
    }

    public boolean isAllDoneSubmitNoConfirm() {
        return mIsAllDoneSubmitNoConfirm;
    }

    public Class<? extends BaseDramaDirector> getDramaDirectorClass() {
        return mDramaDirectorClass;
    }

    public boolean isShowPositionIndicator() {
        return mShowPositionIndicator;
    }

    public boolean isBlankRightResultAndAutoNext() {
        return mBlankRightResultAndAutoNext;
    }

    public boolean isNotAllowSubmitUndoQuiz() {
        return mNotAllowSubmitUndoQuiz;
    }

    /**
     * 2000 ms unless a positive value reached the Builder, so a config made by Builder.build()
     * never holds 0 or a negative value here.
     */
    public long getSubmitSuccessDelayMs() {
        return mSubmitSuccessDelayMs;
    }

    public boolean isShowAddWrongSetBtn() {
        return mIsShowAddWrongSetBtn;
    }

    public boolean isOpenAnswerDispatcher() {
        return mOpenAnswerDispatcher;
    }

    public boolean isShowFloatingBtn() {
        return mIsShowFloatingBtn;
    }

    public String getResponseDescribe() {
        return mResponseDescribe;
    }

    @NotNull
    public ExpFloatBtnConfig getFloatBtnConfig() {
        // On the first call for a config without one, this builds a float-button config with
        // dismissAnswerCard false and stores it. Every later call returns that same instance, so
        // the @NotNull promise holds.
        if (mFloatBtnConfig == null) {
            mFloatBtnConfig = new ExpFloatBtnConfig.Builder().build();
        }
        return mFloatBtnConfig;
    }

    /**
     * Codes for mShowSubmitAnswerBtn; as compile-time constants they are read as
     * ExpCoreConfig.SubmitAnswerBtnType.ALL without needing an instance of this inner class.
     */
    public class SubmitAnswerBtnType {
        /**
         * 隐藏提交按钮
         */
        public static final int NONE = 0;

        /**
         * 所有题可见提交按钮
         */
        public static final int ALL = 1;

        /**
         * 除单项选择外的所有题可见提交按钮
         */
        public static final int EXCEPT_SINGLE_CHOICE = 2;

        public SubmitAnswerBtnType() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    /**
     * Collects settings through chained setters, each returning this; fields never set keep the
     * initializers below or null, 0 and false.
     */
    public static class Builder {
        private String mSessionId;

        private List<Paper.Part> mPaperParts;

        private int mShowSubmitAnswerBtn;

        private boolean mPagingEnable = true;

        private int mProblemType;

        private long mNextQuizDelayMs = 500;

        private boolean mIsStartRemoteTimer = true;

        private boolean mIsAllDoneSubmitNoConfirm;

        private Class<? extends BaseDramaDirector> mDramaDirectorClass;

        private boolean mShowPositionIndicator;

        private boolean mBlankRightResultAndAutoNext;

        private boolean mNotAllowSubmitUndoQuiz;

        private long mSubmitSuccessDelayMs = 2000;

        private boolean mIsShowAddWrongSetBtn;

        private boolean mOpenAnswerDispatcher;

        private boolean mIsShowFloatingBtn;

        private String mResponseDescribe;

        private ExpFloatBtnConfig mFloatBtnConfig;

        public Builder() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Copies every field by assignment, so the list and the float-button config are shared,
         * not copied: two configs built from one Builder hold the same objects. A field added to
         * ExpCoreConfig needs a line here too, or built configs keep its Java default.
         */
        private void applyConfig(ExpCoreConfig config) {
            config.mSessionId = mSessionId;
            config.mPaperParts = mPaperParts;
            config.mShowSubmitAnswerBtn = mShowSubmitAnswerBtn;
            config.mPagingEnable = mPagingEnable;
            config.mProblemType = mProblemType;
            config.mNextQuizDelayMs = mNextQuizDelayMs;
            config.mIsStartRemoteTimer = mIsStartRemoteTimer;
            config.mIsAllDoneSubmitNoConfirm = mIsAllDoneSubmitNoConfirm;
            config.mDramaDirectorClass = mDramaDirectorClass;
            config.mShowPositionIndicator = mShowPositionIndicator;
            config.mBlankRightResultAndAutoNext = mBlankRightResultAndAutoNext;
            config.mNotAllowSubmitUndoQuiz = mNotAllowSubmitUndoQuiz;
            config.mSubmitSuccessDelayMs = mSubmitSuccessDelayMs;
            config.mIsShowAddWrongSetBtn = mIsShowAddWrongSetBtn;
            config.mOpenAnswerDispatcher = mOpenAnswerDispatcher;
            config.mIsShowFloatingBtn = mIsShowFloatingBtn;
            config.mResponseDescribe = mResponseDescribe;
            config.mFloatBtnConfig = mFloatBtnConfig;
        }

        public Builder setSessionId(String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public Builder setPaperParts(List<Paper.Part> paperParts) {
            mPaperParts = paperParts;
            return this;
        }

        /**
         * Takes a SubmitAnswerBtnType code without checking it; any other int is stored as is.
         */
        public Builder setShowSubmitAnswerBtn(int showSubmitAnswerBtn) {
            mShowSubmitAnswerBtn = showSubmitAnswerBtn;
            return this;
        }

        public Builder setPagingEnable(boolean pagingEnable) {
            mPagingEnable = pagingEnable;
            return this;
        }

        public Builder setProblemType(int problemType) {
            mProblemType = problemType;
            return this;
        }

        public Builder setNextQuizDelayMs(long nextQuizDelayMs) {
            mNextQuizDelayMs = nextQuizDelayMs;
            return this;
        }

        public Builder setStartRemoteTimer(boolean startRemoteTimer) {
            mIsStartRemoteTimer = startRemoteTimer;
            return this;
        }

        public Builder setAllDoneSubmitNoConfirm(boolean allDoneSubmitNoConfirm) {
            mIsAllDoneSubmitNoConfirm = allDoneSubmitNoConfirm;
            return this;
        }

        public Builder setDramaDirectorClass(Class<? extends BaseDramaDirector> dramaDirectorClass) {
            mDramaDirectorClass = dramaDirectorClass;
            return this;
        }

        public Builder setShowPositionIndicator(boolean showPositionIndicator) {
            mShowPositionIndicator = showPositionIndicator;
            return this;
        }

        public Builder setBlankRightResultAndAutoNext(boolean blankRightResultAndAutoNext) {
            mBlankRightResultAndAutoNext = blankRightResultAndAutoNext;
            return this;
        }

        public Builder setNotAllowSubmitUndoQuiz(boolean notAllowSubmitUndoQuiz) {
            mNotAllowSubmitUndoQuiz = notAllowSubmitUndoQuiz;
            return this;
        }

        /**
         * @param submitSuccessDelayMs submitSuccessDelay必须大于0，否则它将为默认值。
         */
        public Builder setSubmitSuccessDelayMs(long submitSuccessDelayMs) {
            // Non-positive values are ignored: setSubmitSuccessDelayMs(0) or (-100) keeps the
            // current value, 2000 or an earlier positive one, while 1500 replaces it.
            if (submitSuccessDelayMs > 0) {
                mSubmitSuccessDelayMs = submitSuccessDelayMs;
            }
            return this;
        }

        /**
         * 是否显示添加到错题集
         */
        public Builder setShowAddWrongSetBtn(boolean showAddWrongSetBtn) {
            mIsShowAddWrongSetBtn = showAddWrongSetBtn;
            return this;
        }

        public Builder setOpenAnswerDispatcher(boolean openAnswerDispatcher) {
            mOpenAnswerDispatcher = openAnswerDispatcher;
            return this;
        }

        /**
         * 是否显示题目弹出面板按钮
         */
        public Builder setShowFloatingBtn(boolean showFloatingBtn) {
            mIsShowFloatingBtn = showFloatingBtn;
            return this;
        }

        /**
         * 设置资源描述
         */
        public Builder setResponseDescribe(String responseDescribe) {
            mResponseDescribe = responseDescribe;
            return this;
        }

        /**
         * Passing null is allowed; the built config then creates a default in getFloatBtnConfig().
         */
        public Builder setFloatBtnConfig(ExpFloatBtnConfig floatBtnConfig) {
            mFloatBtnConfig = floatBtnConfig;
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current fields. One Builder can
         * therefore produce several configs, and later setter changes apply only to later builds.
         */
        public ExpCoreConfig build() {
            ExpCoreConfig config = new ExpCoreConfig();
            applyConfig(config);
            return config;
        }
    }
}
