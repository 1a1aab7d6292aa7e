/*
 * Saves and restores the start-exercise screen's three choices as ints in a private preferences
 * file of the application context. updateCache writes all three in one edit, and getCache rebuilds
 * an ExerciseSetting from them.
 */
package com.nd.ele.exercise.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.ele.exercise.model.ExerciseSetting;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * The last choices of the start-exercise screen, kept in the app's preferences.
 */
public class ExerciseSettingCache {

    private static final String PREFERENCES = "ele_exercise_setting";
    private static final String KEY_TYPE = "type";
    private static final String KEY_MODE = "mode";
    private static final String KEY_COUNT = "count";

    /**
     * @return the saved setting, or null before the first save
     */
    public static ExerciseSetting getCache() {
        SharedPreferences preferences = getPreferences();
        // The type key alone marks a saved setting, because updateCache always writes all three
        // keys together.
        if (!preferences.contains(KEY_TYPE)) {
            return null;
        }
        ExerciseSetting setting = new ExerciseSetting();
        setting.setExerciseType(preferences.getInt(KEY_TYPE, 0));
        setting.setExerciseMode(preferences.getInt(KEY_MODE, 0));
        setting.setExerciseCount(preferences.getInt(KEY_COUNT, 0));
        return setting;
    }

    public static void updateCache(ExerciseSetting setting) {
        getPreferences().edit()
                .putInt(KEY_TYPE, setting.getExerciseType())
                .putInt(KEY_MODE, setting.getExerciseMode())
                .putInt(KEY_COUNT, setting.getExerciseCount())
                .commit();
    }

    /**
     * Uses AppFactory's application context, so callers need no Context of their own.
     */
    private static SharedPreferences getPreferences() {
        return AppFactory.instance().getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
