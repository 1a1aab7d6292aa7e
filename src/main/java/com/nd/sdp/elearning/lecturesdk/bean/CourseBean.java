/*
 * Course entry deserialized by Jackson; each field is bound to the snake_case JSON key in its
 * @JsonProperty. The nested "extra" object becomes a CourseExtraBean that holds the class-hour
 * period. Fields the JSON omits stay null, since the constructor sets nothing.
 */
package com.nd.sdp.elearning.lecturesdk.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;

/**
 * 课程信息
 */
public class CourseBean implements Serializable {
    /**
     * 课程简介
     */
    @JsonProperty("summary")
    private String summary;
    /**
     * 单元类型
     */
    @JsonProperty("unit_type")
    private String unitType;
    /**
     * 封面图片地址
     */
    @JsonProperty("front_cover_url")
    private String frontCoverUrl;
    /**
     * 课程id
     */
    @JsonProperty("course_id")
    private String courseId;
    /**
     * 课程名称
     */
    @JsonProperty("name")
    private String name;
    /**
     * 课程课时信息
     */
    @JsonProperty("extra")
    private CourseExtraBean courseExtraBean;

    public CourseBean() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public void setFrontCoverUrl(String frontCoverUrl) {
        this.frontCoverUrl = frontCoverUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the object parsed from the JSON key "extra"; it is null when the response has no
     * such key.
     */
    public CourseExtraBean getCourseExtraBean() {
        return courseExtraBean;
    }

    public void setCourseExtraBean(CourseExtraBean courseExtraBean) {
        this.courseExtraBean = courseExtraBean;
    }
}
