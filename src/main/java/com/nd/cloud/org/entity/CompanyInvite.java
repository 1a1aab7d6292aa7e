/*
 * Plain record of ComId, ComName and PersonId with no accessors.
 */
package com.nd.cloud.org.entity;

/**
 * 企业对手机号的邀请。
 */
public class CompanyInvite {

    private long ComId;
    private String ComName;
    private long PersonId;
}
