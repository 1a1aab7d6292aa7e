/*
 * Group entity that serves both as a Jackson model of the group JSON and as an ORM row in table
 * IMGroup keyed by gid. Its accessors return stored fields. The member, level and avatar methods
 * delegate to a GroupOperator looked up for the current context and user uri. Equality and hashing
 * use only gid, matching the primary key.
 */
package nd.sdp.android.im.sdk.group;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import java.util.List;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.contact.group.GroupOperator;
import nd.sdp.android.im.sdk.group.enumConst.GroupMsgPolicy;
import nd.sdp.android.im.sdk.group.level.db.GroupLevelInfo;

import rx.Observable;
import rx.Subscriber;

/**
 * 群：本地保存在表 IMGroup 中
 */
@Table(name = "IMGroup")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Group {
    /**
     * The primary key is the gid taken from the JSON, not a value the database generates.
     */
    @Id
    @NoAutoIncrement
    @JsonProperty("gid")
    private long gid;
    @JsonProperty("gname")
    private String gname = "";
    @JsonProperty("convid")
    private String convid = "";
    @JsonProperty("owner_uri")
    private String ownerUri = "";
    @JsonProperty("tag")
    private int tag;
    @JsonProperty("msg_policy")
    private int msgPolicy;
    @JsonProperty("member_num")
    private int memberNum;
    /** 我在群中的角色 */
    @JsonProperty("role_id")
    private int roleID;

    public long getGid() {
        return gid;
    }

    public String getGroupName() {
        return gname;
    }

    public String getConvid() {
        return convid;
    }

    public String getOwnerUri() {
        return ownerUri;
    }

    public int getTag() {
        return tag;
    }

    public GroupMsgPolicy getMsgPolicy() {
        // The raw int from msg_policy is stored, and it is mapped to the enum on each read.
        return GroupMsgPolicy.getPolicy(msgPolicy);
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getRoleID() {
        return roleID;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    private GroupOperator operator() {
        // Looked up anew on every call, so the current context and user uri are read each time.
        return GroupFactory.getGroupOperator(IMSDKGlobalVariable.getContext(), IMSDKGlobalVariable.getCurrentUri());
    }

    /**
     * @return 本地保存的全部成员（本地还没有时先从群服务更新）
     */
    public List<GroupMember> getMembersAllFromDb() throws ResourceException {
        // When the local table has no members, one server refresh runs, which also notifies member
        // observers, and the table is read again; that second result is returned even if it is
        // still empty.
        List<GroupMember> members = operator().dbGetMembers(gid);
        if (members.isEmpty()) {
            MyGroups.getInstance().updateGroupMember(gid);
            members = operator().dbGetMembers(gid);
        }
        return members;
    }

    /**
     * @return 群的当前等级（从服务端取）
     */
    public Observable<GroupLevelInfo> getCurrentLevelInfo() {
        // Nothing runs until subscription, and the level is fetched on the subscribing thread; a
        // DaoException reaches the subscriber through onError.
        return Observable.create(new Observable.OnSubscribe<GroupLevelInfo>() {
            @Override
            public void call(Subscriber<? super GroupLevelInfo> subscriber) {
                try {
                    subscriber.onNext(operator().getGroupLevel(gid));
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 上传群头像（在调用线程上传），结果交给 listener
     */
    public void setGroupAvatar(String path, Context context, IDataProcessListener listener) throws DaoException {
        operator().uploadAvatar(gid, path, listener);
    }

    @Override
    public boolean equals(Object o) {
        // Groups with the same gid are equal whatever their other fields, so a refreshed copy
        // matches the old one in collections.
        return o instanceof Group && ((Group) o).gid == gid;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit gid into 32 bits the same way Long.hashCode does; for example, gid 1001
        // hashes to 1001.
        return (int) (gid ^ (gid >>> 32));
    }
}
