/*
 * One page of users who praised an object, together with count; count is read separately from the
 * items array, so it need not equal items.size().
 */
package com.nd.android.cmtirt.bean.interaction;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 赞过一个对象的用户，一页，及总数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class CmtIrtPraiseInfoList {

    private List<CmtIrtUserPraiseInfo> items;
    private int count;

    public List<CmtIrtUserPraiseInfo> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
