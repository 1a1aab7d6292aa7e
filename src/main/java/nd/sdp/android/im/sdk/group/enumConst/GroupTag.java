/*
 * Enumerates group kinds with the integer each is stored as; 0 is an ordinary group and 1 a
 * department group.
 */
package nd.sdp.android.im.sdk.group.enumConst;

/**
 * 群的类别
 */
public enum GroupTag {
    /** 普通群 */
    NORMAL(0),
    /** 部门群：成员由组织决定 */
    DEPARTMENT(1);

    private final int mValue;

    GroupTag(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
