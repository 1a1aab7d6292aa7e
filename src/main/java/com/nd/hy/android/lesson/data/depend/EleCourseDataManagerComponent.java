/*
 * Static holder for the injection component: init stores it and get returns it. Until init runs,
 * get returns null, and a later init replaces the earlier component.
 */
package com.nd.hy.android.lesson.data.depend;

import com.nd.hy.android.lesson.data.store.CourseServiceManager;

/**
 * 课程数据的注入：给 CourseServiceManager 注入各服务的客户端。组件初始化时 init。
 */
public interface EleCourseDataManagerComponent {

    void inject(CourseServiceManager courseServiceManager);

    class Instance {

        private static EleCourseDataManagerComponent sComponent;

        public static synchronized void init(EleCourseDataManagerComponent component) {
            sComponent = component;
        }

        public static EleCourseDataManagerComponent get() {
            return sComponent;
        }
    }
}
