/*
 * Scale record with getters only. toString returns SName, so widgets that print items show the
 * name, or null if it is unset.
 */
package com.nd.cloud.org.entity;

/**
 * 企业规模。
 */
public class CompanyScale {

    private Integer ScaId;
    private String SName;

    public Integer getScaId() {
        return ScaId;
    }

    public String getSName() {
        return SName;
    }

    @Override
    public String toString() {
        return SName;
    }
}
