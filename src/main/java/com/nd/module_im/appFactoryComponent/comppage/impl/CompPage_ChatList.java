/*
 * Static holder for the chat_list page settings, filled by init from the page's config bean.
 * Before init, or with a null bean, the defaults stay: the file aide and all-read entries are
 * shown and community is off.
 */
package com.nd.module_im.appFactoryComponent.comppage.impl;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * 页面 chat_list 的配置项
 */
public final class CompPage_ChatList {

    private static boolean sFileAideVisible = true;
    private static boolean sCommunityEnabled = false;
    private static boolean sAllReadVisible = true;

    private CompPage_ChatList() {
    }

    public static void init(IConfigBean page) {
        if (page == null) {
            return;
        }
        // Missing keys fall back to the same defaults as the fields; each key must match the page
        // config spelling exactly.
        sFileAideVisible = page.getPropertyBool("im_aide_visable", true);
        sCommunityEnabled = page.getPropertyBool("im_community_enabled", false);
        sAllReadVisible = page.getPropertyBool("im_recent_all_readed_visible", true);
    }

    /**
     * @return 是否显示文件助手
     */
    public static boolean isFileAideVisible() {
        return sFileAideVisible;
    }

    public static boolean isCommunityEnabled() {
        return sCommunityEnabled;
    }

    /**
     * @return 是否显示“全部已读”
     */
    public static boolean isAllReadVisible() {
        return sAllReadVisible;
    }
}
