/*
 * Retrofit declarations for the exercise gateway. The catalogue call returns a single root node,
 * the course, with its chapter tree, while the knowledge call returns a flat list.
 */
package com.nd.ele.exercise.service.protocol;

import com.nd.ele.exercise.model.CourseCatalog;
import com.nd.ele.exercise.model.CourseKonwledge;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import rx.Observable;

/**
 * The exercise gateway (host exercise_gateway): a course's chapters and knowledge points.
 */
public interface GatewayClientApi {

    @GET("/v1/courses/{course_id}/catalogs")
    Observable<CourseCatalog> getCourseCatalog(@Path("course_id") String courseId);

    @GET("/v1/courses/{course_id}/knowledges")
    Observable<List<CourseKonwledge>> getCourseKnowledge(@Path("course_id") String courseId);
}
