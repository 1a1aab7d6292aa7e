/*
 * Response wrapper whose Data holds one department, with getter and setter.
 */
package com.nd.cloud.org.entity;

/**
 * 部门详情的应答。
 */
public class ReqDepartment extends AbstractReq {

    private OrgDepartment Data;

    public OrgDepartment getData() {
        return Data;
    }

    public void setData(OrgDepartment data) {
        Data = data;
    }
}
