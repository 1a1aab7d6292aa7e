/*
 * Jackson-mapped response of an IP location lookup that reads the "items" array into
 * IpLocationInfo entries and ignores other fields; MultiLoginImpl emits this list as returned.
 */
package com.nd.android.coresdk.business.ip;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;

/**
 * 根据Ip地址来获取地址的返回结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryLocationResult {

    public QueryLocationResult() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Stays null when the response has no "items" key.
     */
    @JsonProperty("items")
    @JsonDeserialize(contentAs = IpLocationInfo.class)
    private ArrayList<IpLocationInfo> locationInfoList;

    @Return("mLocationInfoList")
    public ArrayList<IpLocationInfo> getLocationInfoList() {
        // Returns the internal list itself, not a copy.
        return locationInfoList;
    }

    @Override
    public String toString() {
        // Puts Object.toString, the class name and hash, in front of the location list.
        return super.toString() + ",mLocationInfoList:" + locationInfoList;
    }
}
