package nd.sdp.android.im.sdk.group.enumConst;

/**
 * 加群的方式
 */
public enum JoinPolicyType {
    /** 任何人可加入 */
    ALLOW_ALL,
    /** 不允许加入 */
    REFUSE_ALL,
    /** 需要群管理员验证 */
    NEED_VERIFY,
    /** 付费加入 */
    PAY
}
