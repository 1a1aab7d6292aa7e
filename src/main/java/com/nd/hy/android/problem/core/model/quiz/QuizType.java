/*
 * Base quiz type wrapping a category key. isResponseType returns true here, and ProblemContext
 * uses it to decide whether a page needs an answer.
 */
package com.nd.hy.android.problem.core.model.quiz;

import java.io.Serializable;

/**
 * 题型：各题库的题型继承它，给出所属大类。
 */
public class QuizType implements Serializable {

    private final QuizTypeKey mTypeKey;

    public QuizType(QuizTypeKey typeKey) {
        mTypeKey = typeKey;
    }

    public QuizTypeKey getTypeKey() {
        return mTypeKey;
    }

    /**
     * @return 该题型是否需要作答（材料、说明类题型不需要）
     */
    public boolean isResponseType() {
        return true;
    }
}
