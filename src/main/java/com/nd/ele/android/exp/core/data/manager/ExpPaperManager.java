package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.PaperQuestion;
import com.nd.hy.android.commons.data.ObjectMapperUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The questions of the loaded paper in quiz order (the parts one after another), so that quiz
 * positions and question ids can be turned into each other.
 */
public class ExpPaperManager {

    private static List<PaperQuestion> sQuestions = Collections.emptyList();

    public static synchronized void setPaperParts(List<Paper.Part> parts) {
        List<PaperQuestion> questions = new ArrayList<PaperQuestion>();
        if (parts != null) {
            for (Paper.Part part : parts) {
                if (part.getPaperQuestions() != null) {
                    questions.addAll(part.getPaperQuestions());
                }
            }
        }
        sQuestions = questions;
    }

    public static synchronized List<String> getQuestionIds() {
        List<String> ids = new ArrayList<String>();
        for (PaperQuestion question : sQuestions) {
            ids.add(question.getId());
        }
        return ids;
    }

    /**
     * @return the quiz index of the question, -1 when it is not in the paper
     */
    public static synchronized int findQuizIndexById(String questionId) {
        for (int i = 0; i < sQuestions.size(); i++) {
            if (sQuestions.get(i).getId().equals(questionId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the question id at the quiz index, null outside the paper
     */
    public static synchronized String findQuizIdByIndex(int index) {
        return index >= 0 && index < sQuestions.size() ? sQuestions.get(index).getId() : null;
    }

    /**
     * @return {"score":&lt;the question's points&gt;} for the quiz page, null outside the paper
     */
    public static synchronized String getQuizScoreJson(int index) {
        if (index < 0 || index >= sQuestions.size()) {
            return null;
        }
        try {
            return ObjectMapperUtils.getMapperInstance().writeValueAsString(
                    Collections.singletonMap("score", sQuestions.get(index).getScore()));
        } catch (IOException e) {
            return null;
        }
    }
}
