/*
 * Holds one template text in one language, read from the service's JSON and stored as a row. The
 * key is not in the JSON and stays null until prepareId runs; LanguageTemplateResult calls
 * prepareId for each template it returns.
 */
package com.nd.android.coresdk.message.multiLanguage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.common.orm.frame.annotation.Column;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;

/**
 * 一个消息模板在一种语言下的文本
 */
@Table(name = "LanguageTemplate")
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageTemplate {
    @Id
    @NoAutoIncrement
    @Column(column = "id")
    private String id;
    @JsonProperty("template_id")
    @Column(column = "template_id")
    private String templateId = "";
    @JsonProperty("language")
    @Column(column = "language")
    private String language = "";
    @JsonProperty("template")
    @Column(column = "template")
    private String template = "";

    public String getTemplateId() {
        return templateId;
    }

    public String getLanguage() {
        return language;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * 保存前由模板id与语言合成主键
     */
    void prepareId() {
        // For example, "t1" with "en" gives "t1_en"; an empty template id still gives "_en".
        id = templateId + "_" + language;
    }
}
