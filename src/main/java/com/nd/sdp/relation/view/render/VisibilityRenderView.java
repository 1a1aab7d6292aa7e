package com.nd.sdp.relation.view.render;

import com.nd.sdp.relationsdk.bean.Visibility;

/**
 * 谁能看我的关系的设置页面。
 */
public interface VisibilityRenderView {

    /**
     * @param fetched true 为读取的结果，false 为保存的结果
     */
    void refreshView(Visibility item, boolean fetched);

    void error(Throwable e);
}
