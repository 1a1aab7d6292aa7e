/*
 * Enumerates the kinds of party in a message, with stored integer values 1 to 4.
 */
package nd.sdp.android.im.sdk.im.enumConst;

/**
 * 消息一方的实体类型；值不小于 4 的为应用号（客服号等）
 */
public enum MessageEntity {
    /** 个人用户 */
    PERSON(1),
    /** 群成员 */
    GROUP_MEMBER(2),
    /** 公众号 */
    PUBLIC_NUMBER(3),
    /** 客服号等应用号 */
    APP_AGENT(4);

    private final int mValue;

    MessageEntity(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
