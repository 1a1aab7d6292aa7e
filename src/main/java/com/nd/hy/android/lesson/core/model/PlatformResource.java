/*
 * Immutable description of one resource given to OnResourceListener. It keeps the app-side
 * ResourceType next to the raw server type value, so either one can be checked.
 */
package com.nd.hy.android.lesson.core.model;

import java.io.Serializable;

/**
 * 一个课件：类型、id、服务端的类型值与时长（秒）。
 */
public class PlatformResource implements Serializable {

    private final ResourceType mType;
    private final String mResourceId;
    private final int mOriginalType;
    private final long mDuration;

    public PlatformResource(ResourceType type, String resourceId, int originalType, long duration) {
        mType = type;
        mResourceId = resourceId;
        mOriginalType = originalType;
        mDuration = duration;
    }

    public ResourceType getType() {
        return mType;
    }

    public String getResourceId() {
        return mResourceId;
    }

    public int getOriginalType() {
        return mOriginalType;
    }

    public long getDuration() {
        return mDuration;
    }
}
