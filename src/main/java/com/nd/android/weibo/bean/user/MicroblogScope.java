/*
 * Publishing-scope bean that is both read from JSON and built locally. Its public fields are read
 * and written directly, and isSameScope compares two scopes by type and id.
 */
package com.nd.android.weibo.bean.user;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 微博的发布范围（圈子）：范围类型与id，0/0 为公开范围。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogScope implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("scope_id")
    public String scopeId;
    @JsonProperty("scope_type")
    public String scopeType;
    @JsonProperty("scope_name")
    public String scopeName;
    @JsonProperty("scope_extend")
    public String scopeExtend;
    @JsonProperty("branch")
    public int branch;
    /** 界面中是否选中，不来自服务端 */
    @JsonIgnore
    public boolean isSelected;

    /**
     * The no-argument constructor lets Jackson create instances before it fills the fields.
     */
    public MicroblogScope() {
    }

    public MicroblogScope(String scopeType, String scopeId, String scopeName) {
        this.scopeType = scopeType;
        this.scopeId = scopeId;
        this.scopeName = scopeName;
    }

    /**
     * @return 类型与id都相同时为同一范围
     */
    public boolean isSameScope(MicroblogScope scope) {
        // String.valueOf turns null into the text null, so two scopes with null ids and equal
        // types count as the same without any NullPointerException. The scopeName, scopeExtend,
        // branch and isSelected fields are not compared.
        return scope != null && String.valueOf(scopeId).equals(String.valueOf(scope.scopeId))
                && String.valueOf(scopeType).equals(String.valueOf(scope.scopeType));
    }
}
