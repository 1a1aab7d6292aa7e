/*
 * Builds ExerciseParam request objects from a StartExerciseParam or from raw values, combined with
 * the user's ExerciseSetting. ExerciseMapUtil performs every code conversion. The smart variant
 * needs only a course id and fills the rest with fixed values.
 */
package com.nd.ele.exercise.utils;

import com.nd.ele.exercise.model.ExerciseParam;
import com.nd.ele.exercise.model.ExerciseSetting;
import com.nd.ele.exercise.model.StartExerciseParam;

public class ParamConvertUtil {

    /**
     * Tag type is converted from the int code, and the tag value is the param's id.
     */
    public static ExerciseParam getExerciseParam(StartExerciseParam param, ExerciseSetting setting) {
        ExerciseParam exerciseParam = new ExerciseParam();
        exerciseParam.setCourseId(param.getCourseId());
        exerciseParam.setTagType(ExerciseMapUtil.getTagType(param.getType()));
        exerciseParam.setTagValue(param.getId());
        exerciseParam.setType(ExerciseMapUtil.getExerciseType(setting.getExerciseType()));
        exerciseParam.setMode(ExerciseMapUtil.getExerciseMode(setting.getExerciseMode()));
        exerciseParam.setQuestionCount(ExerciseMapUtil.getExerciseCount(setting.getExerciseCount(), param.getTotalQuestion()));
        return exerciseParam;
    }

    /**
     * Unlike the first overload, tagType is stored unconverted, so callers must pass the string
     * form such as "catalogue", "knowledge_points" or "course".
     */
    public static ExerciseParam getExerciseParam(String courseId, String tagType, String id,int totalQuest, ExerciseSetting setting) {
        ExerciseParam exerciseParam = new ExerciseParam();
        exerciseParam.setCourseId(courseId);
        exerciseParam.setTagType(tagType);
        exerciseParam.setTagValue(id);
        exerciseParam.setType(ExerciseMapUtil.getExerciseType(setting.getExerciseType()));
        exerciseParam.setMode(ExerciseMapUtil.getExerciseMode(setting.getExerciseMode()));
        exerciseParam.setQuestionCount(ExerciseMapUtil.getExerciseCount(setting.getExerciseCount(),totalQuest));
        return exerciseParam;
    }

    /**
     * Tag type is "course" and the tag value repeats the course id. Passing -1 gives type 0 and
     * mode 0, because -1+1=0 is inside the accepted range and not replaced by the fallback 1.
     * Count is fixed at 10.
     */
    public static ExerciseParam getSmartExerciseParam(String courseId) {
        ExerciseParam exerciseParam = new ExerciseParam();
        exerciseParam.setCourseId(courseId);
        exerciseParam.setTagType(ExerciseMapUtil.getTagType(ExerciseMapUtil.TAG_TYPE_SMART));
        exerciseParam.setTagValue(courseId);
        exerciseParam.setType(ExerciseMapUtil.getExerciseType(-1));
        exerciseParam.setMode(ExerciseMapUtil.getExerciseMode(-1));
        exerciseParam.setQuestionCount(10);
        return exerciseParam;
    }
}
