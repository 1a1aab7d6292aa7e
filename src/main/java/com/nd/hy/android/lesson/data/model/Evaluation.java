/*
 * Evaluation bound by Jackson, with unknown keys ignored. ruleType is kept as a raw string, and
 * ruleValue holds the numeric rule settings.
 */
package com.nd.hy.android.lesson.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 课程中的一个考评：标题、考试、规则类型（MEMORY、CONTINUOUS、QUICK）与规则内容。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Evaluation implements Serializable {

    @JsonProperty("title")
    private String title;

    @JsonProperty("exam_id")
    private String examId;

    /**
     * Kept as the server string and not an enum, so an unexpected value still deserializes without
     * an error.
     */
    @JsonProperty("rule_type")
    private String ruleType;

    /**
     * Null when the response has no rule_value, so callers must check it before reading any rule
     * numbers.
     */
    @JsonProperty("rule_value")
    private RuleValue ruleValue;

    public String getTitle() {
        return title;
    }

    public String getExamId() {
        return examId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public RuleValue getRuleValue() {
        return ruleValue;
    }

    /**
     * 考评规则：题数、合格正确率（%）、连对题数、答对题数、合格分、时长（分钟）。
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RuleValue implements Serializable {

        @JsonProperty("question_count")
        private int questionCount;

        /**
         * Given as a whole percent, for example 80 for 80%, and not as a fraction.
         */
        @JsonProperty("qualified_rate")
        private int qualifiedRate;

        @JsonProperty("continuous_right_count")
        private int continuousRightCount;

        @JsonProperty("right_count")
        private int rightCount;

        @JsonProperty("qualified_score")
        private int qualifiedScore;

        /**
         * The duration is in minutes, whereas PlatformResource keeps its duration in seconds.
         */
        @JsonProperty("duration")
        private int duration;

        public int getQuestionCount() {
            return questionCount;
        }

        public int getQualifiedRate() {
            return qualifiedRate;
        }

        public int getContinuousRightCount() {
            return continuousRightCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getQualifiedScore() {
            return qualifiedScore;
        }

        public int getDuration() {
            return duration;
        }
    }
}
