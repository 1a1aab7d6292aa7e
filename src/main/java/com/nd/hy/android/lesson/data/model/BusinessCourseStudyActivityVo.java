/*
 * Study-activity response bound by Jackson. Unknown keys are ignored, and fields are set by
 * reflection because there are no setters. An absent int key leaves 0, which equals the
 * not-answered status, and an absent object or string key leaves null.
 */
package com.nd.hy.android.lesson.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用户在一个考评上的学习活动：状态（0 未作答、1 作答中、2 合格、3 不合格）、当前作答 id 与成绩。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessCourseStudyActivityVo implements Serializable {

    @JsonProperty("status")
    private int status;

    /**
     * Null when the key is absent, so check it before using it as an id.
     */
    @JsonProperty("current_session_id")
    private String currentSessionId;

    /**
     * Null when the response has no extra_data, so callers must check it before reading any score
     * values.
     */
    @JsonProperty("extra_data")
    private ExtraData extraData;

    public int getStatus() {
        return status;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    /**
     * 成绩：试卷、最好成绩（分）、正确率（%）、最多连对题数、作答次数。
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExtraData implements Serializable {

        @JsonProperty("paper_id")
        private String paperId;

        /**
         * The score is a float while accuracy is an int, so fractional scores survive
         * deserialization.
         */
        @JsonProperty("score")
        private float score;

        @JsonProperty("accuracy")
        private int accuracy;

        @JsonProperty("continuous_right_count")
        private int continuousRightCount;

        @JsonProperty("answer_count")
        private int answerCount;

        public String getPaperId() {
            return paperId;
        }

        public float getScore() {
            return score;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public int getContinuousRightCount() {
            return continuousRightCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }
    }
}
