package com.nd.ele.exercise.view;

/**
 * The exercise course's page for embedding (page "main"): the home, with the course from the
 * page's course_id and course_title.
 */
public class MainActivity extends ExerciseActivity {
}
