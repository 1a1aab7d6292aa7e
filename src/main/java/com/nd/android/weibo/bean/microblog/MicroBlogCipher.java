/*
 * Jackson bean for the hidden part of a private post. Jackson reads and writes the fields directly
 * and ignores getters and setters. It also drops unknown JSON keys, so the field names and
 * @JsonProperty values alone decide the wire format. Every value, including the image list, stays
 * a raw string.
 */
package com.nd.android.weibo.bean.microblog;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 隐私微博的密文内容：被隐藏的正文与真实的附件。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroBlogCipher implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @JsonProperty("content")
    private String content;
    @JsonProperty("article")
    private String article;
    /**
     * The Java name imageList maps to the JSON key image, so renaming the field does not change
     * the key.
     */
    @JsonProperty("image")
    private String imageList;
    @JsonProperty("addition")
    private String addition;
    /**
     * Attachment ids stay strings under audio_id and vcr_id; nothing is parsed here.
     */
    @JsonProperty("audio_id")
    private String audioId;
    @JsonProperty("vcr_id")
    private String vcrId;
    @JsonProperty("category")
    private String category;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    /**
     * Accessors are not used by Jackson here, so changing them does not affect the JSON.
     */
    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getVcrId() {
        return vcrId;
    }

    public void setVcrId(String vcrId) {
        this.vcrId = vcrId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
