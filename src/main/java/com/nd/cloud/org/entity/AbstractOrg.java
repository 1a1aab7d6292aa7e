package com.nd.cloud.org.entity;

import com.nd.cloud.base.adapter.tree.TreeItem;

/**
 * 组织树中的一项。
 */
public abstract class AbstractOrg extends TreeItem {

    /**
     * @return 0 人员，1 部门（或字母），2 未分配/离职分组，3 空白占位
     */
    public abstract int getType();
}
