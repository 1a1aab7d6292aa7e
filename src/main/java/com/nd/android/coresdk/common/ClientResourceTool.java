package com.nd.android.coresdk.common;

import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ClientResourceUtils;

/**
 * 联系人类请求（客服号、点对点会话）的公共请求头
 */
public final class ClientResourceTool {

    private ClientResourceTool() {
    }

    /**
     * 带上应用的语言，服务按语言返回联系人的名称
     */
    public static void addContactHeader(ClientResource resource) {
        String language = ClientResourceUtils.getAppMafAcceptLanguage();
        if (resource != null && language != null) {
            resource.addHeader("Accept-Language", language);
        }
    }
}
