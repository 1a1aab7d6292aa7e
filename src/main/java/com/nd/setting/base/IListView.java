/*
 * Callbacks for a list page: progress spinner, new rows, failure.
 */
package com.nd.setting.base;

import java.util.List;

/**
 * 列表页面：加载进度、列表数据、错误。
 */
public interface IListView<T> {

    void showProgress(String msg);

    void hideProgress();

    void setList(List<T> list);

    void error(Throwable t);
}
