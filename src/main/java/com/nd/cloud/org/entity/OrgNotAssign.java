/*
 * Department subclass whose getType returns 2 instead of the department's own value.
 */
package com.nd.cloud.org.entity;

/**
 * 不属于部门的人员分组：未分配人员、离职人员。
 */
public class OrgNotAssign extends OrgDepartment {

    @Override
    public int getType() {
        return 2;
    }
}
