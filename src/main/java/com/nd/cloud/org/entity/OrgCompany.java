/*
 * Serializable company record with plain getters and setters. The Integer fields can be null, so
 * "unset" can be told apart from 0.
 */
package com.nd.cloud.org.entity;

import java.io.Serializable;

/**
 * 企业。
 */
public class OrgCompany implements Serializable {

    /**
     * No setter is declared for ComId.
     */
    private long ComId;
    private String SComName;
    private String SComAbbName;
    private String SLogoImg;
    /**
     * Can be null. setIndId accepts null to clear it.
     */
    private Integer IndId;
    private Integer FIndId;
    private String SIndName;
    private Integer LComGm;
    private String SComGmName;
    private String SAddress;
    private String SEmail;
    private String SWebUrl;
    private String SComInfo;
    private Integer LJoinedYellow;

    public long getComId() {
        return ComId;
    }

    public String getSComName() {
        return SComName;
    }

    public void setSComName(String value) {
        SComName = value;
    }

    public String getSComAbbName() {
        return SComAbbName;
    }

    public void setSComAbbName(String value) {
        SComAbbName = value;
    }

    public String getSLogoImg() {
        return SLogoImg;
    }

    public void setSLogoImg(String value) {
        SLogoImg = value;
    }

    public void setIndId(Integer value) {
        IndId = value;
    }

    /**
     * Takes an int that is boxed, so this setter can never set FIndId back to null.
     */
    public void setFIndId(int value) {
        FIndId = value;
    }

    public String getSIndName() {
        return SIndName;
    }

    public void setSIndName(String value) {
        SIndName = value;
    }

    public Integer getLComGm() {
        return LComGm;
    }

    public void setLComGm(Integer value) {
        LComGm = value;
    }

    public String getSComGmName() {
        return SComGmName;
    }

    public void setSComGmName(String value) {
        SComGmName = value;
    }

    public String getSAddress() {
        return SAddress;
    }

    public void setSAddress(String value) {
        SAddress = value;
    }

    public String getSEmail() {
        return SEmail;
    }

    public void setSEmail(String value) {
        SEmail = value;
    }

    public String getSWebUrl() {
        return SWebUrl;
    }

    public void setSWebUrl(String value) {
        SWebUrl = value;
    }

    public String getSComInfo() {
        return SComInfo;
    }

    public void setSComInfo(String value) {
        SComInfo = value;
    }

    /**
     * Returns null when the value was never set, so unboxing it straight to int would throw.
     */
    public Integer getlJoinedYellow() {
        return LJoinedYellow;
    }

    /**
     * Takes an int like setFIndId, so it cannot clear the field.
     */
    public void setlJoinedYellow(int value) {
        LJoinedYellow = value;
    }
}
