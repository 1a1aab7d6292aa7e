/*
 * Retrofit declaration of the gateway call that pages through a user's learning tasks, returning
 * an RxJava Observable rather than a blocking result.
 */
package nd.sdp.elearning.studytasks.request;

import nd.sdp.elearning.studytasks.module.BaseListEntity;
import nd.sdp.elearning.studytasks.module.UserLearningTaskVo;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

import rx.Observable;

public interface GatewayClientApi {

    /**
     * Sends the Authorization value as a header, and the status, page index and page size as the
     * query parameters task_status, pageindex and pagesize.
     */
    @GET("/v1/user_tasks")
    Observable<BaseListEntity<UserLearningTaskVo>> getUserTasks(@Header("Authorization") String userAuth,
                                                                @Query("task_status") int taskStatus,
                                                                @Query("pageindex") int pageIndex,
                                                                @Query("pagesize") int pagesize);
}
