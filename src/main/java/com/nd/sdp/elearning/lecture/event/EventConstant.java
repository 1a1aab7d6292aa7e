/*
 * Analytics event ids for the lecturer homepage. LectureComponent.goPage sends
 * EVENT_ID_LECTURE_DETAIL through EventManager.sendCustomEvent when it opens the detail page.
 */
package com.nd.sdp.elearning.lecture.event;

public class EventConstant {
    //讲师详情启动事件
    public static final String EVENT_ID_LECTURE_DETAIL = "elearning_lectureManagement_lectureHomepage_enter";
    //查看课程详情事件
    public static final String EVENT_ID_LECTURE_COURSE = "elearning_lectureManagement_lectureHomepage_enterCourse";
    //查看讲师介绍事件
    public static final String EVENT_ID_LECTURE_INTRO = "elearning_lectureManagement_lectureHomepage_lectureInfo";
    //点击分享事件
    public static final String EVENT_ID_LECTURE_SHARE = "elearning_lectureManagement_lectureHomepage_share";
}
