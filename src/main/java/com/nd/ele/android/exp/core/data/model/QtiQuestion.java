/*
 * Jackson model of a question's QTI JSON, read by ExpResourceManager from a quiz's content. Its
 * responses give both the sub-question count of a quiz and the correct values that
 * ExpObtainAnswerManager compares with the page's answer; any other field of the JSON is skipped
 * on reading.
 */
package com.nd.ele.android.exp.core.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The parts of a QTI question's JSON that the player reads itself: its responses with their
 * correct values, and its feedbacks ("showAnswer" is the explanation).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QtiQuestion implements Serializable {
    @JsonProperty("identifier")
    private String identifier;
    @JsonProperty("responses")
    private List<ResponsesItem> responses;
    @JsonProperty("feedbacks")
    private List<Feedbacks> feedbacks;

    public String getIdentifier() {
        return identifier;
    }

    public List<ResponsesItem> getResponses() {
        return responses;
    }

    public List<Feedbacks> getFeedbacks() {
        return feedbacks;
    }

    /**
     * One response slot of a sub-question; a sub-question may have several, and all must be right
     * for it to count as right.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResponsesItem implements Serializable {
        /**
         * RESPONSE_&lt;sub-question&gt;-&lt;n&gt;, e.g. RESPONSE_1-1
         */
        @JsonProperty("identifier")
        private String identifier;
        /**
         * Compared as a set: the given values must have the same size and contain each of these,
         * in any order, e.g. given [B, A] for corrects [A, B] is right.
         */
        @JsonProperty("corrects")
        private List<String> corrects;

        public String getIdentifier() {
            return identifier;
        }

        public List<String> getCorrects() {
            return corrects;
        }
    }

    /**
     * A feedback of the question, told apart by its identifier.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Feedbacks implements Serializable {
        @JsonProperty("identifier")
        private String identifier;
        @JsonProperty("content")
        private String content;

        public String getIdentifier() {
            return identifier;
        }

        public String getContent() {
            return content;
        }
    }
}
