/*
 * Single holder of the relation service's base URL and a factory for the relation services:
 * initSdk sets the URL and getServerUrl reads it. The two-argument getServerUrl reads a URL from a
 * component's service configuration instead, and each service getter returns a new service object.
 */
package com.nd.sdp.relationsdk;

import android.text.TextUtils;

import com.nd.sdp.relationsdk.service.BlacklistService;
import com.nd.sdp.relationsdk.service.DisplayService;
import com.nd.sdp.relationsdk.service.QuestionService;
import com.nd.sdp.relationsdk.service.RelationTagService;
import com.nd.sdp.relationsdk.service.UserRelationService;
import com.nd.sdp.relationsdk.service.VisibilityService;
import com.nd.sdp.relationsdk.service.impl.BlacklistServiceImpl;
import com.nd.sdp.relationsdk.service.impl.DisplayServiceImpl;
import com.nd.sdp.relationsdk.service.impl.QuestionServiceImpl;
import com.nd.sdp.relationsdk.service.impl.RelationTagServiceImpl;
import com.nd.sdp.relationsdk.service.impl.UserRelationServiceImpl;
import com.nd.sdp.relationsdk.service.impl.VisibilityServiceImpl;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * 关系 SDK：关系服务的地址与各业务服务。
 */
public enum RelationSdkManager {
    INSTANCE;

    /** 配置没有给出关系服务地址时使用 */
    private static final String DEFAULT_SERVER_URL = "https://relation.social.example/v0.1/";

    /**
     * Volatile, so a URL set by initSdk on one thread is seen by readers on other threads; it
     * holds the default until initSdk runs.
     */
    private volatile String mServerUrl = DEFAULT_SERVER_URL;

    /**
     * @param serverUrl 关系服务地址，为空时使用默认地址
     */
    public void initSdk(String serverUrl) {
        // TextUtils.isEmpty covers both null and empty, so either falls back to the default.
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = DEFAULT_SERVER_URL;
        }
        // Adds a missing trailing slash so relative paths can be appended: "host/v1" becomes
        // "host/v1/", while "host/v1/" stays as it is.
        mServerUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
    }

    /**
     * @return 关系服务地址，以 "/" 结尾
     */
    public String getServerUrl() {
        return mServerUrl;
    }

    /**
     * @return 组件 componentId 的服务配置中 key 的地址，没有时为 null
     */
    public String getServerUrl(String componentId, String key) {
        // Looks the key up in the component's service configuration; no bean and no property both
        // give null.
        IConfigBean bean = AppFactory.instance().getConfigManager().getServiceBean(componentId);
        return bean == null ? null : bean.getProperty(key, null);
    }

    public QuestionService getQuestionService() {
        // Each call builds a new instance; nothing is cached here.
        return new QuestionServiceImpl();
    }

    public UserRelationService getUserRelationService() {
        return new UserRelationServiceImpl();
    }

    public RelationTagService getRelationTagService() {
        return new RelationTagServiceImpl();
    }

    public DisplayService getDisplayService() {
        return new DisplayServiceImpl();
    }

    public BlacklistService getBlacklistService() {
        return new BlacklistServiceImpl();
    }

    public VisibilityService getVisibilityService() {
        return new VisibilityServiceImpl();
    }
}
