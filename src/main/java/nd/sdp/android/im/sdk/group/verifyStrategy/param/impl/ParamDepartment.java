/*
 * Parameter naming an organization node by organization id, node id and display name.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy.param.impl;

import nd.sdp.android.im.sdk.group.verifyStrategy.param.IJoinParam;

/**
 * 组织节点参数
 */
public class ParamDepartment implements IJoinParam {
    private long orgId;
    private long nodeId;
    private String nodeName;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    @Override
    public boolean equals(Object o) {
        // Only the two ids are compared, so params with the same ids and different names are
        // equal.
        return o instanceof ParamDepartment && ((ParamDepartment) o).orgId == orgId && ((ParamDepartment) o).nodeId == nodeId;
    }

    @Override
    public int hashCode() {
        // Combines the ids as orgId*31+nodeId truncated to int, so org 2 and node 5 give 67; equal
        // params always get equal hashes.
        return (int) (orgId * 31 + nodeId);
    }
}
