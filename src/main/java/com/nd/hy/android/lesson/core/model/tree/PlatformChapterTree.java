/*
 * Catalog holder that has only an extension map, created empty with the object and then read or
 * filled by key.
 */
package com.nd.hy.android.lesson.core.model.tree;

import com.nd.hy.android.lesson.core.model.ExtendData;

/**
 * 课程目录；扩展数据中有最近学习的课件（courseCatalog_last_study_resource）等。
 */
public class PlatformChapterTree {

    private final ExtendData mExData = new ExtendData();

    public ExtendData getExData() {
        return mExData;
    }
}
