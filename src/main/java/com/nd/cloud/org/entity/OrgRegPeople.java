/*
 * Holds a registering person's user-centre id, name, mobile and password; it has setters only, so
 * callers fill it and do not read it back here.
 */
package com.nd.cloud.org.entity;

/**
 * 注册企业的人员。
 */
public class OrgRegPeople {

    private long LUcPeocode;
    private String SPersonName;
    private String SYgMobile;
    private String Password;

    public void setLUcPeocode(long value) {
        LUcPeocode = value;
    }

    public void setSPersonName(String value) {
        SPersonName = value;
    }

    public void setSYgMobile(String value) {
        SYgMobile = value;
    }

    public void setPassword(String value) {
        Password = value;
    }
}
