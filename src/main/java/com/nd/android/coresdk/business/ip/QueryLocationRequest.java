/*
 * Jackson-mapped request body for an IP location lookup, written as {"ips": [...]}; unknown fields
 * are ignored when reading it.
 */
package com.nd.android.coresdk.business.ip;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.android.unclemock.annotations.SimpleSetter;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;

/**
 * 查询ip的请求
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryLocationRequest {

    public QueryLocationRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 要查询的ip地址
     */
    @JsonProperty("ips")
    @JsonDeserialize(contentAs = String.class)
    private ArrayList<String> ipAddresses;

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up in the
     * request.
     */
    @SimpleSetter("mIpAddress")
    public void setIpAddress(ArrayList<String> address) {
        ipAddresses = address;
    }

    @Override
    public String toString() {
        // Puts Object.toString, the class name and hash, in front of the address list.
        return super.toString() + ",mIpAddress:" + ipAddresses;
    }
}
