package com.nd.ele.exercise.model;

import java.io.Serializable;

/**
 * What the start-exercise screen is opened for: a course (type 0), a catalogue (1) or a knowledge
 * point (2) with its question counts and the user's last unfinished exercise, if any.
 */
public class StartExerciseParam implements Serializable {
    private int type;
    private String id;
    private String title;
    private int wrongQuestion;
    private int totalQuestion;
    private String courseId;
    private ExerciseInfo lastExercise;

    public StartExerciseParam(int type, String id, String title, int wrongQuestion, int totalQuestion,
                              String courseId, ExerciseInfo lastExercise) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.wrongQuestion = wrongQuestion;
        this.totalQuestion = totalQuestion;
        this.courseId = courseId;
        this.lastExercise = lastExercise;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getWrongQuestion() {
        return wrongQuestion;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public String getCourseId() {
        return courseId;
    }

    public ExerciseInfo getLastExercise() {
        return lastExercise;
    }
}
