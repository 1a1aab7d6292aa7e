/*
 * Retrofit declarations for the training service. Each call returns an Observable that yields the
 * training's TrainInfo. TrainService supplies the implementation.
 */
package com.nd.hy.e.train.certification.data.service;

import com.nd.hy.e.train.certification.data.model.TrainInfo;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import rx.Observable;

/**
 * 培训服务（TrainCertificationPlatform 的培训接口地址）。
 */
public interface TrainApi {

    /**
     * Fetches one training by the id placed in the path.
     */
    @GET("/v1/trains/{train_id}")
    Observable<TrainInfo> getTrain(@Path("train_id") String trainId);

    /**
     * 当前用户选定培训中的课程。
     */
    @PUT("/v1/trains/{train_id}/user_courses")
    Observable<TrainInfo> chooseCourses(@Path("train_id") String trainId, @Body List<String> courseIds);
}
