/*
 * Holds the view that a presenter reports to. attach sets it and detach clears it, and the
 * subclasses check for null before each callback, so results arriving after detach are dropped.
 */
package com.nd.sdp.elearning.lecture.presenter;

import com.nd.sdp.elearning.lecture.view.IView;

/**
 *
 * Description:Presenter基类
 *
 */
public class BasePresenter<T> {
    protected IView<T> mView;

    public void attach(IView<T> t) {
        mView = t;
    }

    public void detach() {
        mView = null;
    }
}
