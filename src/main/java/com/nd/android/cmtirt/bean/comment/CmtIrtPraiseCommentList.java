/*
 * Wrapper that Jackson fills from a JSON object whose items array holds praise-ordered comments,
 * mapping by field only and ignoring any other keys.
 */
package com.nd.android.cmtirt.bean.comment;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 按赞数排序的评论。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtPraiseCommentList {

    private List<CmtIrtPraiseComment> items;

    /**
     * Null when the JSON had no items key, so callers check before iterating.
     */
    public List<CmtIrtPraiseComment> getItems() {
        return items;
    }
}
