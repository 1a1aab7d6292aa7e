/*
 * The server's reply to a certificate application, with its id and status. Unknown JSON fields are
 * skipped.
 */
package com.nd.hy.elearnig.certificate.sdk.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 一份证书申请：id 与状态。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CertificateApplyVo implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
