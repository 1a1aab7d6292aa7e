/*
 * Holds the per-member read states of a group message, parsed from a JSON items array; unknown
 * fields are ignored.
 */
package nd.sdp.android.im.sdk.im.conversation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

/**
 * 群消息各成员的阅读情况
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupReceiptDetail {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = ReceiptDetailInfo.class)
    private List<ReceiptDetailInfo> items;

    /**
     * A missing items field gives a new empty list, never null; a list that is present is returned
     * itself.
     */
    public List<ReceiptDetailInfo> getDetailInfoList() {
        return items == null ? new ArrayList<ReceiptDetailInfo>() : items;
    }
}
