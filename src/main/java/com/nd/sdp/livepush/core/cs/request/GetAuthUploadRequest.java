/*
 * Request body for the upload-authorization call; Jackson writes each field under its JsonProperty
 * name.
 */
package com.nd.sdp.livepush.core.cs.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.livepush.core.base.BaseEntity;

public class GetAuthUploadRequest extends BaseEntity {
    /**
     * "token_type":"upload",
     * "path": "/" + "broadcast",
     * "params": ""
     */
    @JsonProperty("token_type")
    private String token_type = "upload";
    @JsonProperty("path")
    private String path = "/broadcast";
    @JsonProperty("params")
    private String params = "";

    @JsonProperty("dentry_id")
    private  String dentry_id;

    public void setPath(String path) {
        this.path = path;
    }

    public void setDentry_id(String dentry_id) {
        this.dentry_id = dentry_id;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Only token_type is set here. path and params keep their initial values unless their setters
     * are called, and dentry_id stays null until setDentry_id is called.
     */
    public GetAuthUploadRequest(String token_type) {
        this.token_type = token_type;
    }
}
