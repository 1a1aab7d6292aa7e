/*
 * Job title with id and name; toString returns the name, so objs2StrList and other toString users
 * show it.
 */
package com.nd.cloud.org.entity;

/**
 * 职务。
 */
public class PeopleJob {

    private long ZwId;
    private String SZwName;

    public long getZwId() {
        return ZwId;
    }

    public String getSZwName() {
        return SZwName;
    }

    @Override
    public String toString() {
        return SZwName;
    }
}
