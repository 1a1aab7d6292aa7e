/*
 * Of the presenter's methods, only handleMarkClick has any effect. It sets or clears the mark on
 * the answer the problem context holds for a position, then posts ON_QUESTION_MARK. start and
 * unSubscribe do nothing.
 */
package com.nd.ele.android.exp.core.extra.more;

import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Keeps the quiz marks in the problem context; the answer card shows them.
 */
class MoreOperatePresenter implements MoreOperateContract.Presenter {

    private final MoreOperateContract.View mView;
    private final MoreOperateDialogFragment.Config mConfig;
    private final BaseSchedulerProvider mSchedulerProvider;

    MoreOperatePresenter(MoreOperateContract.View view, MoreOperateDialogFragment.Config config,
                         BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mConfig = config;
        mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void start() {
    }

    @Override
    public void unSubscribe() {
    }

    /**
     * A quiz not answered yet gets an empty answer to carry the mark.
     */
    @Override
    public void handleMarkClick(ProblemContext problemContext, boolean isMark, int position) {
        Answer answer = problemContext.getUserAnswerIfNullCreate(position);
        // When the context gives no answer, no mark is set and no event is posted.
        if (answer != null) {
            answer.setMark(isMark);
            // Posted only after the mark is stored, so any receiver that reads the context sees
            // the new value; the event carries the quiz's zero-based position.
            EventBus.postEvent(ExpHermesEvents.ON_QUESTION_MARK, position);
        }
    }
}
