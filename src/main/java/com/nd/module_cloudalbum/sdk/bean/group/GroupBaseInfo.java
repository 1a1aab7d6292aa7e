/*
 * Plain bean holding a group's id, name and avatar, with a getter and setter for each field and no
 * logic.
 */
package com.nd.module_cloudalbum.sdk.bean.group;

/**
 * 群的基本信息。
 */
public class GroupBaseInfo {

    private String gid;
    private String gname;
    private String gavatar;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGavatar() {
        return gavatar;
    }

    public void setGavatar(String gavatar) {
        this.gavatar = gavatar;
    }
}
