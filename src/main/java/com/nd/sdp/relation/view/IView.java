/*
 * Callbacks that one request drives: loading on or off, result, error.
 */
package com.nd.sdp.relation.view;

/**
 * 展示一次请求的页面：加载中、结果、错误。
 */
public interface IView<T> {

    void setLoading(boolean isLoading);

    void setModel(T object);

    void error(Throwable e);
}
