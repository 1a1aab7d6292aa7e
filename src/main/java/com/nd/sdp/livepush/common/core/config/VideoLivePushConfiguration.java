/*
 * Holds the push stream's address, name and display container as entries of the map itself, each
 * under its own fixed string key, so a configuration can be passed around and extended like any
 * map. Each getter returns null when its key was never set. Subclasses decide through isValid
 * whether the collected values are enough to start pushing.
 */
package com.nd.sdp.livepush.common.core.config;

import android.view.ViewGroup;

import com.nd.sdp.imapp.fix.Hack;

import java.util.HashMap;

/**
 * 推流配置基类
 */
public abstract class VideoLivePushConfiguration extends HashMap<String, Object> {


    private final String VIDEO_LIVE_PUSH_URL = "VIDEO_LIVE_PUSH_URL";

    private final String VIDEO_LIVE_PUSH_NAME = "VIDEO_LIVE_PUSH_NAME";
    private final String VIDEO_LIVE_CONTAINER = "VIDEO_LIVE_CONTAINER";

    private ViewGroup container;
    private String name;

    public VideoLivePushConfiguration() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 设置推流地址
     *
     * @param url
     */
    public void setPushRtmp(String url) {
        // Storing a null url still creates the key, so getPushURL then returns null from the
        // stored entry rather than from the absent-key branch.
        this.put(VIDEO_LIVE_PUSH_URL, url);
    }

    /**
     * 获取推流地址
     *
     * @return
     */
    public String getPushURL() {
        String url = null;
        if (containsKey(VIDEO_LIVE_PUSH_URL)) {
            // The cast throws ClassCastException if a non-String value was put under this key
            // through the plain map methods.
            url = (String) get(VIDEO_LIVE_PUSH_URL);
        }
        return url;
    }


    /**
     * 设置推流名称
     *
     * @param name
     */
    public void setName(String name) {
        this.put(VIDEO_LIVE_PUSH_NAME, name);
    }


    /**
     * 获取推流名称
     *
     * @return
     */
    public String getName() {
        String name = null;
        if (containsKey(VIDEO_LIVE_PUSH_NAME)) {
            name = (String) get(VIDEO_LIVE_PUSH_NAME);
        }
        return name;
    }

    public ViewGroup getContainer() {
        ViewGroup container = null;
        if (containsKey(VIDEO_LIVE_CONTAINER)) {
            container = (ViewGroup) get(VIDEO_LIVE_CONTAINER);
        }
        return container;

    }

    /**
     * 当前是否有效
     *
     * @return
     */
    public abstract boolean isValid();


    public void setContainer(ViewGroup container) {
        this.put(VIDEO_LIVE_CONTAINER, container);
    }

}
