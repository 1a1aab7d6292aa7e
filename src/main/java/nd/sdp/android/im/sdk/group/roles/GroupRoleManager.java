/*
 * Registers, once per process, a key-value data provider that returns a member's role id for keys
 * of the form group id, colon, member uri. Lookups read the member list stored locally for the
 * current user through the group operator and make no network request. registerDataProvider is
 * synchronized and returns early once mProvider is set, so repeated calls add the provider to the
 * data center only once.
 */
package nd.sdp.android.im.sdk.group.roles;

import android.content.Context;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import java.util.List;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.sdk.group.GroupMember;

/**
 * 群成员的角色：以数据提供者 com.nd.social.im.GroupRole 给出（键为 "群号:uri"，值为角色id）
 */
public enum GroupRoleManager {
    INSTANCE;

    private KvDataProviderBase mProvider;

    public synchronized void registerDataProvider(Context context) {
        if (mProvider != null) {
            return;
        }
        mProvider = new KvDataProviderBase() {
            @Override
            public String getProviderName() {
                return "com.nd.social.im.GroupRole";
            }

            @Override
            public String getString(String key) {
                // A null key or a key without a colon yields null. The key is split at the first
                // colon, so the uri may contain colons: "42:a:b" gives group 42 and uri "a:b".
                int colon = key == null ? -1 : key.indexOf(':');
                if (colon < 0) {
                    return null;
                }
                long gid;
                try {
                    gid = Long.parseLong(key.substring(0, colon));
                } catch (NumberFormatException e) {
                    return null;
                }
                String uri = key.substring(colon + 1);
                // Members come from local storage, so a member not stored there yields null, as
                // does a group part that is not a number.
                List<GroupMember> members = GroupFactory.getGroupOperator(IMSDKGlobalVariable.getContext(),
                        IMSDKGlobalVariable.getCurrentUri()).dbGetMembers(gid);
                for (GroupMember member : members) {
                    if (uri.equals(member.getUri())) {
                        // The first member whose uri equals the key's uri wins, and its role id is
                        // returned as decimal text.
                        return String.valueOf(member.getRoleId());
                    }
                }
                return null;
            }
        };
        AppFactory.instance().getDataCenter().addKvDataProvider(mProvider);
    }
}
