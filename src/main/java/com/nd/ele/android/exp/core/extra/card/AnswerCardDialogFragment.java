/*
 * Builds a five-column grid with one numbered cell per quiz in the problem context, reading each
 * quiz's answer again every time a cell is bound. showDialog passes the context and the current
 * position as serializable arguments under the same keys the @Restore fields name. A tap posts
 * CHANGE_QUIZ_POSITION with the zero-based position and closes the card; PaperPlayerFragment's
 * receiver for that event then shows the quiz. CLOSE_ANSWER_CARD_DIALOG closes the card from
 * outside.
 */
package com.nd.ele.android.exp.core.extra.card;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.base.BaseCoreDialogFragment;
import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

/**
 * The answer card: a number for each quiz, answered ones filled, marked ones flagged, the current
 * one framed; a tap goes to that quiz.
 */
public class AnswerCardDialogFragment extends BaseCoreDialogFragment {

    public static final String TAG = "AnswerCardDialogFragment";
    private static final String PROBLEM_CONTEXT = "problem_context";
    private static final String CURRENT_POSITION = "current_position";

    @Restore(PROBLEM_CONTEXT)
    private ProblemContext mProblemContext;

    @Restore(CURRENT_POSITION)
    private Integer mCurrentPosition;

    /**
     * safeShowDialogFragment shows the card under TAG; the builder closes over the context and
     * position, so the fragment and its arguments are only created inside that call.
     */
    public static void showDialog(FragmentManager fm, final ProblemContext problemContext, final int currentPosition) {
        DialogUtils.safeShowDialogFragment(fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                return FragmentBuilder.create(new AnswerCardDialogFragment())
                        .putSerializable(PROBLEM_CONTEXT, problemContext)
                        .putSerializable(CURRENT_POSITION, currentPosition)
                        .build();
            }
        }, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_dialog_answer_card;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        RecyclerView rvCard = (RecyclerView) findView(R.id.rv_answer_card);
        // Five numbers to a row, so 12 quizzes give rows of 5, 5 and 2.
        rvCard.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvCard.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ele_exp_core_item_answer_card, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                TextView tvNumber = (TextView) holder.itemView;
                // A quiz with no answer yet comes back null; the checks below then give a plain
                // number that is neither selected nor flagged.
                Answer answer = mProblemContext.getUserAnswer(position);
                // Cells are numbered from one, and a marked quiz gets an asterisk: position 2 with
                // a marked answer shows "3*".
                tvNumber.setText(String.valueOf(position + 1) + (answer != null && answer.isMark() ? "*" : ""));
                // Only an answer reporting isDone sets the selected state, which the item layout
                // can style as answered.
                tvNumber.setSelected(answer != null && answer.isDone());
                // The activated state frames the cell whose index equals the position passed to
                // showDialog.
                tvNumber.setActivated(position == mCurrentPosition);
                tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PaperPlayerFragment ignores positions at or beyond its current quiz
                        // count, so a cell past that count posts the event but the quiz shown
                        // stays the same.
                        EventBus.postEvent(ExpHermesEvents.CHANGE_QUIZ_POSITION, position);
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The cell count is the total quiz count, while the player limits its positions by
                // the current quiz count.
                return mProblemContext.getQuizTotalCount();
            }
        });
    }

    /**
     * dismissAllowingStateLoss lets the card close even if the event arrives after the host has
     * saved its state.
     */
    @ReceiveEvents(name = ExpHermesEvents.CLOSE_ANSWER_CARD_DIALOG)
    private void onClose() {
        dismissAllowingStateLoss();
    }
}
