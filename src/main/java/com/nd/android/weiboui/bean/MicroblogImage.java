/*
 * One picture of a microblog: its content-service file id and an optional original-image URL.
 * Jackson binds the id and image_original through the fields. When no URL was given,
 * getImageOriginal falls back to a download URL built from the id.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.nd.smartcan.content.CsManager;

import java.io.Serializable;

/**
 * 微博的一张图片：内容服务中的文件id及原图地址。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogImage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    @JsonProperty("image_original")
    private String imageOriginal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return 原图地址，未给出时为内容服务中该图片的下载地址
     */
    public String getImageOriginal() {
        // If imageOriginal is set, it is returned. If both are null, the result is null. If only
        // the id is set, the URL is built from it on every call and not stored.
        return imageOriginal != null || id == null ? imageOriginal : CsManager.getDownCsUrlByRangeDen(id);
    }

    public void setImageOriginal(String imageOriginal) {
        this.imageOriginal = imageOriginal;
    }
}
