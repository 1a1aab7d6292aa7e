/*
 * A contract of two no-argument methods, start and unSubscribe, for presenters.
 */
package com.nd.ele.android.exp.core.base;

public interface BasePresenter {

    void start();

    void unSubscribe();
}
