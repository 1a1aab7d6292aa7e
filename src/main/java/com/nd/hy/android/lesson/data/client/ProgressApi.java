/*
 * Retrofit service that reads a user's study activity on one resource in a course, with the
 * resource type, lesson, latest answer time and user sent as query parameters.
 */
package com.nd.hy.android.lesson.data.client;

import com.nd.hy.android.lesson.data.model.BusinessCourseStudyActivityVo;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * 学习进度服务：用户在课件上的学习活动。
 */
public interface ProgressApi {

    /**
     * Retrofit leaves out query parameters whose value is null, so a null latestAnswerTime sends
     * no latest_answer_time at all; that is why it is a boxed Long rather than a long.
     */
    @GET("/v1/business_courses/{course_id}/study_activities/{resource_id}")
    Observable<BusinessCourseStudyActivityVo> getStudyActivity(@Path("course_id") String courseId,
                                                               @Path("resource_id") String resourceId,
                                                               @Query("resource_type") int resourceType,
                                                               @Query("lesson_id") String lessonId,
                                                               @Query("latest_answer_time") Long latestAnswerTime,
                                                               @Query("user_id") String userId);
}
