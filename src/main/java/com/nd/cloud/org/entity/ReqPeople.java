/*
 * Response wrapper whose Data holds one person's record, with getter and setter.
 */
package com.nd.cloud.org.entity;

/**
 * 人员详情的应答。
 */
public class ReqPeople extends AbstractReq {

    private OrgPeople Data;

    public OrgPeople getData() {
        return Data;
    }

    public void setData(OrgPeople data) {
        Data = data;
    }
}
