/*
 * Enum singleton that hands out the course service and the lecture service and records the API
 * base URLs. Each service is created on its first request and reused after that. initSdk only
 * writes the static fields of LectureApiConfig.
 */
package com.nd.sdp.elearning.lecturesdk;

import com.nd.sdp.elearning.lecturesdk.service.LectureCourseService;
import com.nd.sdp.elearning.lecturesdk.service.LectureService;
import com.nd.sdp.elearning.lecturesdk.service.impl.LectureCourseServiceImpl;
import com.nd.sdp.elearning.lecturesdk.service.impl.LectureServiceImpl;
import com.nd.sdp.imapp.fix.Hack;

/**
 * SDK管理的枚举
 */
public enum LectureSdkManager {
    INSTANCE;

    private LectureCourseService lectureCourseService;
    private LectureService lectureService;

    LectureSdkManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取宣讲大会课程SDK
     */
    public LectureCourseService getLectureCourseService() {
        // Created on the first call and reused on later calls.
        if (lectureCourseService == null) {
            lectureCourseService = new LectureCourseServiceImpl();
        }
        return lectureCourseService;
    }

    /**
     * 获取宣讲大会SDK
     */
    public LectureService getLectureService() {
        if (lectureService == null) {
            lectureService = new LectureServiceImpl();
        }
        return lectureService;
    }

    /**
     * SDK初始化方法
     */
    public void initSdk(String baseUrl, String sonarUrl) {
        // Overwrites the static fields, so every later reader of LectureApiConfig sees these
        // values.
        LectureApiConfig.BASE_URL = baseUrl;
        LectureApiConfig.SONAR_URL = sonarUrl;
    }

}
