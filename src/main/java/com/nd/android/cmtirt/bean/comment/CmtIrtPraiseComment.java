/*
 * One entry of a praise-ordered comment list; Jackson fills the object_id and praise fields
 * directly because getters and setters are hidden from it, and unknown JSON keys are skipped.
 */
package com.nd.android.cmtirt.bean.comment;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 按赞数排序的评论列表中的一项。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtPraiseComment {

    @JsonProperty("object_id")
    private String objectId;
    private int praise;

    public String getObjectId() {
        return objectId;
    }

    public int getPraise() {
        return praise;
    }
}
