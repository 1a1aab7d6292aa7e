/*
 * Fetches resource texts and templates over HTTP with ClientResource and maps the JSON reply onto
 * the result classes. A ResourceException from the request reaches the caller.
 */
package com.nd.android.coresdk.message.multiLanguage;

import android.text.TextUtils;

import com.nd.android.coresdk.common.environmentConfig.CoreUrlConfig;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 多语言资源服务：GET {language}/resources?ids=… 与 {language}/templates?ids=…
 */
public class ResourceDao implements IResourceDao {

    @Override
    public LanguageResourceResult getLanguageResource(String[] resIds) throws ResourceException {
        // Ids are joined with commas, so {"a","b"} becomes "/resources?ids=a,b" after the
        // configured language URL.
        return new ClientResource(CoreUrlConfig.getLanguageUrl() + "/resources?ids=" + TextUtils.join(",", resIds))
                .get(LanguageResourceResult.class);
    }

    @Override
    public LanguageTemplateResult getLanguageTemplate(String[] templateIds) throws ResourceException {
        return new ClientResource(CoreUrlConfig.getLanguageUrl() + "/templates?ids=" + TextUtils.join(",", templateIds))
                .get(LanguageTemplateResult.class);
    }
}
