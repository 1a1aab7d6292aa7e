package com.nd.ele.exercise.listener;

/**
 * The expand icon at the left of a catalogue row was tapped.
 */
public interface OnExerciseItemListener {
    void onLeftIconClick(int position);
}
