/*
 * Mutable record of a user's answer to one quiz: content, grading result and score, a mark flag,
 * the time of the last change, and extra serializable data. Compound questions nest child answers
 * keyed by sub-question index, and isDone recurses through them. Only the quiz type is fixed at
 * construction.
 */
package com.nd.hy.android.problem.core.model.answer;

import android.text.TextUtils;

import com.nd.hy.android.problem.core.model.quiz.QuizType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 用户对一道题的作答：作答内容、批改结果与得分、标记，复合题各子题的作答，以及附加数据。
 */
public class Answer implements Serializable {

    private final QuizType mQuizType;
    private String mContent;
    private int mResult;
    private float mScore;
    private boolean mMark;
    /**
     * Stays 0 until updateDataChange is first called.
     */
    private long mUpdateTime;
    /**
     * TreeMap keeps sub-answers in index order. Indexes need not be contiguous, and adding at an
     * existing index replaces the old answer.
     */
    private final TreeMap<Integer, Answer> mSubAnswers = new TreeMap<Integer, Answer>();
    private final HashMap<String, Serializable> mSerialExpand = new HashMap<String, Serializable>();

    public Answer(QuizType quizType) {
        mQuizType = quizType;
    }

    public QuizType getQuizType() {
        return mQuizType;
    }

    public String getContentStr() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * @return 批改结果，未批改时为 0
     */
    public int getResult() {
        return mResult;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public float getScore() {
        return mScore;
    }

    public void setScore(float score) {
        mScore = score;
    }

    public boolean isMark() {
        return mMark;
    }

    public void setMark(boolean mark) {
        mMark = mark;
    }

    /**
     * 作答有改动：记下改动时间，提交时以此判断是否要再提交。
     */
    public void updateDataChange() {
        mUpdateTime = System.currentTimeMillis();
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * @return 是否已作答：有作答内容，或有已作答的子题
     */
    public boolean isDone() {
        // TextUtils.isEmpty treats null and "" alike, so clearing the content to empty makes the
        // answer not done unless some sub-answer is done.
        if (!TextUtils.isEmpty(mContent)) {
            return true;
        }
        // Recurses depth-first, and one done descendant at any level is enough. For example, null
        // content, an empty sub 0 and a sub 1 holding "A" gives true.
        for (Answer subAnswer : mSubAnswers.values()) {
            if (subAnswer.isDone()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 第 index 道子题的作答，没有时为 null
     */
    public Answer getSubAnswer(int index) {
        return mSubAnswers.get(index);
    }

    public void addSubAnswer(int index, Answer subAnswer) {
        mSubAnswers.put(index, subAnswer);
    }

    public void putSerialExpand(String key, Serializable value) {
        mSerialExpand.put(key, value);
    }

    public Serializable getSerialExpand(String key) {
        return mSerialExpand.get(key);
    }
}
