/*
 * Contract a course page offers to plugins. It returns the current course and its catalog, and
 * onCourseError tells the page to show its error state.
 */
package com.nd.hy.android.lesson.core.expand;

import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.tree.PlatformChapterTree;

/**
 * 课程页面给插件的接口：当前课程与目录，以及出错的处理。
 */
public interface CourseExpander {

    PlatformCourseInfo getPlatformCourseInfo();

    PlatformChapterTree getPlatformCatalog();

    /**
     * 课程出错：页面显示错误状态。
     */
    void onCourseError(Throwable error);
}
