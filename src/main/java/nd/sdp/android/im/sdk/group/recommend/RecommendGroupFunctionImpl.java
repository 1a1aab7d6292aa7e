/*
 * Joins a recommended group by POSTing the gzone id to the group's join action under the base URL
 * given to init. When the server reports that the user joined, it refreshes the local list of my
 * groups. The URL is built from mBaseUrl when the join is subscribed to, so init must run before
 * that. The Context is not kept, and logout does nothing.
 */
package nd.sdp.android.im.sdk.group.recommend;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.HashMap;
import java.util.Map;

import nd.sdp.android.im.sdk.group.MyGroups;

import rx.Observable;
import rx.Subscriber;

/**
 * 推荐群：POST {recommend}/groups/{gid}/actions/join，加入后同步我的群
 */
public class RecommendGroupFunctionImpl implements IRecommendGroupFunction {
    /**
     * Read each time a join subscription runs, not when joinGroup is called.
     */
    private String mBaseUrl;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JoinResult {
        @JsonProperty("joined")
        public boolean joined;
    }

    @Override
    public void init(String baseUrl, Context context) {
        mBaseUrl = baseUrl;
    }

    @Override
    public Observable<Boolean> joinGroup(final long gid, final long gzoneId) {
        // Runs once per subscriber, so subscribing twice sends the POST twice.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Map<String, Object> body = new HashMap<String, Object>();
                body.put("gzone_id", gzoneId);
                try {
                    JoinResult result = new ClientResource(mBaseUrl + "/groups/" + gid + "/actions/join").post(body, JoinResult.class);
                    // A null body or a missing joined field counts as not joined, which is also
                    // the result when the join waits for review.
                    boolean joined = result != null && result.joined;
                    if (joined) {
                        // Called only after a successful join, and before onNext, so subscribers
                        // receive the result after the refresh has been requested.
                        MyGroups.getInstance().syncGroups();
                    }
                    subscriber.onNext(joined);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public void logout() {
    }
}
