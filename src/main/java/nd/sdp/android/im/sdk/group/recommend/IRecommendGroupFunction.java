/*
 * Declares joining a recommended group: set it up with a base URL, then join by group id and gzone
 * id and receive the result as an observable.
 */
package nd.sdp.android.im.sdk.group.recommend;

import android.content.Context;

import rx.Observable;

/**
 * 推荐群：加入推荐的群
 */
public interface IRecommendGroupFunction {
    void init(String baseUrl, Context context);

    /**
     * @return 是否已加入（需审核时为 false）
     */
    Observable<Boolean> joinGroup(long gid, long gzoneId);

    void logout();
}
