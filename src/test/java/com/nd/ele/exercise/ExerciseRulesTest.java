/*
 * Checks how ParamConvertUtil and ExerciseMapUtil turn the start screen's choices into the
 * ExerciseParam of a create-session request. The choices are a tag, plus indices for type, mode
 * and question count. Each index maps to a request value, and an index out of range falls back to
 * a default. Tag types also select the string resources for the "next" labels.
 */
package com.nd.ele.exercise;

import com.nd.ele.exercise.model.ExerciseParam;
import com.nd.ele.exercise.model.ExerciseSetting;
import com.nd.ele.exercise.model.StartExerciseParam;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.ele.exercise.utils.ParamConvertUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The mappings from the start screen's choices to the create-session request.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRulesTest {

    @Test
    public void choicesMapToTheRequest() {
        ExerciseSetting setting = new ExerciseSetting();
        // These are indices into the screen's choice lists, not request values: type index 2, mode
        // index 1 and count index 1 become type 3, mode 2 and 20 questions, as asserted below.
        setting.setExerciseType(2);
        setting.setExerciseMode(1);
        setting.setExerciseCount(1);
        ExerciseParam param = ParamConvertUtil.getExerciseParam(
                new StartExerciseParam(ExerciseMapUtil.TAG_TYPE_KNOWLEDGE, "kp-add", "Adding", 1, 25, "c", null), setting);
        assertEquals("knowledge_points", param.getTagType());
        assertEquals("kp-add", param.getTagValue());
        assertEquals(3, param.getType());
        assertEquals(2, param.getMode());
        assertEquals(20, param.getQuestionCount());

        // A smart exercise needs only the course id: tag type "course", type and mode 0, and 10
        // questions.
        ExerciseParam smart = ParamConvertUtil.getSmartExerciseParam("c");
        assertEquals("course", smart.getTagType());
        assertEquals("c", smart.getTagValue());
        assertEquals(0, smart.getType());
        assertEquals(0, smart.getMode());
        assertEquals(10, smart.getQuestionCount());

        // out-of-range indices fall back; a negative count index is capped by the total
        assertEquals(1, ExerciseMapUtil.getExerciseType(3));
        // Mode index -2 falls back to mode 1, as type index 3 does just above.
        assertEquals(1, ExerciseMapUtil.getExerciseMode(-2));
        assertEquals(7, ExerciseMapUtil.getExerciseCount(-1, 7));
        // The button and next labels are chosen by tag type, here "catalogue" and "course".
        assertEquals(R.string.ele_exercise_exercise_learn_next_catalog, ExerciseMapUtil.getNextBtnStr("catalogue"));
        assertEquals(R.string.ele_exercise_exercise_next_knowledge, ExerciseMapUtil.getNextStr("course"));
    }
}
