package nd.sdp.elearning.studytasks.request;

import nd.sdp.elearning.studytasks.module.RecommendsBannerVo;

import retrofit.http.GET;

import rx.Observable;

/**
 * 学习任务服务。
 */
public interface ClientApi {

    /**
     * 推荐横幅。
     */
    @GET("/v1/recommends/banner")
    Observable<RecommendsBannerVo> getRecommendsBanner();
}
