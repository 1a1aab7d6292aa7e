/*
 * Jackson-mapped UC organization with id, name, org_exinfo and any extra fields, which can also
 * search its own nodes by name. searchOrgNodes binds mOrgId, the encoded name and the paging
 * values into a URL template. It fetches one page as OrgNodeList and unwraps the items, turning
 * REST failures into DaoException.
 */
package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UC 机构。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Organization implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("org_id")
    private long mOrgId;
    @JsonProperty("org_name")
    private String mOrgName;
    @JsonProperty("org_exinfo")
    private Map<String, Object> mOrgExinfo = new HashMap<String, Object>();
    private final Map<String, Object> mAdditionalProperties = new HashMap<String, Object>();

    public long getOrgId() {
        return mOrgId;
    }

    public String getOrgName() {
        return mOrgName;
    }

    public Map<String, Object> getOrgExinfo() {
        return mOrgExinfo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return mAdditionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        mAdditionalProperties.put(name, value);
    }

    /**
     * 按名称搜索机构的节点（部门）
     *
     * @param page 从 0 起的页
     */
    public List<OrgNode> searchOrgNodes(String name, int count, int page) throws DaoException {
        ClientResource resource = new ClientResource("${UCBaseUrl}organizations/${org_id}/orgnodes/actions/search"
                + "?name=${name}&$offset=${offset}&$limit=${limit}");
        resource.bindArgument("org_id", mOrgId);
        // The name is URL-encoded before binding, and a null name becomes an empty search term.
        resource.bindArgument("name", android.net.Uri.encode(name == null ? "" : name));
        // Offset counts rows, not pages. For example, page 2 with count 20 skips 40 nodes and asks
        // for the next 20.
        resource.bindArgument("offset", page * count);
        resource.bindArgument("limit", count);
        try {
            OrgNodeList list = resource.get(OrgNodeList.class);
            // A null body or a missing items array gives a new empty list, so callers never get
            // null from this method.
            return list == null || list.items == null ? new ArrayList<OrgNode>() : list.items;
        } catch (ResourceException e) {
            // REST failures are rethrown as DaoException, the checked error used by the DAO layer.
            throw new DaoException(e);
        }
    }

    /**
     * Matches the search response's top-level items array. All other fields of the response are
     * ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgNodeList {
        @JsonProperty("items")
        public List<OrgNode> items;
    }
}
