package com.nd.hy.android.lesson.data.depend;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 课程数据的 Dagger 组件，由 EleCourseDataModule 提供客户端（同一组件内单例）。
 */
@Singleton
@Component(modules = EleCourseDataModule.class)
public interface ProEleCourseDataManagerComponent extends EleCourseDataManagerComponent {
}
