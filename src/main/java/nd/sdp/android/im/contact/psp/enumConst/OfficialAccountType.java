/*
 * The two official account kinds, each carrying the string getValue returns: service or sub.
 */
package nd.sdp.android.im.contact.psp.enumConst;

/**
 * 公众号的类型
 */
public enum OfficialAccountType {
    /** 服务号 */
    TYPE_SERVICE("service"),
    /** 订阅号 */
    TYPE_SUB("sub");

    private final String mValue;

    OfficialAccountType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
