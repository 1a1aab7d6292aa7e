/*
 * Shared base for this component's page routes: it holds the cmp URI prefix and turns a full page
 * URI into a page name.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import com.nd.sdp.livepush.core.base.model.comppage.ICompPage;

/**
 * 页面跳转
 */
public abstract class CompPage_Base implements ICompPage {
    public static final String CMP = "cmp://com.nd.sdp.component.videolivepush/";

    //从页面URI中去掉前缀，解析出页面名称
    public static String getPageName(String pageUri) {
        // replace removes every occurrence of the prefix, not only a leading one, and a null
        // argument throws.
        return pageUri.replace(CMP, "").trim();
    }
}
