/*
 * Fetches resources and templates from the server by id; request failures surface as
 * ResourceException.
 */
package com.nd.android.coresdk.message.multiLanguage;

import com.nd.smartcan.core.restful.ResourceException;

/**
 * 从服务端取多语言资源与模板
 */
public interface IResourceDao {
    LanguageResourceResult getLanguageResource(String[] resIds) throws ResourceException;

    LanguageTemplateResult getLanguageTemplate(String[] templateIds) throws ResourceException;
}
