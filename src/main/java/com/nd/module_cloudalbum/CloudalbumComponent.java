package com.nd.module_cloudalbum;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 云相册组件（com.nd.social.cloudalbum）：页面 org_album?owner_uri=&amp;owner_type=
 * 打开一个所有者（如组织）的业务相册。
 */
public class CloudalbumComponent extends ComponentBase {

    public static final String PAGE_ORG_ALBUM = "org_album";

    private static final String KEY_OWNER_URI = "cloudalbum_key_owner_uri";
    private static final String KEY_OWNER_TYPE = "cloudalbum_key_owner_type";

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if (PAGE_ORG_ALBUM.equals(pageUri.getPageName())) {
            PageWrapper pageWrapper = new PageWrapper("com.nd.module_cloudalbum.ui.activity.org.CloudalbumOrgActivity", pageUri);
            pageWrapper.setParam(KEY_OWNER_URI, pageUri.getParamHaveURLDecoder("owner_uri"));
            pageWrapper.setParam(KEY_OWNER_TYPE, pageUri.getParamHaveURLDecoder("owner_type"));
            return pageWrapper;
        }
        return null;
    }
}
