/*
 * Serializable industry record. PublicDataStore treats a Fid of 0 as a top-level industry when
 * mapping an index to an id.
 */
package com.nd.cloud.org.entity;

import java.io.Serializable;

/**
 * 行业：Fid 为上级行业，0 为一级行业。
 */
public class CompanyIndustry implements Serializable {

    private int IndId;
    private int Fid;
    private String SName;

    public int getIndId() {
        return IndId;
    }

    public void setIndId(int value) {
        IndId = value;
    }

    public int getFid() {
        return Fid;
    }

    public void setFid(int value) {
        Fid = value;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String value) {
        SName = value;
    }
}
