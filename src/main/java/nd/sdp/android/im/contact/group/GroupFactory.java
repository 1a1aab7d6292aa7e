/*
 * Supplies the group service's base addresses and keeps one GroupOperator per operator uri,
 * created on first request and reused afterwards.
 */
package nd.sdp.android.im.contact.group;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 群服务的地址与各用户的群操作
 */
public final class GroupFactory {
    /**
     * Plain HashMap, touched only inside the synchronized getGroupOperator; entries are never
     * removed.
     */
    private static final Map<String, GroupOperator> sOperators = new HashMap<String, GroupOperator>();

    private GroupFactory() {
    }

    public static String getGroupUrl() {
        return "https://im-group.example/v0.1";
    }

    /**
     * @return 群推荐（推荐与加入群）服务的地址
     */
    public static String getRecommendBaseUrl() {
        // Derived from the group url, so changing getGroupUrl moves this address as well.
        return getGroupUrl() + "/recommend";
    }

    /**
     * @return 群等级说明页的地址
     */
    public static String getLevelH5BaseUrl() {
        return "https://im-group.example/level.html";
    }

    /**
     * @param uri 操作者的 uri
     */
    public static synchronized GroupOperator getGroupOperator(Context context, String uri) {
        // The context passed on the first call for a uri is the one kept; later calls with other
        // contexts get the existing operator.
        GroupOperator operator = sOperators.get(uri);
        if (operator == null) {
            operator = new GroupOperator(context, uri);
            sOperators.put(uri, operator);
        }
        return operator;
    }
}
