/*
 * Opens the question-and-answer component by building a cmp URL from the course, the resource and
 * a position, then passing it to the app factory's goPage.
 */
package com.nd.hy.android.lesson.utils;

import android.content.Context;
import android.net.Uri;

import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.PlatformResource;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 打开问答组件提问：课程、课件与位置。
 */
public final class ActivityLaunchUtil {

    private static final String QA_CENTER = "cmp://com.nd.sdp.component.ele-qa/qacenter";

    private ActivityLaunchUtil() {
    }

    /**
     * @param position 课件中的位置：视频为秒数，文档类为 1，其他为 0
     */
    public static void launchQaActivity(Context context, PlatformCourseInfo courseInfo, PlatformResource resource,
                                        long position) {
        // A null course or resource sends empty values instead of failing. Ids and the title are
        // URI-encoded, and the position is appended as a number. For example, course c1 titled "A
        // B", resource r1 and position 30 give
        // ?course_id=c1&course_name=A%20B&resource_id=r1&position=30.
        String url = QA_CENTER + "?course_id=" + Uri.encode(courseInfo == null ? "" : courseInfo.getCourseId())
                + "&course_name=" + Uri.encode(courseInfo == null ? "" : courseInfo.getTitle())
                + "&resource_id=" + Uri.encode(resource == null ? "" : resource.getResourceId())
                + "&position=" + position;
        AppFactory.instance().goPage(context, url);
    }
}
