/*
 * Retrofit declarations for the exercise API. Each returns an Observable that runs its request
 * when subscribed: creating a session from an ExerciseParam body, reading the user's statistics
 * for a course tag, and reading a session's result.
 */
package com.nd.ele.exercise.service.protocol;

import com.nd.ele.exercise.model.ExerciseParam;
import com.nd.ele.exercise.model.ExerciseResult;
import com.nd.ele.exercise.model.ExerciseSession;
import com.nd.ele.exercise.model.UserCourseTagStat;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * The exercise API (host exercise_api): sessions and the user's statistics.
 */
public interface ClientApi {

    @POST("/v1/exercise_sessions")
    Observable<ExerciseSession> createSession(@Body ExerciseParam param);

    /**
     * The user id is a long path segment. tag_type and tag_value go in the query, which Retrofit
     * leaves out when a value is null.
     */
    @GET("/v1/users/{user_id}/courses/{course_id}/tag_stat")
    Observable<UserCourseTagStat> getUserCourseTagStat(@Path("user_id") long userId, @Path("course_id") String courseId,
                                                       @Query("tag_type") String tagType, @Query("tag_value") String tagValue);

    @GET("/v1/exercise_sessions/{session_id}/result")
    Observable<ExerciseResult> getExerciseResult(@Path("session_id") String sessionId, @Query("latest_time") String latestTime);
}
