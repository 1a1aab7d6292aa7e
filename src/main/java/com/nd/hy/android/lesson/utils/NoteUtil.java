/*
 * Builds the strings that identify a course note. The target id is made from an object type, a
 * resource type and an id. The context id comes from the course, and the business page URL is
 * fixed.
 */
package com.nd.hy.android.lesson.utils;

import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.ResourceType;

/**
 * 课程笔记的标识：笔记对象 id、上下文 id 与业务页面地址。
 */
public final class NoteUtil {

    private static final String BIZ_URL = "cmp://com.nd.sdp.component.elearning-businesscourse/course";

    public enum TargetType {
        RESOURCE
    }

    /**
     * 笔记对象：对象类型与课件类型。
     */
    public static class Target {
        private final TargetType mTargetType;
        private final ResourceType mResourceType;

        public Target(TargetType targetType, ResourceType resourceType) {
            mTargetType = targetType;
            mResourceType = resourceType;
        }
    }

    private NoteUtil() {
    }

    /**
     * @return 如 resource:lesson_video:123
     */
    public static String formatTagetId(Target target, String id) {
        // Both enum names are lowercased and joined with colons, so RESOURCE with a resource type
        // named VIDEO and id 42 gives resource:video:42. A null target, or null types inside it,
        // throws NullPointerException.
        return target.mTargetType.name().toLowerCase() + ":" + target.mResourceType.name().toLowerCase() + ":" + id;
    }

    /**
     * @return 笔记所属的上下文：业务课程
     */
    public static String getContextId(PlatformCourseInfo courseInfo) {
        // A null courseInfo throws, while a null course id yields businesscourse:null.
        return "businesscourse:" + courseInfo.getCourseId();
    }

    public static String getBizUrl() {
        return BIZ_URL;
    }
}
