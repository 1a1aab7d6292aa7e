package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The answer sheet of a session: the saved answers of its questions.
 */
public class UserPaperAnswer implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("session_id")
    private String sessionId;
    @JsonProperty("answers")
    private List<UserAnswerInfo> answers;

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<UserAnswerInfo> getAnswers() {
        return answers;
    }

    /**
     * @return the id, session and answered question ids, for the local log
     */
    public String toLocalLog() {
        StringBuilder builder = new StringBuilder();
        builder.append("{id=").append(id).append(", sessionId=").append(sessionId).append(", questionIds=[");
        if (answers != null) {
            for (int i = 0; i < answers.size(); i++) {
                builder.append(i > 0 ? "," : "").append(answers.get(i).getQuestionId());
            }
        }
        return builder.append("]}").toString();
    }
}
