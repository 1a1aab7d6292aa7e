/*
 * Callbacks for the display-relation setting: reading it (refresh) and saving it (set), each with
 * a success and a failure.
 */
package com.nd.sdp.relation.view.render;

import com.nd.sdp.relationsdk.bean.DisplaySetting;

/**
 * 显示关系的设置页面：读取（refresh）与保存（set）的结果。
 */
public interface DisplayRenderView {

    void refreshChecked(DisplaySetting bean);

    void refreshError(Throwable e);

    void setSuccess(DisplaySetting bean);

    void setError(Throwable e);
}
