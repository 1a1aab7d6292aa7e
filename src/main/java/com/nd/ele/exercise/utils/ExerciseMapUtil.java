/*
 * Maps integer settings onto the values exercise requests use. Tag type codes become strings,
 * zero-based type and mode indexes shift to one-based codes with range fallbacks, and a count
 * index becomes a question count. It also picks next-button string resources by tag type string.
 * ParamConvertUtil combines these conversions when building an ExerciseParam.
 */
package com.nd.ele.exercise.utils;

import com.nd.ele.exercise.R;

public class ExerciseMapUtil {

    public static final int TAG_TYPE_SMART = 0;
    public static final int TAG_TYPE_CATALOG = 1;
    public static final int TAG_TYPE_KNOWLEDGE = 2;

    /**
     * TAG_TYPE_SMART and any unknown code both yield "course".
     */
    public static String getTagType(int tagType) {
        String targetType;
        switch (tagType) {
            case TAG_TYPE_CATALOG://指定该字段为catalogue，生成的题目来自该目录
                targetType = "catalogue";
                break;
            case TAG_TYPE_KNOWLEDGE://指定该字段为knowledge_points,按知识点去刷题
                targetType = "knowledge_points";
                break;
            default://类型未指定，该字段必须为course,按照整门课去生成题目
                targetType = "course";
        }
        //tag_type标签类型 指定为目录刷题这里类型传值为“catalogue”
        return targetType;
    }

    /**
     * Only the values 0 and 1 count as available.
     */
    public static boolean isExerciseAvailable(int available) {
        return available == 0 || available == 1;
    }

    /**
     * Adds one and keeps results from 0 to 3, else uses 1: 0→1, 2→3, 3→4→1, and -1→0, which stays
     * because 0 is in range.
     */
    public static int getExerciseType(int type) {
        type = type + 1;
        if (type > 3 || type < 0) {
            type = 1;//试题类型默认选项和论述
        }
        return type;
    }

    /**
     * Adds one and keeps results from 0 to 2, else uses 1: 0→1, 1→2, 2→3→1, -1→0.
     */
    public static int getExerciseMode(int mode) {
        mode = mode + 1;
        if (mode > 2 || mode < 0) {
            mode = 1;//随机模式
        }
        return mode;
    }

    /**
     * Index 0, 1, 2 give 10, 20, 30, and higher indexes are not capped. total is used only when
     * the index is -1 or lower, for example index -1 with total 4 gives 4.
     */
    public static int getExerciseCount(int count, int total) {
        //练习数量 选择10（0）-->20（1）--30（2）
        count = (count + 1) * 10;
        if (count <= 0) {
            count = Math.min(10, total);
        }
        return count;
    }

    /**
     * A null type throws in the String switch. Every type except "catalogue", including "course",
     * gets the knowledge string.
     */
    public static int getNextBtnStr(String type) {
        int nextBtnStr;
        switch (type) {
            case "catalogue":
                nextBtnStr = R.string.ele_exercise_exercise_learn_next_catalog;
                break;
            case "knowledge_points":
                nextBtnStr = R.string.ele_exercise_exercise_learn_next_knowledge;
                break;
            default:
                nextBtnStr = R.string.ele_exercise_exercise_learn_next_knowledge;
        }
        return nextBtnStr;
    }

    public static int getNextStr(String type) {
        int nextStr;
        switch (type) {
            case "catalogue":
                nextStr = R.string.ele_exercise_exercise_next_catalog;
                break;
            case "knowledge_points":
                nextStr = R.string.ele_exercise_exercise_next_knowledge;
                break;
            default:
                nextStr = R.string.ele_exercise_exercise_next_knowledge;
        }
        return nextStr;
    }
}
