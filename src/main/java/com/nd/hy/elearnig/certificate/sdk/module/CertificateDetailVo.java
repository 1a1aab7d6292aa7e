/*
 * Certificate data read from the server through Jackson. Unknown fields are ignored. The two flags
 * stay 0 when they are absent from the JSON.
 */
package com.nd.hy.elearnig.certificate.sdk.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 一个证书：名称、是否要上传照片（1 要）、是否实体证书（1 实体，要填邮寄信息）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CertificateDetailVo implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("need_upload_photo")
    private int needUploadPhoto;

    /**
     * LoadingDialog compares this with 1 to decide whether the first page of a two-page
     * application also has to be closed.
     */
    @JsonProperty("is_entity")
    private int isEntity;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNeedUploadPhoto() {
        return needUploadPhoto;
    }

    public int getIsEntity() {
        return isEntity;
    }
}
