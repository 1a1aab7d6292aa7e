/*
 * Holds one resource text in one language, filled from the service's JSON and stored as a row
 * keyed by resource id and language. getId builds the key lazily. equals and hashCode go through
 * getId, so two entries with the same resource and language are equal whatever their text.
 */
package com.nd.android.coresdk.message.multiLanguage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.common.orm.frame.annotation.Column;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;

/**
 * 一个资源在一种语言下的文本
 */
@Table(name = "LanguageResourceInfo")
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageResourceInfo {
    @Id
    @NoAutoIncrement
    @Column(column = "id")
    private String id = "";
    @JsonProperty("res_id")
    @Column(column = "resId")
    private String resId = "";
    @JsonProperty("language")
    @Column(column = "language")
    private String language = "";
    @JsonProperty("src")
    @Column(column = "src")
    private String src = "";

    /**
     * @return 资源id与语言合成的主键
     */
    public String getId() {
        if (id == null || id.isEmpty()) {
            // For example, resId "r1" with language "en" gives "r1_en". An empty resId leaves the
            // key empty, and a key that is already set is kept.
            id = resId == null || resId.isEmpty() ? "" : resId + "_" + language;
        }
        return id;
    }

    public String getResId() {
        return resId;
    }

    public String getLanguage() {
        return language;
    }

    public String getSrc() {
        return src;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageResourceInfo && getId().equals(((LanguageResourceInfo) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
