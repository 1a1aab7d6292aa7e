/*
 * Holds the event name posted once a fetched app key is cached.
 */
package com.nd.hy.android.configs;

public class Events {

    /**
     * appkey 更新事件
     */
    public static final String ELE_APPKEY_UPDATE_EVENT = "eleAppkeyUpdateEvent";

}
