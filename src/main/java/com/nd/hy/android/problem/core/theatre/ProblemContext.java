/*
 * Holds the state of one answering session: the problem type, quizzes in load order, and answers
 * keyed by quiz index. Pages map one-to-one to quiz indexes, so position and index can be swapped
 * freely. The declared total may exceed the loaded count while quizzes arrive in batches. Answers
 * are created lazily per quiz and counted once done.
 */
package com.nd.hy.android.problem.core.theatre;

import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一次答题的上下文：试题类型（考试、练习、解析等）、已载入的题目与用户的作答。
 * 每道题占一页，页面位置即题目序号。
 */
public class ProblemContext implements Serializable {

    private final int mProblemType;
    private final List<Quiz> mQuizzes = new ArrayList<Quiz>();
    /**
     * Keyed by index, so answers exist only for indexes that were opened or updated.
     */
    private final HashMap<Integer, Answer> mAnswers = new HashMap<Integer, Answer>();
    private int mQuizTotalCount;

    public ProblemContext(int problemType) {
        mProblemType = problemType;
    }

    public int getProblemType() {
        return mProblemType;
    }

    public void addQuiz(Quiz quiz) {
        mQuizzes.add(quiz);
    }

    /**
     * @return 第 index 道题，没有时为 null
     */
    public Quiz getQuiz(int index) {
        return index >= 0 && index < mQuizzes.size() ? mQuizzes.get(index) : null;
    }

    /**
     * @param total 试卷的总题数（题目可分批载入）
     */
    public void setQuizTotalCount(int total) {
        mQuizTotalCount = total;
    }

    /**
     * @return 试卷的总题数，未设置时为已载入的题数
     */
    public int getQuizTotalCount() {
        // Never less than what is loaded. For example, a declared 20 with 5 loaded gives 20, 0
        // with 5 loaded gives 5, and 3 with 5 loaded gives 5.
        return Math.max(mQuizTotalCount, mQuizzes.size());
    }

    /**
     * @return 已载入的题数
     */
    public int getCurrentQuizCount() {
        return mQuizzes.size();
    }

    public int getQuizIndexByPosition(int position) {
        // Identity mapping, because each page shows exactly one quiz.
        return position;
    }

    /**
     * @return 该位置的题目是否需要作答
     */
    public boolean isResponseType(int position) {
        Quiz quiz = getQuiz(position);
        return quiz != null && quiz.getQuizType() != null && quiz.getQuizType().isResponseType();
    }

    public Answer getUserAnswer(int index) {
        return mAnswers.get(index);
    }

    /**
     * @return 第 index 道题的作答，还没有时按题型新建一个；没有该题时为 null
     */
    public Answer getUserAnswerIfNullCreate(int index) {
        Answer answer = mAnswers.get(index);
        Quiz quiz = getQuiz(index);
        // An answer is created only when a quiz exists at that index. Indexes beyond the loaded
        // quizzes return null and leave the map untouched.
        if (answer == null && quiz != null) {
            answer = new Answer(quiz.getQuizType());
            mAnswers.put(index, answer);
        }
        return answer;
    }

    public void updateAnswerByIndex(int index, Answer answer) {
        // Replaces any earlier answer, without checking that a quiz is loaded at that index.
        mAnswers.put(index, answer);
    }

    /**
     * @return 已作答的题数
     */
    public int getDoneCount() {
        int count = 0;
        for (Answer answer : mAnswers.values()) {
            // Only done answers count, so lazily created empty answers do not raise the count, and
            // sub-answers count once through their parent.
            if (answer != null && answer.isDone()) {
                count++;
            }
        }
        return count;
    }
}
