/*
 * The server's reply to a photo upload. Only its id is kept.
 */
package com.nd.hy.elearnig.certificate.sdk.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 上传的照片。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhotoVo implements Serializable {

    /**
     * This becomes the photo_id value in the application body.
     */
    @JsonProperty("id")
    private String id;

    public String getId() {
        return id;
    }
}
