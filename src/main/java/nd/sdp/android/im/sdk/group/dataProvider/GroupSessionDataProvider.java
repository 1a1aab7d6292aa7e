/*
 * Serves a key-value data provider that maps a group id, sent as decimal text, to that group's
 * conversation id, read from the in-memory group cache with no network request.
 */
package nd.sdp.android.im.sdk.group.dataProvider;

import android.content.Context;

import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupCacheManager;

/**
 * 数据提供者 com.nd.social.im.GroupSession：键为群号，值为群的会话id
 */
public class GroupSessionDataProvider extends KvDataProviderBase {
    private final Context mContext;

    public GroupSessionDataProvider(Context context) {
        mContext = context;
    }

    @Override
    public String getProviderName() {
        return "com.nd.social.im.GroupSession";
    }

    @Override
    public String getString(String key) {
        try {
            // Text that is not a decimal long, including a null key, throws NumberFormatException
            // and yields null, as does a group missing from the cache.
            Group group = GroupCacheManager.getInstance().getGroupById(Long.parseLong(key));
            return group == null ? null : group.getConvid();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
