package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.core.data.model.QtiQuestion;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.List;
import java.util.Map;

/**
 * Marks the answers of machine-marked questions as they are given, from the correct values in
 * the question's QTI JSON.
 */
public class ExpObtainAnswerManager {

    /**
     * Sets the result of each objective sub-question (right when every response of it has exactly
     * the correct values, in any order) and of the whole answer (right when all are). Subjective
     * sub-questions wait for marking.
     *
     * @param qtiAnswer the page's answer: response id to {"value":[...]}; null leaves the results
     */
    public static void updateUserAnswerResult(ProblemContext problemContext, Answer userAnswer, Map qtiAnswer, int position) {
        Quiz quiz = problemContext.getQuiz(position);
        QtiQuestion question = ExpResourceManager.transferQtiQuestion(quiz);
        if (qtiAnswer == null || question == null || question.getResponses() == null) {
            return;
        }
        boolean allRight = true;
        for (int i = 0; i < quiz.getSubQuestionCount(); i++) {
            Quiz subQuiz = quiz.getSubQuestion(i);
            int result;
            if (ExpCodeTableManager.isObject(subQuiz.getQuizType())) {
                result = isSubRight(question, qtiAnswer, i + 1) ? ExpCodeTableManager.RESULT_RIGHT : ExpCodeTableManager.RESULT_WRONG;
            } else {
                result = ExpCodeTableManager.RESULT_NOT_MARKED;
            }
            allRight &= result == ExpCodeTableManager.RESULT_RIGHT;
            Answer subAnswer = userAnswer.getSubAnswer(i);
            if (subAnswer == null) {
                subAnswer = new Answer(subQuiz.getQuizType());
                userAnswer.addSubAnswer(i, subAnswer);
            }
            subAnswer.setResult(result);
        }
        userAnswer.setResult(allRight ? ExpCodeTableManager.RESULT_RIGHT
                : ExpCodeTableManager.isObject(quiz.getQuizType()) ? ExpCodeTableManager.RESULT_WRONG : ExpCodeTableManager.RESULT_NOT_MARKED);
    }

    private static boolean isSubRight(QtiQuestion question, Map qtiAnswer, int subNumber) {
        for (QtiQuestion.ResponsesItem response : question.getResponses()) {
            if (ExpResourceManager.getSubNumber(response.getIdentifier()) != subNumber) {
                continue;
            }
            Object given = qtiAnswer.get(response.getIdentifier());
            Object values = given instanceof Map ? ((Map) given).get("value") : null;
            List<String> corrects = response.getCorrects();
            if (!(values instanceof List) || corrects == null || ((List) values).size() != corrects.size()
                    || !((List) values).containsAll(corrects)) {
                return false;
            }
        }
        return true;
    }
}
