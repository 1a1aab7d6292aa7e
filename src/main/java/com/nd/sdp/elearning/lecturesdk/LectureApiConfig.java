/*
 * Holds the lecture API endpoints as mutable static strings. Both base URLs are empty until
 * LectureSdkManager.initSdk sets them. The paths are relative, and some contain ${...}
 * placeholders.
 */
package com.nd.sdp.elearning.lecturesdk;

import com.nd.sdp.imapp.fix.Hack;

public class LectureApiConfig {
    public static String BASE_URL = "";
    public static String SONAR_URL = "";

    public static String LECTURE_LIST_GET = "lecturers";//获取宣讲大会列表
    public static String LECTURE_LIST_GET_COURSE_ID = "lecturers/search";//根据课程id获取宣讲大会列表

    public static String LECTURE_DETAIL_GET_UID = "lecturers/users/${user_id}";//根据用户id获取宣讲大会详情
    public static String LECTURE_DETAIL_GET = "lecturers/${lecturer_id}";//获取宣讲大会详情

    public static String LECTURE_COURSE_LIST_GET = "lecturer_courses/search";//获取宣讲大会课程列表

    public LectureApiConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
