/*
 * Plain bean for one group member: user id, role id, role name, permission string and the min-role
 * flag. Each field has a getter and setter, and the class has no logic of its own.
 */
package com.nd.module_cloudalbum.sdk.bean.group;

/**
 * 群成员：用户 id 与角色（minRole 为最低一级角色）。
 */
public class GroupMember {

    private String uid;
    private String role;
    private String roleName;
    private boolean minRole;
    private String permission;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isMinRole() {
        return minRole;
    }

    public void setMinRole(boolean minRole) {
        this.minRole = minRole;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
