package com.nd.ele.android.exp.core.data.manager;

import android.text.TextUtils;

import com.nd.ele.android.exp.core.data.model.QtiQuestion;
import com.nd.ele.android.exp.core.data.quiztype.QtiUnknownQuizType;
import com.nd.ele.android.exp.core.data.quiztype.object.QtiJudgeQuizType;
import com.nd.ele.android.exp.data.model.Question;
import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.model.quiz.QuizType;
import com.nd.hy.android.problem.core.model.quiz.QuizTypeKey;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

/**
 * Questions of the resource service as the player's quizzes.
 */
public class ExpResourceManager {

    /**
     * @return the quiz's QTI JSON read, null when it has none or it cannot be read
     */
    public static QtiQuestion transferQtiQuestion(Quiz quiz) {
        if (quiz == null || TextUtils.isEmpty(quiz.getContent())) {
            return null;
        }
        try {
            return ObjectMapperUtils.getMapperInstance().readValue(quiz.getContent(), QtiQuestion.class);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * @return the quiz of a question, with one sub-question for each sub-question number its
     * responses name (RESPONSE_&lt;n&gt;-...)
     */
    public static Quiz createQuiz(Question question) {
        QuizType quizType = getQuizType(question.getType());
        Quiz quiz = new Quiz(quizType, question.getContent());
        QtiQuestion qtiQuestion = transferQtiQuestion(quiz);
        Set<Integer> subNumbers = new TreeSet<Integer>();
        if (qtiQuestion != null && qtiQuestion.getResponses() != null) {
            for (QtiQuestion.ResponsesItem response : qtiQuestion.getResponses()) {
                subNumbers.add(getSubNumber(response.getIdentifier()));
            }
        }
        for (int i = 0; i < Math.max(1, subNumbers.size()); i++) {
            quiz.addSubQuestion(new Quiz(quizType, null));
        }
        return quiz;
    }

    /**
     * @return n of RESPONSE_n-m, 1 when the identifier has another form
     */
    static int getSubNumber(String identifier) {
        try {
            return Integer.parseInt(identifier.substring(identifier.indexOf('_') + 1, identifier.indexOf('-')));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /**
     * @param qtiType the resource service's type: choice, multiple_choice, judge, blank, essay
     */
    public static QuizType getQuizType(String qtiType) {
        if ("choice".equals(qtiType)) {
            return new QuizType(QuizTypeKey.SINGLE_CHOICE);
        } else if ("multiple_choice".equals(qtiType)) {
            return new QuizType(QuizTypeKey.MULTIPLE_CHOICE);
        } else if ("judge".equals(qtiType)) {
            return new QtiJudgeQuizType();
        } else if ("blank".equals(qtiType)) {
            return new QuizType(QuizTypeKey.BLANK);
        } else if ("essay".equals(qtiType)) {
            return new QuizType(QuizTypeKey.SUBJECTIVE);
        }
        return new QtiUnknownQuizType();
    }
}
