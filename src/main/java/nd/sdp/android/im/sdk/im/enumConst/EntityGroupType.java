/*
 * Enumerates conversation kinds, one-to-one, group and conference, with their stored integer
 * values.
 */
package nd.sdp.android.im.sdk.im.enumConst;

/**
 * 会话的实体组类型
 */
public enum EntityGroupType {
    /** 点对点 */
    P2P(0),
    /** 群 */
    GROUP(1),
    /** 会议（聊天室等） */
    CNF(2);

    private final int mValue;

    EntityGroupType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return 值对应的类型，未知的值为 null
     */
    public static EntityGroupType getType(int value) {
        // Searches the three constants in order; a value such as 5 gives null, which callers must
        // handle.
        for (EntityGroupType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return null;
    }
}
