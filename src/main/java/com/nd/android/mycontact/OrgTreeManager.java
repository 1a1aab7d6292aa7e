/*
 * Single-instance access to the current user's organization tree. It reads the org id from user
 * info, pages through child nodes and node users via ClientResource, and opens OrgTreeActivity.
 * Each list method calls getAll, which requests LIMIT-sized pages until a short or empty page.
 */
package com.nd.android.mycontact;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.mycontact.activity.OrgTreeActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.language.MapHelper;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构：当前用户所在机构的节点（部门）与节点中的用户（UC 的机构服务）
 */
public final class OrgTreeManager {

    /**
     * Created eagerly when the class loads. The class keeps no other state, so the instance can be
     * shared across threads.
     */
    private static final OrgTreeManager INSTANCE = new OrgTreeManager();
    /** 每次取的条数上限 */
    private static final int LIMIT = 200;

    /**
     * Generic envelope for paged replies. Jackson reads only "items" and ignores other keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ItemList<T> {
        @JsonProperty("items")
        public List<T> items;
    }

    /**
     * Concrete subclasses give a Class token that keeps the element type. getAll cannot pass
     * ItemList<OrgNode>.class directly because of erasure.
     */
    public static class NodeList extends ItemList<OrgNode> {
    }

    public static class UserList extends ItemList<User> {
    }

    private OrgTreeManager() {
    }

    public static OrgTreeManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 当前用户的机构 id（取用户信息，可能访问 UC），没有机构时为 0
     */
    public long getCurrentOrgId() {
        try {
            // Calls getCurrentUser twice, once for the null check and once for the user info.
            User user = UCManager.getInstance().getCurrentUser() == null ? null
                    : UCManager.getInstance().getCurrentUser().getUserInfo();
            // Reads org_id from the user's org extra info, passing 0 as the fallback.
            return user == null ? 0 : MapHelper.getLongValueByKey(user.getOrgExInfo(), "org_id", 0);
        } catch (Exception e) {
            // Any failure, for example while fetching user info, is reported as 0, the same value
            // as "no organization".
            return 0;
        }
    }

    public void openOrgTree(Context context) {
        openOrgTreeWithExpandNode(context, 0);
    }

    /**
     * 打开组织架构并展开给定的节点（0 为顶层）
     */
    public void openOrgTreeWithExpandNode(Context context, long nodeId) {
        Intent intent = new Intent(context, OrgTreeActivity.class);
        intent.putExtra(OrgTreeActivity.KEY_NODE_ID, nodeId);
        // Starting an activity from a non-Activity context such as an Application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static ClientResource resource(long orgId, long nodeId, String what, int offset) {
        // The placeholders are filled by bindArgument below. offset and the limit go straight into
        // the query string.
        ClientResource resource = new ClientResource("${UCBaseUrl}organizations/${org_id}/orgnodes/${node_id}/" + what
                + "?$offset=" + offset + "&$limit=" + LIMIT);
        resource.bindArgument("org_id", orgId);
        resource.bindArgument("node_id", nodeId);
        return resource;
    }

    /**
     * 逐页读取节点的列表（每页 LIMIT 条），直到某页不满或为空
     */
    private static <T> List<T> getAll(long orgId, long nodeId, String what,
                                      Class<? extends ItemList<T>> type) throws ResourceException {
        List<T> result = new ArrayList<T>();
        // Paging example: 450 items give pages of 200, 200 and 50, and the short page ends the
        // loop. Exactly 400 items needs a third request, whose empty page ends the loop.
        for (int offset = 0; ; offset += LIMIT) {
            ItemList<T> list = resource(orgId, nodeId, what, offset).get(type);
            // A null reply or a missing items array ends the loop, keeping what was read so far.
            if (list == null || list.items == null) {
                break;
            }
            result.addAll(list.items);
            if (list.items.size() < LIMIT) {
                break;
            }
        }
        return result;
    }

    /**
     * @return 节点的下级节点（nodeId 为 0 时为顶层节点）
     */
    public List<OrgNode> getChildNodes(long orgId, long nodeId) throws ResourceException {
        // Passing nodeId 0 returns the top-level nodes.
        return getAll(orgId, nodeId, "orgnodes", NodeList.class);
    }

    /**
     * @return 节点中的用户
     */
    public List<User> getNodeUsers(long orgId, long nodeId) throws ResourceException {
        return getAll(orgId, nodeId, "users", UserList.class);
    }

    /**
     * @return 节点本身
     */
    public OrgNode getNode(long orgId, long nodeId) throws ResourceException {
        // Single unpaged request. Callers use the returned node's name.
        ClientResource resource = new ClientResource("${UCBaseUrl}organizations/${org_id}/orgnodes/${node_id}");
        resource.bindArgument("org_id", orgId);
        resource.bindArgument("node_id", nodeId);
        return resource.get(OrgNode.class);
    }
}
