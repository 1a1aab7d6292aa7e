/*
 * Enumerates a group's message policy with the integer used to store it.
 */
package nd.sdp.android.im.sdk.group.enumConst;

/**
 * 群的消息策略
 */
public enum GroupMsgPolicy {
    Normal(0),
    /** 阅后即焚群 */
    Burn(1);

    private final int mValue;

    GroupMsgPolicy(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static GroupMsgPolicy getPolicy(int value) {
        // Only 1 maps to Burn; every other value, unknown ones included, falls back to Normal.
        return value == Burn.mValue ? Burn : Normal;
    }
}
