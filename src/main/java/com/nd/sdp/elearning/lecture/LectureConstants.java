/*
 * Shared string constants: link prefixes for other components, config-center keys with the
 * fallback SDK hosts, and keys for intents and event-bus messages.
 */
package com.nd.sdp.elearning.lecture;

public class LectureConstants {

    /**
     * Each link prefix ends with "=" so an id can be appended directly.
     */
    public static final String COURSE_CMP = "cmp://com.nd.sdp.component.elearning-course/ecourse?courseId=";

    public static final String TRAIN_CMP = "cmp://com.nd.elearning.train/etraincert?trainId=";

    public static final String SHARE_CMP = "cmp://com.nd.sdp.elearning.component.lecture-management/lectureHomepage?lectureId=";
    //配置中心server key
    public static String HOST_KEY = "lecture_url";
    /**
     * Read by LectureComponent.setDataFromFactory through getServerUrl, under the component's id.
     */
    public static String SONAR_HOST_KEY = "sonar_url";
    //配置中心没有给出时的服务地址
    public static final String DEFAULT_HOST = "http://elearning-lecturer-api.edu.service.example/";
    /**
     * Both fallback hosts end with a slash, matching the form getServerUrl produces for configured
     * addresses.
     */
    public static final String DEFAULT_SONAR_HOST = "http://elearning-lecturer-search.edu.service.example/";
    //intent通信参数，讲师ID
    public static final String INTENT_LECTURE_ID = "lectureId";
    //intent通信参数，用户Id
    public static final String INTENT_USER_ID = "user_id";
    //intent通信参数，课程名称
    public static final String INTENT_COURSE_NAME = "course_name";
    //eventbus,讲师课程数量监听EventBus Key
    public static final String EVENTBUS_LECTURE_COURSE_COUNT = "eventbus_lecture_course_count";
    //eventbus,讲师详情页面启动EventBus Key
    public static final String EVENTBUS_LECTURE_DETAIL = "eventbus_lecture_detail";
    //intent通信参数，讲师
    public static final String INTENT_LECTURERS = "lecturers";
}
