package com.nd.ele.android.exp.data.model.period;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One sitting of a periodic exam, with the exam it runs.
 */
public class PeriodicExamSession implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("start_time")
    private String startTime;
    @JsonProperty("end_time")
    private String endTime;
    @JsonProperty("exam")
    private Exam exam;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Exam getExam() {
        return exam;
    }

    /**
     * The exam behind a sitting. Pass model 0 passes on score, 1 on accuracy, 2 has no pass line.
     */
    public static class Exam implements Serializable {
        @JsonProperty("id")
        private String id;
        @JsonProperty("pass_model")
        private int passModel;

        public String getId() {
            return id;
        }

        public int getPassModel() {
            return passModel;
        }
    }
}
