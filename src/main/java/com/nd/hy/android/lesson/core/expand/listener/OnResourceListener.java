/*
 * Callback that reports when a courseware resource is opened or closed, passing the action
 * together with the resource.
 */
package com.nd.hy.android.lesson.core.expand.listener;

import com.nd.hy.android.lesson.core.model.PlatformResource;

/**
 * 课件的打开与关闭。
 */
public interface OnResourceListener {

    enum Action {
        OPEN, CLOSE
    }

    void onResourceAction(Action action, PlatformResource resource);
}
