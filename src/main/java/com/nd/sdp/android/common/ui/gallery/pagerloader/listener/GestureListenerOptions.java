package com.nd.sdp.android.common.ui.gallery.pagerloader.listener;

import android.view.View;

/**
 * A gesture listener for the pages whose data is of a class (or a subclass of it).
 */
public class GestureListenerOptions<T> {

    private final Class<T> mDataClass;
    private OnLongPressedListener<? super T> mLongPressedListener;
    private OnSingleTapConfirmedListener<? super T> mSingleTapListener;

    private GestureListenerOptions(Class<T> dataClass) {
        mDataClass = dataClass;
    }

    public static <T> GestureListenerOptions<T> longPress(Class<T> dataClass, OnLongPressedListener<? super T> listener) {
        GestureListenerOptions<T> options = new GestureListenerOptions<>(dataClass);
        options.mLongPressedListener = listener;
        return options;
    }

    public static <T> GestureListenerOptions<T> singleTap(Class<T> dataClass,
                                                          OnSingleTapConfirmedListener<? super T> listener) {
        GestureListenerOptions<T> options = new GestureListenerOptions<>(dataClass);
        options.mSingleTapListener = listener;
        return options;
    }

    /**
     * @return whether a single tap on a page with this data was used
     */
    public boolean onSingleTapConfirmed(View view, Object data, int position) {
        return mSingleTapListener != null && mDataClass.isInstance(data)
                && mSingleTapListener.onSingleTapConfirmed(view, mDataClass.cast(data), position);
    }

    /**
     * @return whether a long press on a page with this data reached a listener
     */
    public boolean onLongPress(View view, Object data, int position) {
        if (mLongPressedListener == null || !mDataClass.isInstance(data)) {
            return false;
        }
        mLongPressedListener.onLongPress(view, mDataClass.cast(data), position);
        return true;
    }
}
