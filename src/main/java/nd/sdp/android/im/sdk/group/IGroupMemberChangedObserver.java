/*
 * Callbacks for group member changes; MyGroups sends onGroupMemberInit with the full refreshed
 * list and onAddGroupMember with only the newly added members.
 */
package nd.sdp.android.im.sdk.group;

import java.util.List;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/**
 * 群成员的变化
 */
public interface IGroupMemberChangedObserver {
    void onGroupMemberInit(long gid, List<GroupMember> members);

    void onAddGroupMember(long gid, List<GroupMember> members);

    void onRemoveGroupMember(long gid, List<String> uris);

    void onGroupMemberQuit(long gid, String uri);

    void onGroupMemberRoleChange(long gid, List<String> uris, RoleInfo roleInfo);
}
