/*
 * Reads group members from the local store without calling the server. findMemberList looks the
 * group up by gid, returns an empty list when the group is not stored, and trims the stored
 * members to at most limit entries.
 */
package com.nd.module_im.group.dal;

import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.MyGroups;

/**
 * 本地群成员表的读取
 */
public final class GroupDal {

    private GroupDal() {
    }

    /**
     * @return 本地的前 limit 个成员，群不在本地时为空表
     */
    public static List<GroupMember> findMemberList(long gid, long limit) throws ResourceException {
        Group group = MyGroups.getInstance().getLocalGroupByGid(gid);
        List<GroupMember> members = group == null ? new ArrayList<GroupMember>() : group.getMembersAllFromDb();
        if (members.size() > limit) {
            // Copying the subList yields an independent list; for example, 30 members with limit
            // 20 give members 0 to 19. A negative limit makes subList throw.
            members = new ArrayList<GroupMember>(members.subList(0, (int) limit));
        }
        return members;
    }
}
