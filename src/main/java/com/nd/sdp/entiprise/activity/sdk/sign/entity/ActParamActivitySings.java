package com.nd.sdp.entiprise.activity.sdk.sign.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of an activity sign-in: warning_ignore 1 skips the position check.
 */
public class ActParamActivitySings {
    @JsonProperty("activity_id")
    public String activity_id;
    @JsonProperty("sign_type")
    public int sign_type;
    @JsonProperty("lat")
    public String lat;
    @JsonProperty("lng")
    public String lng;
    @JsonProperty("warning_ignore")
    public int warning_ignore;
}
