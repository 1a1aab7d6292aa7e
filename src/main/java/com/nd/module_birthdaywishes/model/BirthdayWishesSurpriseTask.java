/*
 * A per-year record for one person: the year, the birthday as a string and the number of surprises
 * received. It is a plain bean with no checks, so it holds exactly the values the setters were
 * given.
 */
package com.nd.module_birthdaywishes.model;

/**
 * 一个人某年的惊喜任务：生日与已收到的惊喜数。
 */
public class BirthdayWishesSurpriseTask {

    private int year;
    private String birthday;
    private int surprise_count;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSurprise_count() {
        return surprise_count;
    }

    public void setSurprise_count(int surprise_count) {
        this.surprise_count = surprise_count;
    }
}
