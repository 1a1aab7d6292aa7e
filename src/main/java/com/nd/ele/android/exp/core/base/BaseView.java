/*
 * A marker interface that ties a view to its presenter type and declares no methods.
 */
package com.nd.ele.android.exp.core.base;

public interface BaseView<P extends BasePresenter> {
}
