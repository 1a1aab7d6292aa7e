package nd.sdp.android.im.sdk.group.enumConst;

/**
 * 加群的条件
 */
public enum JoinConditionType {
    /** 属于指定的组织节点 */
    ORGNODE_EQ
}
