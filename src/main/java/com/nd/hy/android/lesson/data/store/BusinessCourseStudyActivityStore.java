/*
 * Request holder for one study-activity lookup: get captures the six parameters, and network
 * forwards them unchanged to ProgressApi.getStudyActivity. Only the network source exists, and
 * nothing is stored locally. Each network call returns a new Retrofit observable, which sends its
 * request when subscribed.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.model.BusinessCourseStudyActivityVo;

import rx.Observable;

/**
 * 用户在一个考评上的学习活动；latestAnswerTime 为刚提交的作答时间，服务端据此等到成绩已算好。
 */
public class BusinessCourseStudyActivityStore {

    private final String mCourseId;
    private final String mResourceId;
    private final int mResourceType;
    private final String mLessonId;
    /**
     * Boxed so it can be null; a null value leaves latest_answer_time out of the request.
     */
    private final Long mLatestAnswerTime;
    private final String mUserId;

    private BusinessCourseStudyActivityStore(String courseId, String resourceId, int resourceType, String lessonId,
                                             Long latestAnswerTime, String userId) {
        mCourseId = courseId;
        mResourceId = resourceId;
        mResourceType = resourceType;
        mLessonId = lessonId;
        mLatestAnswerTime = latestAnswerTime;
        mUserId = userId;
    }

    public static BusinessCourseStudyActivityStore get(String courseId, String resourceId, int resourceType,
                                                       String lessonId, Long latestAnswerTime, String userId) {
        return new BusinessCourseStudyActivityStore(courseId, resourceId, resourceType, lessonId, latestAnswerTime, userId);
    }

    public Observable<BusinessCourseStudyActivityVo> network() {
        // Relies on CourseServiceManager.INSTANCE already being injected with its clients through
        // the component.
        return CourseServiceManager.INSTANCE.getProgressApi().getStudyActivity(mCourseId, mResourceId, mResourceType,
                mLessonId, mLatestAnswerTime, mUserId);
    }
}
