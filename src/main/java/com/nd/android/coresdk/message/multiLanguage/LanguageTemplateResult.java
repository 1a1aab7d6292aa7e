/*
 * Holds the service reply for templates in every language and filters it for one language.
 */
package com.nd.android.coresdk.message.multiLanguage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端返回的模板（各种语言）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageTemplateResult {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = LanguageTemplate.class)
    private List<LanguageTemplate> items;

    /**
     * @return language 的模板
     */
    public List<LanguageTemplate> parseLanguageTemplate(String language) {
        // The result is never null: no items, or no matches, give an empty list.
        List<LanguageTemplate> result = new ArrayList<LanguageTemplate>();
        if (items != null) {
            for (LanguageTemplate template : items) {
                if (template.getLanguage().equalsIgnoreCase(language)) {
                    // Sets the key on the matching template objects themselves, so they can be
                    // saved with their primary key.
                    template.prepareId();
                    result.add(template);
                }
            }
        }
        return result;
    }
}
