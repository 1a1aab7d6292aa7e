/*
 * Contract for loading a settings page for a user id, either by identifier or directly as the root
 * page or a named child page. ignoreCache is passed by the caller on every call. Failures surface
 * as checked exceptions.
 */
package com.nd.setting.models.services;

import com.nd.setting.models.bean.SettingPage;
import com.nd.setting.models.bean.SettingPageIdentifier;

/**
 * 从页面服务取设置页。
 */
public interface IPageConfigService {

    SettingPage fetchSettingPage(long uid, SettingPageIdentifier pageIdentifier, boolean ignoreCache) throws Exception;

    SettingPage fetchRootSettingPage(long uid, boolean ignoreCache) throws Exception;

    SettingPage fetchChildSettingPage(long uid, String pageName, boolean ignoreCache) throws Exception;
}
