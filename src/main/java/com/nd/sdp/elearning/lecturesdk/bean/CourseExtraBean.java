/*
 * Class-hour details of a course; period comes from the JSON key "period".
 */
package com.nd.sdp.elearning.lecturesdk.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 课程附加信息
 */
public class CourseExtraBean {
    /**
     * 课时
     */
    @JsonProperty("period")
    private String period;

    public CourseExtraBean() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getPeriod() {
        // A period of "0.0" is rewritten to "0" and stored. Other values such as "1.5" or "0.00"
        // pass through, and null stays null.
        if (period != null) {
            if (period.equals("0.0")) {

                period = "0";
            }
        }
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
