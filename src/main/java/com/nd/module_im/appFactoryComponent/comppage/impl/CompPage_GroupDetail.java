/*
 * Static holder for the group_detail page settings, filled by init from the page's config bean.
 * Before init, or with a null bean, paid joining stays off and advanced verification stays on.
 */
package com.nd.module_im.appFactoryComponent.comppage.impl;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * 页面 group_detail 的配置项
 */
public final class CompPage_GroupDetail {

    private static boolean sGroupPayJoinEnable = false;
    private static boolean sAdvancedVerification = true;

    private CompPage_GroupDetail() {
    }

    public static void init(IConfigBean page) {
        if (page == null) {
            return;
        }
        // Missing keys fall back to the same defaults as the field initialisers.
        sGroupPayJoinEnable = page.getPropertyBool("im_entry_group_pay_enable", false);
        sAdvancedVerification = page.getPropertyBool("use_advanced_group_verification", true);
    }

    /**
     * @return 是否支持付费入群
     */
    public static boolean isSupportGroupPayJoinEnable() {
        return sGroupPayJoinEnable;
    }

    /**
     * @return 是否使用入群验证模板
     */
    public static boolean isAdvancedGroupVerification() {
        return sAdvancedVerification;
    }
}
