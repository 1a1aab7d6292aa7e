/*
 * Carries the root department from the response plus a transient TreeList built from it for
 * display; the tree is set separately through setTree and is left out of serialization.
 */
package com.nd.cloud.org.entity;

import com.nd.cloud.base.adapter.tree.TreeList;

/**
 * 组织机构树的应答：Data 为根部门（ChildItems 为下级部门）；Tree 为据此建成的显示用的树。
 */
public class ReqOrganizationTree extends AbstractReq {

    private OrgDepartment Data;
    private transient TreeList mTree;

    public OrgDepartment getData() {
        return Data;
    }

    public void setData(OrgDepartment data) {
        Data = data;
    }

    public TreeList getTree() {
        return mTree;
    }

    public void setTree(TreeList tree) {
        mTree = tree;
    }
}
