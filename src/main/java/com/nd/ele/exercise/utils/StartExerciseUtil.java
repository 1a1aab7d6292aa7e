/*
 * Opens an exam-player page for an exercise session. The jump type in a JumpExerciseParam picks
 * one of four Constants URI templates. That template is filled with the param's session, course
 * and tag values, and the resulting URI goes to AppFactory.goPage.
 */
package com.nd.ele.exercise.utils;

import android.content.Context;
import android.text.TextUtils;

import com.nd.ele.exercise.config.Constants;
import com.nd.ele.exercise.model.JumpExerciseParam;
import com.nd.smartcan.appfactory.AppFactory;

//导航到练习
public class StartExerciseUtil {

    /**
     * Jump type codes read by startExercise; any other value opens nothing.
     */
    public static final int EXERCISE_RESPONSE = 0;
    public static final int EXERCISE_BRUSH = 1;
    public static final int EXERCISE_REFER = 2;
    public static final int EXERCISE_ANALYSE = 3;

    public static void startExercise(Context context, JumpExerciseParam param) {
        String url = null;
        switch (param.getJumpType()) {
            case EXERCISE_RESPONSE:
                url = String.format(Constants.CMP_EXERCISE_RESPONSE, param.getSessionId(), param.getCourseId());
                break;
            case EXERCISE_BRUSH:
                url = String.format(Constants.CMP_EXERCISE_BRUSH, param.getSessionId(), param.getCourseId(),param.getTagType(),param.getTagValue());
                break;
            case EXERCISE_REFER:
                // The refer page needs only the session id.
                url = String.format(Constants.CMP_EXERCISE_REFER, param.getSessionId());
                break;
            case EXERCISE_ANALYSE:
                url = String.format(Constants.CMP_WATCH_ANALYSE, param.getSessionId(), param.getCourseId(), param.getTagType(), param.getTagValue());
            default:
                break;
        }
        // url stays null for an unknown jump type, so no page opens. A null field in param becomes
        // the text "null" in the URI rather than blocking the jump.
        if (!TextUtils.isEmpty(url)) {
            AppFactory.instance().goPage(context, url);
        }
    }
}
