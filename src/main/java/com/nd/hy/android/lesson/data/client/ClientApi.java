/*
 * Retrofit service for course data: one call fetches a business course by id, and the other
 * fetches an evaluation by course and resource, with the lesson and knowledge ids sent as query
 * parameters.
 */
package com.nd.hy.android.lesson.data.client;

import com.nd.hy.android.lesson.data.model.CourseVo;
import com.nd.hy.android.lesson.data.model.Evaluation;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * 业务课程服务：课程与考评。
 */
public interface ClientApi {

    @GET("/v1/business_courses/{course_id}")
    Observable<CourseVo> businessCourses(@Path("course_id") String courseId);

    @GET("/v1/business_courses/{course_id}/evaluations/{resource_id}")
    Observable<Evaluation> getEvaluation(@Path("course_id") String courseId, @Path("resource_id") String resourceId,
                                         @Query("lesson_id") String lessonId, @Query("knowledge_id") String knowledgeId);
}
