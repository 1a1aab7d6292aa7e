/*
 * One project entry from BizApi.getProjectInfoByOranization. EleSharePreUtil also writes it as
 * JSON and reads it back, so these JSON names are its stored format as well.
 */
package com.nd.hy.android.configs.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 组织下的一个 e-learning 项目及其密钥（加密）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcOrganizationItem implements Serializable {

    @JsonProperty("project_id")
    private String projectId;

    @JsonProperty("project_name")
    private String projectName;

    /**
     * The value is kept exactly as received, and nothing in this class decodes it.
     */
    @JsonProperty("package_key")
    private String packageKey;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPackageKey() {
        return packageKey;
    }
}
