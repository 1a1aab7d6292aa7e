/*
 * Plain record with Id, PId, Name and Level fields and no accessors.
 */
package com.nd.cloud.org.entity;

/**
 * 地区。
 */
public class Area {

    private int Id;
    private int PId;
    private String Name;
    private int Level;
}
