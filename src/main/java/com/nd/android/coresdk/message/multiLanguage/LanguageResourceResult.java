/*
 * Holds the service reply for resources in every language. Call parsStringList before either
 * getter, because both return null until then.
 */
package com.nd.android.coresdk.message.multiLanguage;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务端返回的资源（各种语言）；parsStringList 取出一种语言的文本
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageResourceResult {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = LanguageResourceInfo.class)
    private List<LanguageResourceInfo> items;
    @JsonIgnore
    private Map<String, String> infoMaps;
    @JsonIgnore
    private List<LanguageResourceInfo> infoList;

    /**
     * 取出 language 的文本；返回的资源为空时两者都为 null
     */
    public void parsStringList(String language) {
        if (items == null) {
            return;
        }
        infoMaps = new HashMap<String, String>();
        // The list keeps every item in all languages. The map below takes only items whose
        // language matches, ignoring case, and a repeated resource id keeps the last text.
        infoList = new ArrayList<LanguageResourceInfo>(items);
        for (LanguageResourceInfo info : items) {
            if (info.getLanguage().equalsIgnoreCase(language)) {
                infoMaps.put(info.getResId(), info.getSrc());
            }
        }
    }

    public Map<String, String> getInfoMaps() {
        return infoMaps;
    }

    public List<LanguageResourceInfo> getInfoList() {
        return infoList;
    }
}
