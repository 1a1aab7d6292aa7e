/*
 * Holds, in final fields set once by the constructor, the Context and event name that
 * ComponentBase.dispatchEvent receives; both are only read afterwards.
 */
package com.nd.smartcan.appfactory.appfactoryContextWrapper;

import android.content.Context;

/**
 * 事件上下文：触发事件的 Context 与事件名。
 */
public class SmcContext {

    private final Context mContext;
    private final String mEventName;

    public SmcContext(Context context, String eventName) {
        mContext = context;
        mEventName = eventName;
    }

    public Context getContext() {
        return mContext;
    }

    public String getEventName() {
        return mEventName;
    }
}
