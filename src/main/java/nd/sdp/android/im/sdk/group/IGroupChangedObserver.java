/*
 * Callbacks that MyGroups fires on the changing thread when the group list is synced, groups are
 * created or removed, or group info changes.
 */
package nd.sdp.android.im.sdk.group;

import java.util.Map;

/**
 * 我的群的变化
 */
public interface IGroupChangedObserver {
    void onGroupListInit();

    void onRemoveGroup(long gid);

    void onAddGroup(Group group);

    void onCreateGroup(Group group);

    void onGroupInfoChange(Group group, Map<String, Object> changes);

    void onGroupLevelChanged(Group group);

    void onJoinGroupAccept(Group group);
}
