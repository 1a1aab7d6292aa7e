package com.nd.ele.android.exp.core.data.manager;

import com.nd.hy.android.problem.core.model.quiz.QuizType;
import com.nd.hy.android.problem.core.model.quiz.QuizTypeKey;

/**
 * The exam services' codes in the player's terms.
 */
public class ExpCodeTableManager {

    /**
     * Answer results: right, wrong, partly right, and written but not marked yet.
     */
    public static final int RESULT_RIGHT = 1;
    public static final int RESULT_WRONG = 2;
    public static final int RESULT_HALF_RIGHT = 3;
    public static final int RESULT_NOT_MARKED = 16;

    /**
     * @return whether the type is marked by the machine (choices and true-or-false)
     */
    public static boolean isObject(QuizType quizType) {
        if (quizType == null) {
            return false;
        }
        QuizTypeKey key = quizType.getTypeKey();
        return key == QuizTypeKey.SINGLE_CHOICE || key == QuizTypeKey.MULTIPLE_CHOICE || key == QuizTypeKey.JUDGE;
    }

    /**
     * @param markStatus a mark's status: 1 right, 2 wrong, 3 partly right, anything else not
     *                   marked yet
     */
    public static int transformAnswerResult(int markStatus) {
        switch (markStatus) {
            case 1:
                return RESULT_RIGHT;
            case 2:
                return RESULT_WRONG;
            case 3:
                return RESULT_HALF_RIGHT;
            default:
                return RESULT_NOT_MARKED;
        }
    }
}
