/*
 * Gson-serializable note position: course, resource, resource type and location, written under
 * snake_case JSON names. Only the location can change after construction, so one instance can
 * follow a moving position.
 */
package com.nd.hy.android.lesson.model;

import com.google.gson.annotations.SerializedName;

/**
 * 笔记所在位置：课程、课件、课件类型与位置（视频为 0，文档类为 1）。随添加笔记交给笔记组件。
 */
public class BizParam {

    @SerializedName("course_id")
    private final String mCourseId;

    @SerializedName("resource_id")
    private final String mResourceId;

    @SerializedName("resource_type")
    private final int mResourceType;

    @SerializedName("location")
    private long mLocation;

    public BizParam(String courseId, String resourceId, int resourceType, long location) {
        mCourseId = courseId;
        mResourceId = resourceId;
        mResourceType = resourceType;
        mLocation = location;
    }

    public void setLocation(long location) {
        mLocation = location;
    }
}
