package com.nd.ele.android.exp.core.data.quiztype.object;

import com.nd.hy.android.problem.core.model.quiz.QuizType;
import com.nd.hy.android.problem.core.model.quiz.QuizTypeKey;

/**
 * The QTI true-or-false type: its answers are YES and NO.
 */
public class QtiJudgeQuizType extends QuizType {

    public QtiJudgeQuizType() {
        super(QuizTypeKey.JUDGE);
    }
}
