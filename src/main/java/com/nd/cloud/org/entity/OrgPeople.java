/*
 * Holds one person's record as plain fields with getters and setters, plus two transient values
 * kept only in memory: the department object given through setDepartment and a selection flag.
 * Identity rests on PersonId alone, so lists and hash sets treat two copies of the same person as
 * one whatever their other fields hold. getType returns 0, which separates ordinary people from
 * the letter heading rows (type 1) built on this class.
 */
package com.nd.cloud.org.entity;

import java.util.Date;

/**
 * 人员。两个人员的 PersonId 相同即为同一人。
 */
public class OrgPeople extends AbstractOrg {

    /**
     * Sole key for equals and hashCode; changing it while the object sits in a HashSet or HashMap
     * leaves it in the wrong bucket.
     */
    private long PersonId;
    private long ComId;
    private long LUcPeocode;
    private String SPersonName;
    private String SFirstSpell;
    private String SZwName;
    private long LZwCode;
    private long LDepCode;
    private String SDepName;
    private int LState;
    private int LUserRight;
    private String LCharge;
    private String SPersonCode;
    private String SYgMobile;
    private String SEmail;
    private String SYgBirthday;
    /**
     * Kept apart from SYgBirthday: setting either form does not update the other.
     */
    private Date DYgBirthday;
    private String SByDate;
    private Date DByDate;
    private String SSchool;
    private String SDegree;
    private int LOrder;
    private int LDel;
    private long DLastUpdate;
    /**
     * Marked transient, so Java serialization skips it and the link exists only in memory.
     */
    private transient OrgDepartment mDepartment;
    /**
     * Selection state for picker lists, also excluded from serialization by transient.
     */
    private transient boolean mSelect;

    @Override
    public int getType() {
        return 0;
    }

    /**
     * @return 人员id
     */
    public long getPersonId() {
        return PersonId;
    }

    public void setPersonId(long value) {
        this.PersonId = value;
    }

    public long getComId() {
        return ComId;
    }

    public void setComId(long value) {
        this.ComId = value;
    }

    /**
     * @return 用户中心的用户id
     */
    public long getLUcPeocode() {
        return LUcPeocode;
    }

    public void setLUcPeocode(long value) {
        this.LUcPeocode = value;
    }

    public String getSPersonName() {
        return SPersonName;
    }

    public void setSPersonName(String value) {
        this.SPersonName = value;
    }

    /**
     * @return 姓名拼音的首字母
     */
    public String getSFirstSpell() {
        return SFirstSpell;
    }

    public void setSFirstSpell(String value) {
        this.SFirstSpell = value;
    }

    /**
     * @return 职务
     */
    public String getSZwName() {
        return SZwName;
    }

    public void setSZwName(String value) {
        this.SZwName = value;
    }

    public long getLZwCode() {
        return LZwCode;
    }

    public void setLZwCode(long value) {
        this.LZwCode = value;
    }

    /**
     * @return 部门id，0 为未分配
     */
    public long getLDepCode() {
        return LDepCode;
    }

    public void setLDepCode(long value) {
        this.LDepCode = value;
    }

    public String getSDepName() {
        return SDepName;
    }

    public void setSDepName(String value) {
        this.SDepName = value;
    }

    /**
     * @return 0 未激活，1 在职，2 离职
     */
    public int getLState() {
        return LState;
    }

    public void setLState(int value) {
        this.LState = value;
    }

    /**
     * @return 1 为管理员
     */
    public int getLUserRight() {
        return LUserRight;
    }

    public void setLUserRight(int value) {
        this.LUserRight = value;
    }

    /**
     * @return "1" 为所在部门的负责人
     */
    public String getLCharge() {
        return LCharge;
    }

    public void setLCharge(String value) {
        this.LCharge = value;
    }

    /**
     * @return 工号
     */
    public String getSPersonCode() {
        return SPersonCode;
    }

    public void setSPersonCode(String value) {
        this.SPersonCode = value;
    }

    public String getSYgMobile() {
        return SYgMobile;
    }

    public void setSYgMobile(String value) {
        this.SYgMobile = value;
    }

    public String getSEmail() {
        return SEmail;
    }

    public void setSEmail(String value) {
        this.SEmail = value;
    }

    /**
     * @return 生日（MM-dd）
     */
    public String getSYgBirthday() {
        return SYgBirthday;
    }

    public void setSYgBirthday(String value) {
        this.SYgBirthday = value;
    }

    public Date getDYgBirthday() {
        return DYgBirthday;
    }

    public void setDYgBirthday(Date value) {
        this.DYgBirthday = value;
    }

    /**
     * @return 毕业时间
     */
    public String getSByDate() {
        return SByDate;
    }

    public void setSByDate(String value) {
        this.SByDate = value;
    }

    public Date getDByDate() {
        return DByDate;
    }

    public void setDByDate(Date value) {
        this.DByDate = value;
    }

    public String getSSchool() {
        return SSchool;
    }

    public void setSSchool(String value) {
        this.SSchool = value;
    }

    public String getSDegree() {
        return SDegree;
    }

    public void setSDegree(String value) {
        this.SDegree = value;
    }

    /**
     * @return 部门内的排序
     */
    public int getLOrder() {
        return LOrder;
    }

    public void setLOrder(int value) {
        this.LOrder = value;
    }

    /**
     * @return 1 为已删除
     */
    public int getLDel() {
        return LDel;
    }

    public void setLDel(int value) {
        this.LDel = value;
    }

    /**
     * @return 服务端最后修改的时刻（毫秒）
     */
    public long getDLastUpdate() {
        return DLastUpdate;
    }

    public void setDLastUpdate(long value) {
        this.DLastUpdate = value;
    }

    public void setDepartment(OrgDepartment department) {
        mDepartment = department;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        // Needs the exact same runtime class, so an OrgLetter never equals a plain OrgPeople even
        // with a matching id; name, department and all other fields are ignored.
        return o != null && o.getClass() == getClass() && ((OrgPeople) o).PersonId == PersonId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g. PersonId (1L <<
        // 32) | 5 hashes to 1 ^ 5 = 4; it reads only PersonId, which keeps it consistent with
        // equals.
        return (int) (PersonId ^ (PersonId >>> 32));
    }
}
