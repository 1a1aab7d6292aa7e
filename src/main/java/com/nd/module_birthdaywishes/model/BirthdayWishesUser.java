/*
 * Serializable data holder for one person on the birthday list: user id, real name, department
 * node, merit text, bless info and a join-anniversary count, each with a plain getter and setter
 * and no checks or logic.
 */
package com.nd.module_birthdaywishes.model;

import java.io.Serializable;

/**
 * 过生日的人：姓名、部门、绩效、司龄与收到的祝福。
 */
public class BirthdayWishesUser implements Serializable {

    private String user_id;
    private String real_name;
    private String node_name;
    /**
     * Blessing details for this person; stays null until set.
     */
    private BirthdayWishesBlessInfo bless_info;
    private String merit;
    /**
     * Whole-number count that defaults to 0 when never set, unlike the String fields, which
     * default to null.
     */
    private int join_anniversary;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public BirthdayWishesBlessInfo getBless_info() {
        return bless_info;
    }

    public void setBless_info(BirthdayWishesBlessInfo bless_info) {
        this.bless_info = bless_info;
    }

    public String getMerit() {
        return merit;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }

    public int getJoin_anniversary() {
        return join_anniversary;
    }

    public void setJoin_anniversary(int join_anniversary) {
        this.join_anniversary = join_anniversary;
    }
}
