/*
 * Holds the number of blessings a person received and an integer flag. isBlessed turns that flag
 * into a boolean.
 */
package com.nd.module_birthdaywishes.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import java.io.Serializable;

/**
 * 一个人收到的祝福数，以及当前用户是否已祝福过（is_blessed 为 1）。
 */
public class BirthdayWishesBlessInfo implements Serializable {

    private long bless_count;
    private int is_blessed;

    public long getBless_count() {
        return bless_count;
    }

    public void setBless_count(long bless_count) {
        this.bless_count = bless_count;
    }

    public int getIs_blessed() {
        return is_blessed;
    }

    public void setIs_blessed(int is_blessed) {
        this.is_blessed = is_blessed;
    }

    @JsonIgnore
    public boolean isBlessed() {
        return is_blessed == 1;
    }
}
