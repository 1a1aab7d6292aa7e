/*
 * Department node in the org tree. Its non-transient fields, apart from those listed in
 * OrgDatabase's NOT_STORED, are the department table's columns, written and read by reflection.
 * PCount is filled only by DepartmentDao's count subquery. ChildItems, DepartmentMembers, the
 * parent link and the selection flag live only in memory.
 */
package com.nd.cloud.org.entity;

import java.util.List;

/**
 * 部门。ChildItems 为下级部门，DepartmentMembers 为已加载的成员；上级部门 FDepCode 为 0 的是根部门（企业）。
 */
public class OrgDepartment extends AbstractOrg {

    /**
     * Primary key of the department table.
     */
    private long DepId;
    private long ComId;
    private String DepName;
    /**
     * queryChildDepartments matches children on this field. A value of 0 marks the root.
     */
    private long FDepCode;
    private String FDepName;
    /**
     * Compared with a person id in queryDepartmentsWithPId.
     */
    private long LDepLeader;
    private String LDepLeaderName;
    /**
     * Not stored. Counts direct members whose LDel is 0 and LState is not 2.
     */
    private int PCount;
    /**
     * Main sort key. DepId breaks ties.
     */
    private int LOrder;
    /**
     * Rows with 1 stay in the table but are left out of queries.
     */
    private int LDel;
    /**
     * Its maximum per company is where incremental sync starts.
     */
    private long DLastUpdate;
    /**
     * Left out of the table by NOT_STORED.
     */
    private List<OrgPeople> DepartmentMembers;
    private List<OrgDepartment> ChildItems;
    /**
     * Being transient keeps these two fields out of the table.
     */
    private transient OrgDepartment mParent;
    private transient boolean mSelect;

    @Override
    public int getType() {
        // 1 is the department type in AbstractOrg's type codes.
        return 1;
    }

    public long getDepId() {
        return DepId;
    }

    public void setDepId(long depId) {
        DepId = depId;
    }

    public long getComId() {
        return ComId;
    }

    public void setComId(long comId) {
        ComId = comId;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public long getFDepCode() {
        return FDepCode;
    }

    public void setFDepCode(long FDepCode) {
        this.FDepCode = FDepCode;
    }

    public String getFDepName() {
        return FDepName;
    }

    public void setFDepName(String FDepName) {
        this.FDepName = FDepName;
    }

    public long getLDepLeader() {
        return LDepLeader;
    }

    public void setLDepLeader(long LDepLeader) {
        this.LDepLeader = LDepLeader;
    }

    public String getLDepLeaderName() {
        return LDepLeaderName;
    }

    public void setLDepLeaderName(String LDepLeaderName) {
        this.LDepLeaderName = LDepLeaderName;
    }

    /**
     * @return 人数
     */
    public int getPCount() {
        return PCount;
    }

    public void setPCount(int PCount) {
        this.PCount = PCount;
    }

    public int getLOrder() {
        return LOrder;
    }

    public void setLOrder(int LOrder) {
        this.LOrder = LOrder;
    }

    /**
     * @return 1 为已删除
     */
    public int getLDel() {
        return LDel;
    }

    public void setLDel(int LDel) {
        this.LDel = LDel;
    }

    /**
     * @return 服务端最后修改的时刻（毫秒），增量同步的依据
     */
    public long getDLastUpdate() {
        return DLastUpdate;
    }

    public void setDLastUpdate(long DLastUpdate) {
        this.DLastUpdate = DLastUpdate;
    }

    public List<OrgPeople> getDepartmentMembers() {
        return DepartmentMembers;
    }

    public void setDepartmentMembers(List<OrgPeople> departmentMembers) {
        DepartmentMembers = departmentMembers;
    }

    public List<OrgDepartment> getChildItems() {
        return ChildItems;
    }

    public void setChildItems(List<OrgDepartment> childItems) {
        ChildItems = childItems;
    }

    public OrgDepartment getParent() {
        return mParent;
    }

    public void setParent(OrgDepartment parent) {
        mParent = parent;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
