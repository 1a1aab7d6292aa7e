/*
 * Performs one user's group operations against the group service over REST and mirrors groups and
 * members in the local IM database. Server calls build each address from GroupFactory's group url
 * plus a path and mostly let ResourceException propagate. getGroupLevel and uploadAvatar rewrap it
 * as DaoException, and getGroupMemberDetail turns it into null. Each local-table method gets the
 * default IM database and does nothing, or returns an empty result, when it is null. These methods
 * log DbException rather than throw it, except dbSaveOrUpdateGroupMember. Fresh server lists are
 * meant to flow into dbReplaceGroups and dbReplaceMembers.
 */
package nd.sdp.android.im.contact.group;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.authorize.TokenInfo;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.level.db.GroupLevelInfo;

/**
 * 一个用户的群操作：群服务的请求与本地群、成员表的存取
 */
public class GroupOperator {
    private static final String TAG = "GroupOperator";
    /** 群头像所在的内容服务名 */
    private static final String AVATAR_SERVICE = "im_group";

    private final Context mContext;
    private final String mUri;

    /**
     * Jackson envelope for the group list response: the groups sit under "items", and any other
     * fields are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GroupList {
        @JsonProperty("items")
        @JsonDeserialize(contentAs = Group.class)
        public List<Group> items;
    }

    /**
     * Same envelope shape as GroupList, for the members of one group.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MemberList {
        @JsonProperty("items")
        @JsonDeserialize(contentAs = GroupMember.class)
        public List<GroupMember> items;
    }

    GroupOperator(Context context, String uri) {
        mContext = context;
        mUri = uri;
    }

    /**
     * Each call builds a new ClientResource; for example, "/groups/42" becomes
     * GroupFactory.getGroupUrl() followed by "/groups/42".
     */
    private static ClientResource resource(String path) {
        return new ClientResource(GroupFactory.getGroupUrl() + path);
    }

    // region 群服务

    public List<Group> getGroupsFromServer() throws ResourceException {
        GroupList list = resource("/groups").get(GroupList.class);
        // A missing body or missing items yields an empty list, so this method never returns null.
        return list == null || list.items == null ? new ArrayList<Group>() : list.items;
    }

    public Group getGroupFromServer(long gid) throws ResourceException {
        return resource("/groups/" + gid).get(Group.class);
    }

    /**
     * 建群：我为群主，members 为其他成员
     */
    public Group createGroup(String name, List<String> members) throws ResourceException {
        Map<String, Object> body = new HashMap<String, Object>();
        // The request body is a JSON-style map with gname and members; members lists only the
        // other members, not the creator.
        body.put("gname", name);
        body.put("members", members);
        return resource("/groups").post(body, Group.class);
    }

    /**
     * 加入成员（群服务通知各成员）
     */
    public void addMembers(long gid, List<String> members) throws ResourceException {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("members", members);
        // The response is read as a Map and discarded; only an exception signals failure.
        resource("/groups/" + gid + "/members").post(body, Map.class);
    }

    public boolean dismissGroup(long gid) throws ResourceException {
        resource("/groups/" + gid).delete();
        // The result is true whenever delete returns; a failure arrives as ResourceException,
        // never as false.
        return true;
    }

    /**
     * @return 修改后的群信息
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> modifyGroup(long gid, Map<String, Object> changes) throws ResourceException {
        // PATCH sends only the keys present in changes, and the reply is returned as a raw map.
        return resource("/groups/" + gid).patch(changes, Map.class);
    }

    public List<GroupMember> getMembersFromServer(long gid) throws ResourceException {
        MemberList list = resource("/groups/" + gid + "/members").get(MemberList.class);
        List<GroupMember> members = list == null || list.items == null ? new ArrayList<GroupMember>() : list.items;
        for (GroupMember member : members) {
            // Each member is stamped with the requested gid, then createId runs;
            // dbSaveOrUpdateGroupMember follows the same order before saving.
            member.gid = gid;
            member.createId();
        }
        return members;
    }

    /**
     * @return 成员的详细信息，取不到时为 null
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getGroupMemberDetail(long gid, String uri) {
        try {
            return resource("/groups/" + gid + "/members/" + uri).get(Map.class);
        } catch (ResourceException e) {
            // A failed request is logged and becomes null, so callers see the same null for a
            // failure as for a missing detail.
            Log.w(TAG, "member detail: " + e.getMessage());
            return null;
        }
    }

    public boolean modGroupMemberInfo(long gid, String uri, Map<String, Object> changes) throws ResourceException {
        resource("/groups/" + gid + "/members/" + uri).patch(changes, Map.class);
        // As with dismissGroup, true only means patch did not throw.
        return true;
    }

    public GroupLevelInfo getGroupLevel(long gid) throws DaoException {
        try {
            return resource("/groups/" + gid + "/level").get(GroupLevelInfo.class);
        } catch (ResourceException e) {
            // Rewrapped so the method's only checked exception is DaoException.
            throw new DaoException(e);
        }
    }

    /**
     * 群头像：群服务发放上传令牌，文件传到内容服务的群头像位置
     */
    public void uploadAvatar(long gid, String path, IDataProcessListener listener) throws DaoException {
        try {
            // Step one: the group service issues an upload token for this group's avatar.
            final TokenInfo token = resource("/groups/" + gid + "/avatar/actions/get_token").get(TokenInfo.class);
            // Step two: the file at path goes to im_group/{gid}/avatar.jpg in the content service,
            // with the token as the upload session.
            CSClient.upload(AVATAR_SERVICE, path, AVATAR_SERVICE + "/" + gid + "/avatar.jpg", "avatar.jpg", 1, null, 0,
                    listener, new IGetSession() {
                        @Override
                        public UUID getSession() {
                            // The token text must be in UUID form, otherwise UUID.fromString
                            // throws IllegalArgumentException.
                            return UUID.fromString(token.token);
                        }
                    });
        } catch (ResourceException e) {
            // Token request failures propagate as DaoException; the catch below handles every
            // other exception, including ones from the upload call.
            throw new DaoException(e);
        } catch (Exception e) {
            if (listener != null) {
                // The failure is reported with path as both file arguments and is not rethrown;
                // with a null listener it is dropped silently.
                listener.onNotifyPostFail(path, path, false, e);
            }
        }
    }

    // endregion

    // region 本地表

    private DbUtils db() {
        // Fetched again on every call; each caller treats a null result as no database and does
        // nothing.
        return IMDbUtils.createDefaultIM();
    }

    /**
     * 本地的群换成 groups
     */
    public void dbReplaceGroups(List<Group> groups) {
        DbUtils db = db();
        if (db == null) {
            return;
        }
        try {
            // All local groups are deleted before the new list is saved, so groups absent from the
            // list disappear locally; a DbException in either step is only logged.
            db.delete(Group.class, null, null);
            db.saveOrUpdateAll(groups, null);
        } catch (DbException e) {
            Log.w(TAG, "save groups: " + e);
        }
    }

    public void dbSaveGroup(Group group) {
        DbUtils db = db();
        // A null group is ignored as well as a missing database.
        if (db != null && group != null) {
            try {
                db.saveOrUpdate(group, null);
            } catch (DbException e) {
                Log.w(TAG, "save group: " + e);
            }
        }
    }

    public List<Group> dbGetGroups() {
        DbUtils db = db();
        if (db != null) {
            try {
                return db.findAll(Selector.from(Group.class), null);
            } catch (DbException e) {
                Log.w(TAG, "groups: " + e);
            }
        }
        // Missing database or DbException both end here with an empty list.
        return new ArrayList<Group>();
    }

    public Group dbGetGroup(long gid) {
        DbUtils db = db();
        if (db != null) {
            try {
                // The first row whose gid matches; a missing database or an error gives null
                // below.
                return db.findFirst(Selector.from(Group.class).where("gid", "=", gid), null);
            } catch (DbException e) {
                Log.w(TAG, "group: " + e);
            }
        }
        return null;
    }

    public void dbDeleteGroup(long gid) {
        DbUtils db = db();
        if (db != null) {
            try {
                // Removing a group also removes its local members; if this first delete throws,
                // the member delete is skipped.
                db.delete(Group.class, WhereBuilder.b("gid", "=", gid), null);
                db.delete(GroupMember.class, WhereBuilder.b(GroupMember.COLUMN_GID, "=", gid), null);
            } catch (DbException e) {
                Log.w(TAG, "delete group: " + e);
            }
        }
    }

    public List<GroupMember> dbGetMembers(long gid) {
        DbUtils db = db();
        if (db != null) {
            try {
                // Filters on GroupMember.COLUMN_GID, the same column that dbDeleteGroup and
                // dbReplaceMembers use.
                return db.findAll(Selector.from(GroupMember.class).where(GroupMember.COLUMN_GID, "=", gid), null);
            } catch (DbException e) {
                Log.w(TAG, "members: " + e);
            }
        }
        return new ArrayList<GroupMember>();
    }

    /**
     * 群的本地成员换成 members
     */
    public void dbReplaceMembers(long gid, List<GroupMember> members) {
        DbUtils db = db();
        if (db == null) {
            return;
        }
        try {
            // Only this group's member rows are deleted. The saved members keep whatever gid they
            // carry, so lists from getMembersFromServer already fit, while others need gid set
            // first.
            db.delete(GroupMember.class, WhereBuilder.b(GroupMember.COLUMN_GID, "=", gid), null);
            db.saveOrUpdateAll(members, null);
        } catch (DbException e) {
            Log.w(TAG, "save members: " + e);
        }
    }

    /**
     * Unlike the other local methods this one throws DbException to the caller; a missing database
     * makes it a no-op.
     */
    public void dbSaveOrUpdateGroupMember(GroupMember member) throws DbException {
        DbUtils db = db();
        if (db != null) {
            // createId is called before every save, matching getMembersFromServer.
            member.createId();
            db.saveOrUpdate(member, null);
        }
    }

    public void dbModGroupMember(GroupMember member) {
        try {
            // Same save as dbSaveOrUpdateGroupMember, with DbException logged instead of thrown.
            dbSaveOrUpdateGroupMember(member);
        } catch (DbException e) {
            Log.w(TAG, "modify member: " + e);
        }
    }

    // endregion
}
