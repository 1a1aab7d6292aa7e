/*
 * Implemented by views that can switch into multi-select mode, given the callback that tracks the
 * selection.
 */
package com.nd.module_im.viewInterface.chat.item;

/**
 * 可多选的消息视图
 */
public interface ChatItemViewMultiCheck {
    void setMultiCheck(boolean isMultiCheck, MultiCheckCallback callback);
}
