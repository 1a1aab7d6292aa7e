package com.nd.hy.android.configs.data.api;

import com.nd.hy.android.configs.data.model.KVInfoVo;
import com.nd.hy.android.configs.data.model.UserExtraInfoVo;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * 推荐服务：用户扩展信息与键值配置。
 */
public interface RecommendApi {

    /**
     * userId is a long placed in the path. key is sent as the query parameter param_key.
     */
    @GET("/v1/users/{user_id}/extinfos")
    Observable<UserExtraInfoVo> getUserExtinFos(@Path("user_id") long userId, @Query("param_key") String key);

    /**
     * isolationStrategy is sent as an int query parameter next to the key in the path.
     */
    @GET("/v1/kvs/{key}")
    Observable<KVInfoVo> getRecommendKvs(@Path("key") String key, @Query("isolation_strategy") int isolationStrategy);
}
