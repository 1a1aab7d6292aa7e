/*
 * Course snapshot handed to plugins: the scalar fields are final and set once in the constructor.
 * The ExtendData map is created with each instance and stays mutable through getExData, so keys
 * can be added after construction.
 */
package com.nd.hy.android.lesson.core.model;

import java.io.Serializable;

/**
 * 课程页面显示的课程：id、标题、是否已报名、状态码、是否合格，以及扩展数据
 * （业务类型 courseinfo_business_type、学习进度 courseInfo_prpgress_status 等）。
 */
public class PlatformCourseInfo implements Serializable {

    private final String mCourseId;
    private final String mTitle;
    private final boolean mIsAccessed;
    private final int mStatusCode;
    /**
     * Kept as the raw int from the course data; this class does not interpret it.
     */
    private final int mPassStatus;
    /**
     * Starts empty for each instance; the host fills it right after building the object.
     */
    private final ExtendData mExData = new ExtendData();

    public PlatformCourseInfo(String courseId, String title, boolean isAccessed, int statusCode, int passStatus) {
        mCourseId = courseId;
        mTitle = title;
        mIsAccessed = isAccessed;
        mStatusCode = statusCode;
        mPassStatus = passStatus;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean getIsAccessed() {
        return mIsAccessed;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public int getPassStatus() {
        return mPassStatus;
    }

    public ExtendData getExData() {
        return mExData;
    }
}
