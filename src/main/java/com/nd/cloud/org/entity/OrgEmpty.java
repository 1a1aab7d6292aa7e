/*
 * Blank placeholder row: a department subclass whose getType returns 3.
 */
package com.nd.cloud.org.entity;

/**
 * 组织树中的空白占位行。
 */
public class OrgEmpty extends OrgDepartment {

    @Override
    public int getType() {
        return 3;
    }
}
