/*
 * One page of list results parsed from JSON: the items array and the total count, with unknown
 * fields ignored.
 */
package nd.sdp.elearning.studytasks.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 一页列表数据。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseListEntity<T> implements Serializable {

    @JsonProperty("items")
    private List<T> listData;

    @JsonProperty("total")
    private int total;

    public List<T> getListData() {
        return listData;
    }

    public int getTotal() {
        return total;
    }
}
