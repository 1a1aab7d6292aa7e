/*
 * Declares the admin service endpoints as Retrofit GET calls, each returning an RxJava Observable
 * of a Jackson model. Clients come from BaseManager.getBizApi, which binds them to the admin base
 * URL.
 */
package com.nd.hy.android.configs.data.api;

import com.nd.hy.android.configs.data.model.ProjectKey;
import com.nd.hy.android.configs.data.model.RankConfigs;
import com.nd.hy.android.configs.data.model.ResItemsVo;
import com.nd.hy.android.configs.data.model.UcOrganizations;

import retrofit.http.GET;
import retrofit.http.Path;
import rx.Observable;

/**
 * e-learning 管理服务：项目密钥、组织的项目、排行榜与模块设置。
 */
public interface BizApi {

    /**
     * projectId fills the {project_id} path segment, and the body maps to ProjectKey.
     */
    @GET("/v1/projects/{project_id}/secret_key")
    Observable<ProjectKey> getProjectKey(@Path("project_id") String projectId);

    /**
     * orgId fills {org_id}, and the list of projects comes back inside UcOrganizations.items.
     */
    @GET("/v1/organizations/{org_id}/projects")
    Observable<UcOrganizations> getProjectInfoByOranization(@Path("org_id") String orgId);

    @GET("/v1/projects/{project_id}/rank_configs")
    Observable<RankConfigs> getRankConfigs(@Path("project_id") String projectId);

    @GET("/v1/projects/{project_id}/module_settings")
    Observable<ResItemsVo> getModulSettings(@Path("project_id") String projectId);
}
