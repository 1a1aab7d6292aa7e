/*
 * A local store of resource texts and templates for one current language, with lookups by id,
 * batch saves, and a reset that takes a language.
 */
package com.nd.android.coresdk.message.multiLanguage;

import java.util.List;
import java.util.Map;

/**
 * 本地缓存的多语言资源与模板（一种语言）
 */
public interface IResourceCacheDao {
    /**
     * @return 资源id → 文本，没有缓存的为 null
     */
    Map<String, String> getLanguageResources(String[] resIds);

    int saveLanguageResources(List<LanguageResourceInfo> infos);

    String getCurrentLanguage();

    void reset(String language);

    String getLanguageTemplate(String templateId);

    boolean saveLanguageTemplate(List<LanguageTemplate> templates);
}
