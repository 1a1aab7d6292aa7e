/*
 * Static holder for the org_tree page settings, filled by init from the page's config bean. Before
 * init, or with a null bean, the tree stays visible and whole-organisation search stays off.
 */
package com.nd.module_im.appFactoryComponent.comppage.impl;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * 页面 org_tree 的配置项
 */
public final class CompPage_OrgTree {

    private static boolean sOrgTreeVisable = true;
    private static boolean sSearchWholeVOrg = false;

    private CompPage_OrgTree() {
    }

    public static void init(IConfigBean page) {
        if (page == null) {
            return;
        }
        // Missing keys fall back to the same defaults as the fields.
        sOrgTreeVisable = page.getPropertyBool("im_orgtree_visable", true);
        sSearchWholeVOrg = page.getPropertyBool("im_orgtree_vorg_merge", false);
    }

    /**
     * @return 是否显示组织架构
     */
    public static boolean getOrgTreeVisable() {
        return sOrgTreeVisable;
    }

    /**
     * @return 是否在整个虚拟组织中搜索用户
     */
    public static boolean isSearchUserFromWholeVOrg() {
        return sSearchWholeVOrg;
    }
}
