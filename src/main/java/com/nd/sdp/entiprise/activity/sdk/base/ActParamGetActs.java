package com.nd.sdp.entiprise.activity.sdk.base;

/**
 * Query parameters of an activity list; mode and join are left out while -1, empty texts too.
 */
public class ActParamGetActs {
    public String scope_type;
    public String scope_id;
    public int strategy;
    public String tag_ids;
    public int mode = -1;
    public int join = -1;
    public long uid;
    public String status;
    public int offset;
    public int limit = 20;
    public boolean count;
    public String geoLocation;
    public String filter;
}
