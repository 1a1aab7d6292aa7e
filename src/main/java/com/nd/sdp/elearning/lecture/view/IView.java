/*
 * Callbacks through which a view receives loading state, data or errors.
 */
package com.nd.sdp.elearning.lecture.view;

public interface IView<T> {
    void setLoading(boolean isLoading);
    void setModel(T object);
    void error(Throwable error);
}
