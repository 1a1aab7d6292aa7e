/*
 * Six fixed categories that a QuizType reports through getTypeKey.
 */
package com.nd.hy.android.problem.core.model.quiz;

/**
 * 题型的大类。
 */
public enum QuizTypeKey {
    SINGLE_CHOICE, MULTIPLE_CHOICE, JUDGE, BLANK, SUBJECTIVE, UNKNOWN
}
