/*
 * Response wrapper whose Data is the organization's root department, with getter and setter.
 */
package com.nd.cloud.org.entity;

/**
 * 组织机构（根部门）的应答。
 */
public class ReqOrganization extends AbstractReq {

    private OrgDepartment Data;

    public OrgDepartment getData() {
        return Data;
    }

    public void setData(OrgDepartment data) {
        Data = data;
    }
}
