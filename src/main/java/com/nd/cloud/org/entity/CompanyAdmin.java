/*
 * Company admin record. Equality and hash use only ComId and PersonId, so two entries that differ
 * only in AdminId or PersonName count as the same admin in sets and lists.
 */
package com.nd.cloud.org.entity;

/**
 * 企业管理员。同一企业的同一人员即为同一管理员。
 */
public class CompanyAdmin {

    private long AdminId;
    private long ComId;
    private long PersonId;
    private String PersonName;

    public void setAdminId(long value) {
        AdminId = value;
    }

    public long getComId() {
        return ComId;
    }

    public void setComId(long value) {
        ComId = value;
    }

    public long getPersonId() {
        return PersonId;
    }

    public void setPersonId(long value) {
        PersonId = value;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String value) {
        PersonName = value;
    }

    @Override
    public boolean equals(Object o) {
        // AdminId and PersonName are ignored here.
        return o instanceof CompanyAdmin && ((CompanyAdmin) o).ComId == ComId && ((CompanyAdmin) o).PersonId == PersonId;
    }

    @Override
    public int hashCode() {
        // Example: ComId 2 and PersonId 5 give 67. The int cast keeps the low 32 bits, and equal
        // objects still hash alike.
        return (int) (ComId * 31 + PersonId);
    }
}
