package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.data.model.UserAnswerBody;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which answers still have to be sent: those changed since they were last sent.
 */
public class ExpSubmitAnswerManager {

    private static final String SUBMIT_TIME = "SUBMIT_TIME";

    /**
     * @return the answers changed since their last submit, as the answer service takes them (the
     * page's QTI answer JSON as the one sub); empty when all are sent
     */
    public static List<UserAnswerBody> getNeedSubmittedAnswerInfoList(ProblemContext problemContext) {
        List<UserAnswerBody> bodies = new ArrayList<UserAnswerBody>();
        for (int i = 0; i < problemContext.getCurrentQuizCount(); i++) {
            Answer answer = problemContext.getUserAnswer(i);
            String questionId = ExpPaperManager.findQuizIdByIndex(i);
            if (answer != null && questionId != null && answer.getContentStr() != null
                    && answer.getUpdateTime() > getSubmitTime(answer)) {
                bodies.add(new UserAnswerBody(questionId, 0,
                        Collections.singletonList(new UserAnswerInfo.Sub(answer.getContentStr()))));
            }
        }
        return bodies;
    }

    /**
     * Notes the answers as sent at sentAt; one changed after that still has to be sent.
     */
    public static void markSubmitted(ProblemContext problemContext, List<UserAnswerBody> bodies, long sentAt) {
        for (UserAnswerBody body : bodies) {
            Answer answer = problemContext.getUserAnswer(ExpPaperManager.findQuizIndexById(body.getQuestionId()));
            if (answer != null) {
                answer.putSerialExpand(SUBMIT_TIME, sentAt);
            }
        }
    }

    private static long getSubmitTime(Answer answer) {
        Object time = answer.getSerialExpand(SUBMIT_TIME);
        return time instanceof Long ? (Long) time : 0;
    }
}
