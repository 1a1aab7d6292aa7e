/*
 * Jackson maps an exam paper here: an id, a title, a question count, and a list of Part, where
 * each Part has a title and its PaperQuestion entries. There are no setters, so deserialization
 * alone fills the fields.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * An exam paper: its parts, each a list of questions.
 */
public class Paper implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    /**
     * Taken as the server sends it. Nothing here counts it from the parts.
     */
    @JsonProperty("question_count")
    private int questionCount;
    @JsonProperty("parts")
    private List<Part> parts;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Part> getParts() {
        return parts;
    }

    public static class Part implements Serializable {
        @JsonProperty("title")
        private String title;
        @JsonProperty("paper_questions")
        private List<PaperQuestion> paperQuestions;

        public String getTitle() {
            return title;
        }

        public List<PaperQuestion> getPaperQuestions() {
            return paperQuestions;
        }
    }
}
