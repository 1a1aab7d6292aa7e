package nd.sdp.android.im.sdk.im.enumConst;

/**
 * 消息一方的实体类型
 */
public enum MessageEntity {
    /** 个人用户 */
    PERSON,
    /** 客服号等应用号 */
    APP_AGENT,
    /** 群成员 */
    GROUP_MEMBER,
    /** 公众号 */
    PUBLIC_NUMBER
}
