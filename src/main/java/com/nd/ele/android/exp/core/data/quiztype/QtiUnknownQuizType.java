package com.nd.ele.android.exp.core.data.quiztype;

import com.nd.hy.android.problem.core.model.quiz.QuizType;
import com.nd.hy.android.problem.core.model.quiz.QuizTypeKey;

/**
 * A QTI type the player does not know; the quiz page shows what it can of it.
 */
public class QtiUnknownQuizType extends QuizType {

    public QtiUnknownQuizType() {
        super(QuizTypeKey.UNKNOWN);
    }
}
