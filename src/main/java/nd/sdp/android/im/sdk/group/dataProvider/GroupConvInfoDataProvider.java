/*
 * Key-value data provider that maps a group conversation id to that group's gid and name as a JSON
 * string, looking the group up in GroupCacheManager; a null key or a conversation with no cached
 * group yields null.
 */
package nd.sdp.android.im.sdk.group.dataProvider;

import android.content.Context;

import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import org.json.JSONException;
import org.json.JSONObject;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupCacheManager;

/**
 * 数据提供者 com.nd.social.im.GroupConvInfo：键为群的会话id，值为群号与群名（JSON）
 */
public class GroupConvInfoDataProvider extends KvDataProviderBase {
    private final Context mContext;

    public GroupConvInfoDataProvider(Context context) {
        mContext = context;
    }

    @Override
    public String getProviderName() {
        return "com.nd.social.im.GroupConvInfo";
    }

    @Override
    public String getString(String key) {
        Group group = key == null ? null : GroupCacheManager.getInstance().getGroupByConvId(key);
        if (group == null) {
            return null;
        }
        try {
            // For example, gid 1001 named Team gives {"gid":1001,"gname":"Team"}; a JSON failure
            // yields null, as a missing group does.
            return new JSONObject().put("gid", group.getGid()).put("gname", group.getGroupName()).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
