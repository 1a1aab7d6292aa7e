/*
 * One question with its type, raw content string and extra serializable data. Compound questions
 * hold sub-questions in insertion order, addressed by position. Type and content are fixed, while
 * sub-questions are only appended and extras are added or overwritten.
 */
package com.nd.hy.android.problem.core.model.quiz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一道题：题型、题目内容（如 QTI 的 JSON），复合题的子题，以及附加数据。
 */
public class Quiz implements Serializable {

    private final QuizType mQuizType;
    private final String mContent;
    private final List<Quiz> mSubQuestions = new ArrayList<Quiz>();
    private final HashMap<String, Serializable> mSerialExpand = new HashMap<String, Serializable>();

    public Quiz(QuizType quizType, String content) {
        mQuizType = quizType;
        mContent = content;
    }

    public QuizType getQuizType() {
        return mQuizType;
    }

    public String getContent() {
        return mContent;
    }

    public void addSubQuestion(Quiz subQuestion) {
        mSubQuestions.add(subQuestion);
    }

    public int getSubQuestionCount() {
        return mSubQuestions.size();
    }

    /**
     * @return 第 index 道子题，没有时为 null
     */
    public Quiz getSubQuestion(int index) {
        // Bounds-checked, so callers can probe any index, negative ones included, without an
        // IndexOutOfBoundsException.
        return index >= 0 && index < mSubQuestions.size() ? mSubQuestions.get(index) : null;
    }

    public void putSerialExpand(String key, Serializable value) {
        mSerialExpand.put(key, value);
    }

    public Serializable getSerialExpand(String key) {
        return mSerialExpand.get(key);
    }
}
