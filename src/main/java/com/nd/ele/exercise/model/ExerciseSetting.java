/*
 * Plain holder of the three choices. ExerciseSettingCache saves and restores it field by field and
 * treats a missing entry as no setting at all rather than all zeros.
 */
package com.nd.ele.exercise.model;

import java.io.Serializable;

/**
 * The choices of the start-exercise screen, each the checked button's position in its group.
 */
public class ExerciseSetting implements Serializable {
    private int exerciseType;
    private int exerciseMode;
    private int exerciseCount;

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getExerciseMode() {
        return exerciseMode;
    }

    public void setExerciseMode(int exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }
}
