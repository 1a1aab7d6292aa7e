/*
 * Process-wide string key-value store of group settings for the signed-in account, emptied by
 * logout. ConcurrentHashMap lets threads read and write without locking, but it rejects null keys
 * and values, so a put with either throws NullPointerException.
 */
package nd.sdp.android.im.contact.group.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 群功能的配置（当前账号）
 */
public final class GroupConfig {
    private static final GroupConfig INSTANCE = new GroupConfig();
    private final Map<String, String> mValues = new ConcurrentHashMap<String, String>();

    private GroupConfig() {
    }

    public static GroupConfig getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return mValues.get(key);
    }

    public void put(String key, String value) {
        mValues.put(key, value);
    }

    /**
     * 退出账号：清除配置
     */
    public void logout() {
        mValues.clear();
    }
}
