package com.nd.hy.android.lesson.data.client;

/**
 * 课程资源服务（本组件中没有用到的调用）。
 */
public interface ServiceApi {
}
