/*
 * Caches resource strings and templates for one current language in front of
 * MultiLanguageDbOperator. Templates are bulk-loaded from the database at construction and on
 * reset. Resources are filled lazily: getLanguageResources serves what mCachedRes holds and
 * queries the database only for ids missing from it. Saves write through to the database and
 * update or invalidate the caches; switching language empties both caches and reloads templates.
 */
package com.nd.android.coresdk.message.multiLanguage;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourcesCacheDao implements IResourceCacheDao {
    /**
     * Resource id to source text for the current language; database reads add only non-empty
     * values, while saveLanguageResources stores src as given.
     */
    protected Map<String, String> mCachedRes = new HashMap();
    /**
     * Template id to template text for the current language.
     */
    protected ConcurrentHashMap<String, String> mCachedTemplate = new ConcurrentHashMap();
    private String language;

    public ResourcesCacheDao(String language) {
        this.language = language;
        this.init(language);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Entries already present with the same id are overwritten; other entries are kept.
     */
    protected void init(String language) {
        List<LanguageTemplate> templates = MultiLanguageDbOperator.getAllLanguageTemplate(language);
        Iterator iterator = templates.iterator();

        while(iterator.hasNext()) {
            LanguageTemplate languageTemplate = (LanguageTemplate)iterator.next();
            this.mCachedTemplate.put(languageTemplate.getTemplateId(), languageTemplate.getTemplate());
        }

    }

    /**
     * The result holds an entry for every non-empty requested id: cached text, database text, or
     * null. For example, with ids {"a","b"}, where "a" is cached and "b" is only in the database,
     * getFromCache puts a→text and b→null and returns {"b"}, then getFromDb replaces b's null.
     */
    public Map<String, String> getLanguageResources(String[] imIds) {
        Map map = new HashMap();
        if(imIds != null && imIds.length != 0) {
            String[] data = this.getFromCache(imIds, map);
            this.getFromDb(map, data);
            return map;
        } else {
            return map;
        }
    }

    /**
     * Fills result from mCachedRes and returns, in request order, the ids that had no non-empty
     * cached value. Empty ids are skipped, and null or empty input gives an empty array.
     */
    protected String[] getFromCache(String[] imIds, Map<String, String> result) {
        Object data = new String[0];
        if(imIds != null && result != null && imIds.length != 0) {
            List<String> nullValues = new ArrayList();
            String[] ids = imIds;
            int length = imIds.length;

            for(int i = 0; i < length; ++i) {
                String imId = ids[i];
                if(!TextUtils.isEmpty(imId)) {
                    String value = this.mCachedRes.get(imId);
                    if(TextUtils.isEmpty(value)) {
                        // The null placeholder keeps the id in the result even when the database
                        // has no row for it.
                        result.put(String.valueOf(imId), (String)null);
                        nullValues.add(imId);
                    } else {
                        result.put(String.valueOf(imId), value);
                    }

                    // The array is rebuilt after each non-empty id, so the last rebuild holds all
                    // misses.
                    data = new String[nullValues.size()];
                    nullValues.toArray((Object[])data);
                }
            }

            return (String[])data;
        } else {
            return (String[])data;
        }
    }

    /**
     * Rows with an empty src leave the result null and are not cached, so those ids are queried
     * again on the next request.
     */
    protected void getFromDb(Map<String, String> result, String[] data) {
        if(result != null && data != null && data.length > 0) {
            List<LanguageResourceInfo> infos = MultiLanguageDbOperator.getLanguageResourceInfo(this.language, data);
            Iterator iterator = infos.iterator();

            while(iterator.hasNext()) {
                LanguageResourceInfo info = (LanguageResourceInfo)iterator.next();
                if(TextUtils.isEmpty(info.getSrc())) {
                    result.put(info.getResId(), (String)null);
                } else {
                    result.put(info.getResId(), info.getSrc());
                    this.mCachedRes.put(info.getResId(), info.getSrc());
                }
            }

        }
    }

    /**
     * Keeps only infos with a non-empty id, dropping duplicates as judged by equals, and returns 0
     * if none remain. Otherwise it returns the count from saveOrUpdate.
     */
    public int saveLanguageResources(List<LanguageResourceInfo> infos) {
        Object result = 0;
        if(infos != null && infos.size() != 0) {
            ArrayList validValue = new ArrayList();
            Iterator iterator = infos.iterator();

            while(iterator.hasNext()) {
                LanguageResourceInfo info = (LanguageResourceInfo)iterator.next();
                if(!TextUtils.isEmpty(info.getId()) && !validValue.contains(info)) {
                    validValue.add(info);
                }
            }

            if(validValue.size() == 0) {
                return 0;
            } else {
                iterator = validValue.iterator();

                while(iterator.hasNext()) {
                    LanguageResourceInfo info1 = (LanguageResourceInfo)iterator.next();
                    // Infos in other languages go to the database only. The cache is updated
                    // before the save, so it changes even if the save fails.
                    if(this.language.equals(info1.getLanguage())) {
                        this.mCachedRes.put(info1.getResId(), info1.getSrc());
                    }
                }

                result = MultiLanguageDbOperator.saveOrUpdate(validValue);
                return ((Integer)result).intValue();
            }
        } else {
            return ((Integer)result).intValue();
        }
    }

    public String getCurrentLanguage() {
        return this.language;
    }

    /**
     * An empty language or the current one is ignored, so repeated calls do not clear the caches.
     */
    public void reset(String language) {
        if(!TextUtils.isEmpty(language) && !language.equals(this.language)) {
            this.language = language;
            this.mCachedRes.clear();
            this.mCachedTemplate.clear();
            this.init(language);
        }

    }

    /**
     * Checks the cache first, then the database by id and current language, caching any template
     * found. Returns null for an empty id or when no template exists.
     */
    public String getLanguageTemplate(String templateId) {
        if(TextUtils.isEmpty(templateId)) {
            return null;
        } else {
            String template = this.mCachedTemplate.get(templateId);
            if(TextUtils.isEmpty(template)) {
                LanguageTemplate languageTemplate = MultiLanguageDbOperator.getLanguageTemplate(templateId, this.language);
                if(languageTemplate != null) {
                    this.mCachedTemplate.put(languageTemplate.getTemplateId(), languageTemplate.getTemplate());
                    template = languageTemplate.getTemplate();
                }
            }

            return template;
        }
    }

    /**
     * Returns false for a null or empty list, otherwise the result of saveOrUpdateTemplate; the
     * cache removal below runs even when that save fails.
     */
    public boolean saveLanguageTemplate(List<LanguageTemplate> templates) {
        Object result = false;
        if(templates != null && !templates.isEmpty()) {
            result = Boolean.valueOf(MultiLanguageDbOperator.saveOrUpdateTemplate(templates));
            Iterator iterator = templates.iterator();

            while(iterator.hasNext()) {
                LanguageTemplate template = (LanguageTemplate)iterator.next();
                // The call above saves or updates every template in the list, whatever its
                // language; cached entries for these ids are dropped so the next read loads the
                // current-language text from the database.
                this.mCachedTemplate.remove(template.getTemplateId());
            }

            return ((Boolean)result).booleanValue();
        } else {
            return ((Boolean)result).booleanValue();
        }
    }
}
