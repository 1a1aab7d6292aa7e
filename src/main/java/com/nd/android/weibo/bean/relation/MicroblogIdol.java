/*
 * Read-only Jackson bean for one followed user, holding only the idol_uid the server sends; other
 * keys are ignored.
 */
package com.nd.android.weibo.bean.relation;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 关注列表中的一项：被关注的用户。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogIdol {

    /**
     * Stays 0 when idol_uid is missing from the JSON.
     */
    @JsonProperty("idol_uid")
    private long idolUid;

    public long getIdolUid() {
        return idolUid;
    }
}
