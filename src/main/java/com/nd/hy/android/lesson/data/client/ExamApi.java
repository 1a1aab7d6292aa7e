/*
 * Retrofit service that starts an exam session; the map is sent as the request body, and the
 * response carries the new session id.
 */
package com.nd.hy.android.lesson.data.client;

import com.nd.hy.android.lesson.data.model.UserExamSession;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;
import rx.Observable;

/**
 * 考评的考试服务：开始一次作答，请求体为 {paper_id}。
 */
public interface ExamApi {

    @POST("/v1/exams/{exam_id}/user_exam_sessions")
    Observable<UserExamSession> createUserExamSession(@Path("exam_id") String examId, @Body Map<String, String> body);
}
