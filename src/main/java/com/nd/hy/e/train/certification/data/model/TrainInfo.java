/*
 * Jackson-mapped training record: id, title, description, whether the current user has chosen
 * courses, and a list of courses that each carry only an id and title. Unknown JSON fields are
 * ignored at both levels, so extra server fields do not break parsing.
 */
package com.nd.hy.e.train.certification.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 培训：标题、简介、所含课程，以及当前用户是否已选课。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainInfo implements Serializable {

    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    /**
     * A missing course_chosen leaves false.
     */
    @JsonProperty("course_chosen")
    private boolean courseChosen;
    /**
     * Starts as an empty list, so a response without courses gives an empty list, while an
     * explicit JSON null replaces it with null.
     */
    @JsonProperty("courses")
    private List<Course> courses = new ArrayList<Course>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCourseChosen() {
        return courseChosen;
    }

    public List<Course> getCourses() {
        return courses;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Course implements Serializable {

        @JsonProperty("id")
        private String id;
        @JsonProperty("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
