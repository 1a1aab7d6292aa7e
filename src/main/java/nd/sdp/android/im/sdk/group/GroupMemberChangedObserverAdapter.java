/*
 * No-op implementation of IGroupMemberChangedObserver, letting a member listener registered with
 * MyGroups override only the events it cares about, such as additions or full member refreshes.
 */
package nd.sdp.android.im.sdk.group;

import java.util.List;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/**
 * 群成员变化的空实现，按需覆盖
 */
public class GroupMemberChangedObserverAdapter implements IGroupMemberChangedObserver {
    @Override
    public void onGroupMemberInit(long gid, List<GroupMember> members) {
    }

    @Override
    public void onAddGroupMember(long gid, List<GroupMember> members) {
    }

    @Override
    public void onRemoveGroupMember(long gid, List<String> uris) {
    }

    @Override
    public void onGroupMemberQuit(long gid, String uri) {
    }

    @Override
    public void onGroupMemberRoleChange(long gid, List<String> uris, RoleInfo roleInfo) {
    }
}
