/*
 * Jackson-mapped image captcha. The JSON field t becomes the verification key and image becomes
 * the picture data. Other fields are ignored.
 */
package com.nd.smartcan.accountclient.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 图形验证码：验证用的 key 与图片（Base64）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Captcha {

    @JsonProperty("t")
    private String mKey;
    @JsonProperty("image")
    private String mImage;

    public String getKey() {
        return mKey;
    }

    public String getImage() {
        return mImage;
    }
}
