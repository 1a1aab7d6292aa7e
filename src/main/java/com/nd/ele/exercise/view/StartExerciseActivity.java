/*
 * Hosts StartExerciseFragment in a container layout. startActivity stores the StartExerciseParam
 * in the intent under START_EXERCISE_PARAM, so the fragment can read it from this activity.
 */
package com.nd.ele.exercise.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nd.ele.exercise.R;
import com.nd.ele.exercise.config.Constants;
import com.nd.ele.exercise.model.StartExerciseParam;

/**
 * Host of the start-exercise screen (StartExerciseFragment), which reads its param from this
 * activity's intent.
 */
public class StartExerciseActivity extends AppCompatActivity {

    public static void startActivity(Context context, StartExerciseParam param) {
        Intent intent = new Intent(context, StartExerciseActivity.class);
        intent.putExtra(Constants.START_EXERCISE_PARAM, param);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_exercise_activity_container);
        // Added only on first creation; after recreation the fragment manager restores the old
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, StartExerciseFragment.newInstance()).commit();
        }
    }
}
