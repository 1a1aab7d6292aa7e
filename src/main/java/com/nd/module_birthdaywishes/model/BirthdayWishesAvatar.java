/*
 * A holder whose fields match the birthdaywishes_avatar_info columns one to one: user id, avatar
 * URL, an integer download state and an update time kept as text. It has no behaviour of its own,
 * so the meaning of the state numbers is set wherever the rows are written.
 */
package com.nd.module_birthdaywishes.model;

/**
 * 缓存的头像信息。
 */
public class BirthdayWishesAvatar {

    private String user_id;
    private String avatar_url;
    private int download_state;
    private String update_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getDownload_state() {
        return download_state;
    }

    public void setDownload_state(int download_state) {
        this.download_state = download_state;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
