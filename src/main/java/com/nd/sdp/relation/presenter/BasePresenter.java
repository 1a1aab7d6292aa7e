/*
 * Holds the view a presenter reports to between attach and detach.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.relation.view.IView;

public class BasePresenter<T> {
    protected IView<T> mView;

    public void attach(IView<T> t) {
        mView = t;
    }

    public void detach() {
        mView = null;
    }
}
