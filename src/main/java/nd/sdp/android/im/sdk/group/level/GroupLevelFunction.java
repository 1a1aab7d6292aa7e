/*
 * Reports whether the group level feature is on, through a process-wide singleton. isEnable first
 * reads a string flag from GroupConfig. Only when that flag is absent does it fetch the level
 * configuration over REST, write the result back to GroupConfig and notify every registered
 * listener. Listeners are kept in a copy-on-write list, so a listener can be added or removed
 * while a notification loop is running. logout delegates to GroupConfig.
 */
package nd.sdp.android.im.sdk.group.level;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.contact.group.model.GroupConfig;

import rx.Observable;
import rx.Subscriber;

/**
 * 群等级功能：是否启用由群服务的配置决定，取到后记在群配置中
 */
public final class GroupLevelFunction implements IGroupLevelFunction {
    private static final String KEY_ENABLE = "level_enable";
    private static final GroupLevelFunction INSTANCE = new GroupLevelFunction();
    private final List<IGroupLevelFunctionListener> mListeners = new CopyOnWriteArrayList<IGroupLevelFunctionListener>();

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LevelConfig {
        @JsonProperty("enable")
        public boolean enable;
    }

    private GroupLevelFunction() {
    }

    public static GroupLevelFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Boolean> isEnable() {
        // Nothing runs until subscription, and the body runs once for each subscriber on the
        // subscribing thread.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                String cached = GroupConfig.getInstance().get(KEY_ENABLE);
                // A cached value answers without a request and without notifying listeners;
                // Boolean.valueOf reads any text other than true, in any case, as false.
                if (cached != null) {
                    subscriber.onNext(Boolean.valueOf(cached));
                    subscriber.onCompleted();
                    return;
                }
                try {
                    LevelConfig config = new ClientResource(GroupFactory.getGroupUrl() + "/level_config").get(LevelConfig.class);
                    // A null body or a missing enable field counts as disabled.
                    boolean enable = config != null && config.enable;
                    // Later subscribers read this stored value instead of calling the server.
                    GroupConfig.getInstance().put(KEY_ENABLE, String.valueOf(enable));
                    // Listeners are told on every fetch, even when the value has not changed, and
                    // before this subscriber receives it.
                    for (IGroupLevelFunctionListener listener : mListeners) {
                        listener.onLevelFunctionChanged(enable);
                    }
                    subscriber.onNext(enable);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public void addFunctionChangedListener(IGroupLevelFunctionListener listener) {
        // Null and duplicate listeners are ignored, and duplicates are detected with equals.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeFunctionChangedListener(IGroupLevelFunctionListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void logout() {
        GroupConfig.getInstance().logout();
    }
}
