/*
 * Holds one member of one group and maps it to a database table, to JSON and to a Parcel. The
 * primary key memberId is not generated by the ORM: createId builds it from gid and uri, and
 * reflashGroupMember calls it before saving. reflashGroupMember and modifyGroupMember go through
 * the current user's GroupOperator: the first fetches a member's details, fills a new object and
 * saves it, and the second updates the note locally only after the remote change succeeds. equals
 * and hashCode use gid, memberId and uri, while ordering uses uri alone.
 */
package nd.sdp.android.im.sdk.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.orm.frame.annotation.Column;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;
import com.nd.android.coresdk.common.orm.frame.annotation.Transient;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.Map;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.contact.group.GroupOperator;

/**
 * The index on the gid column is created right after the table; JSON keys with no matching field
 * are ignored.
 */
@Table(name = GroupMember.GROUP_MEMBER_TABLE_NAME,
        execAfterTableCreated = GroupMember.GROUP_MEMBER_TABLE_CREATE_INDEX_SQL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupMember implements Parcelable, Comparable<GroupMember> {

    public static final String GROUP_MEMBER_TABLE_NAME = "contack_group_member";

    /**
     * 群成员
     */
    public static final String GROUP_MEMBER_URI = "uri";
    /**
     * 群成员级别
     */
    public static final String GROUP_MEMBER_GRADE = "grade";

    /**
     * 成员Id字段
     */
    public static final String COLUMN_URI = "_uri";

    /**
     * 群Id字段
     */
    public static final String COLUMN_GID = "_gid";

    /**
     * 成员备注
     */
    public static final String COLUMN_NOTE = "_note";

    /**
     * 成员级别
     */
    public static final String COLUMN_GRADE = "_grade";

    /**
     * 角色ID
     */
    public static final String COLUMN_ROLE_ID = "_role_id";

    /**
     * 创建群的群成员建立索引
     */
    public static final String GROUP_MEMBER_TABLE_CREATE_INDEX_SQL = "CREATE INDEX contack_group_member_idx on " + GROUP_MEMBER_TABLE_NAME + "(" + GroupMember.COLUMN_GID + " ASC" + ");";

    /**
     * Marked as not auto-incremented and excluded from JSON, so it holds a value only after
     * createId sets it or a Parcel supplies it.
     */
    @Id(column = "_id")
    @JsonIgnore
    @NoAutoIncrement
    String memberId;

    /**
     * 群id
     */
    @Column(column = COLUMN_GID)
    public long gid;

    /**
     * 群成员
     */
    @Column(column = COLUMN_URI)
    @JsonProperty(GROUP_MEMBER_URI)
    String uri;

    /**
     * 群成员级别
     */
    @Column(column = COLUMN_GRADE)
    @JsonProperty(GROUP_MEMBER_GRADE)
    int grade;

    /**
     * 角色ID
     */
    @Column(column = COLUMN_ROLE_ID)
    @JsonProperty("role_id")
    private int roleId;

    /**
     * 群成员备注
     */
    @Column(column = COLUMN_NOTE)
    @JsonProperty("note")
    String note;

    //region 加入方式

    /**
     * 群成员加入群组的方式
     * 1:其他方式添加
     * 2:主动加入
     * 3:系统自动添加
     */
    @Column(column = COLUMN_ADDTYPE)
    @JsonProperty("add_type")
    private int addType;
    /**
     * 其他方式添加的成员
     */
    public static final int GROUP_ADDTYPE_OTHER = 1;
    /**
     * 作为群成员主动加入该群
     */
    public static final int GROUP_ADDTYPE_ACTIVE = 2;
    /**
     * 由系统自动添加
     */
    public static final int GROUP_ADDTYPE_SYS = 3;
    /**
     * 加入方式字段
     */
    public static final String COLUMN_ADDTYPE = "_addtype";

    //endregion

    //region 不持久化

    //不持久化到数据库
    @Transient
    private String nameSimpleSequencer;

    //endregion

    protected GroupMember(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding or reordering a
        // field means changing both places.
        memberId = in.readString();
        gid = in.readLong();
        uri = in.readString();
        grade = in.readInt();
        roleId = in.readInt();
        note = in.readString();
        addType = in.readInt();
        nameSimpleSequencer = in.readString();
    }

    /**
     * Used by reflashGroupMember, and Jackson needs a no-argument constructor to build instances
     * from JSON.
     */
    public GroupMember() {
    }

    public String getNameSimpleSequencer() {
        return nameSimpleSequencer;
    }

    public void setNameSimpleSequencer(String nameSimpleSequencer) {
        this.nameSimpleSequencer = nameSimpleSequencer;
    }

    public String createId() {
        // gid in decimal is concatenated with uri without a separator, for example gid 100 and uri
        // "abc" give "100abc"; a null uri gives "100null".
        memberId = gid + uri;
        return memberId;
    }

    public long getGid() {
        return gid;
    }

    public String getUri() {
        return uri;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getGrade() {
        return grade;
    }


    public void setUri(String uri) {
        this.uri = uri;
    }


    /**
     * 查询群成员详细信息
     *
     * @return
     */
    public Map<String, Object> getMemberExtInfo() {
        // The detail map is returned as is; nothing from it is stored on this object.
        String currentUri = IMSDKGlobalVariable.getCurrentUri();
        GroupOperator manager = GroupFactory.getGroupOperator(IMSDKGlobalVariable.getContext(), currentUri);
        return manager.getGroupMemberDetail(gid, uri);
    }

    /**
     * 查询群成员详细信息
     *
     * @param params 需要查询的字段列表 (当前版本不需要此参数))
     * @return
     */
    public Map<String, Object> getMemberExtInfo(String... params) {
        // The field list is ignored; the call is the same as the no-argument version.
        return getMemberExtInfo();
    }

    /**
     * 修改群成员信息
     *
     * @param extParams 扩展参数
     * @return 修改结果
     * @throws ResourceException
     */
    public boolean modifyGroupMember(Map<String, Object> extParams) throws ResourceException {
        // The result is true only when the uri is non-empty and the remote update reports success.
        boolean ret = false;
        if (getUri() != null && !TextUtils.isEmpty(getUri())) {
            String currentUri = IMSDKGlobalVariable.getCurrentUri();
            GroupOperator manager = GroupFactory.getGroupOperator(IMSDKGlobalVariable.getContext(), currentUri);
            if (manager.modGroupMemberInfo(gid, uri, extParams)) {
                // The local note is taken from the "note" key of the same map sent remotely; if
                // the key is absent, note becomes null before the local save.
                note = (String) extParams.get("note");
                // The local row is written only after the remote change succeeded.
                manager.dbModGroupMember(this);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Parsing through toString accepts both numeric and text values, for example 3 or "3" gives 3.
     * "grade" and "role_id" must be present and numeric, or the parse throws. If "add_type" is
     * absent, addType keeps its current value, 0 on a new object. memberId is not set here.
     */
    void fillFromMap(long gId, Map<String, Object> map) {
        this.gid = gId;
        this.uri = (String) map.get("uri");
        this.grade = Integer.parseInt(map.get("grade").toString());
        this.note = (String) map.get("note");
        this.roleId = Integer.parseInt(map.get("role_id").toString());
        if (map.containsKey("add_type")) {
            this.addType = Integer.parseInt(map.get("add_type").toString());
        }
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    /**
     * 重新获取当前群成员信息(单个)
     *
     * @param groupId 获取信息的目标群ID
     * @param uri     获取信息的目标用户ID
     * @return 群成员实体（如果存在）
     */
    public static GroupMember reflashGroupMember(long groupId, String uri) {
        // Returns null when no detail map comes back; otherwise the member is returned even if the
        // local save fails, because DbException is only printed.
        String currentUri = IMSDKGlobalVariable.getCurrentUri();
        GroupOperator groupOperation = GroupFactory.getGroupOperator(IMSDKGlobalVariable.getContext(), currentUri);
        Map<String, Object> groupMap = groupOperation.getGroupMemberDetail(groupId, uri);
        GroupMember groupMember = null;
        // 更新数据库
        if (null != groupMap) {
            groupMember = new GroupMember();
            groupMember.fillFromMap(groupId, groupMap);
            // Must follow fillFromMap, since the id is built from the gid and uri filled in there,
            // and must precede the save, since it sets the primary key.
            groupMember.createId();
            try {
                groupOperation.dbSaveOrUpdateGroupMember(groupMember);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return groupMember;
    }


    /**
     * Rebuilds a member through the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor, including the transient name sequencer,
        // which crosses a Parcel but is not stored in the database.
        dest.writeString(memberId);
        dest.writeLong(gid);
        dest.writeString(uri);
        dest.writeInt(grade);
        dest.writeInt(roleId);
        dest.writeString(note);
        dest.writeInt(addType);
        dest.writeString(nameSimpleSequencer);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof GroupMember) {
            GroupMember inObj = (GroupMember) o;
            // Two members are equal when gid, memberId and uri all match, so memberId and uri need
            // values before comparing.
            return this.gid == inObj.gid &&
                    this.memberId.equals(inObj.memberId) &&
                    this.uri.equals(inObj.uri);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier, folding the long
        // gid into an int by xor of its two halves.
        int result = memberId.hashCode();
        result = 31 * result + (int) (gid ^ (gid >>> 32));
        result = 31 * result + uri.hashCode();
        return result;
    }

    @Override
    public int compareTo(GroupMember another) {
        // Orders members by uri alone, using the lexicographic String comparison.
        return getUri().compareTo(another.getUri());
    }


    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
