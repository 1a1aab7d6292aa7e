/*
 * Carries one activity deserialized by Jackson, with unknown keys skipped so that extra server
 * fields do not break parsing. Fields are set straight from their @JsonProperty keys. The four
 * date fields go through Date2DateDeserialize and Date2DateSerialize, so they are read and written
 * as ISO-8601 text. There are no setters, and the getters return the stored values and list
 * references as they are.
 */
package com.nd.sdp.entiprise.activity.sdk.activity.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.nd.sdp.entiprise.activity.sdk.serialize.Date2DateDeserialize;
import com.nd.sdp.entiprise.activity.sdk.serialize.Date2DateSerialize;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An activity as the activity service gives it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityModule implements Serializable {

    @JsonProperty("activity_id")
    private String activityId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("brief")
    private String brief;
    @JsonProperty("poster")
    private String poster;
    /**
     * The place name, longitude and latitude are all kept as strings, so they must be parsed
     * before any numeric use.
     */
    @JsonProperty("geo_name")
    private String geo_name;
    @JsonProperty("geo_lng")
    private String geo_lng;
    @JsonProperty("geo_lat")
    private String geo_lat;
    /**
     * Stored as an int flag from the require_approve key; a missing key reads as 0.
     */
    @JsonProperty("require_approve")
    private int require_approve;
    /**
     * Null or empty text yields a null Date. Text that is not ISO-8601 fails the whole read with
     * an IOException thrown from the deserializer.
     */
    @JsonProperty("begin_date")
    @JsonDeserialize(using = Date2DateDeserialize.class)
    @JsonSerialize(using = Date2DateSerialize.class)
    private Date begin_date;
    @JsonProperty("end_date")
    @JsonDeserialize(using = Date2DateDeserialize.class)
    @JsonSerialize(using = Date2DateSerialize.class)
    private Date end_date;
    /**
     * The apply window is kept separately from the activity's own begin and end dates above.
     */
    @JsonProperty("apply_begin_date")
    @JsonDeserialize(using = Date2DateDeserialize.class)
    @JsonSerialize(using = Date2DateSerialize.class)
    private Date apply_begin_date;
    @JsonProperty("apply_end_date")
    @JsonDeserialize(using = Date2DateDeserialize.class)
    @JsonSerialize(using = Date2DateSerialize.class)
    private Date apply_end_date;
    @JsonProperty("model_id")
    private String modelId;
    /**
     * Four area ids are read from the keys area0_id to area3_id; each one is null when its key is
     * absent.
     */
    @JsonProperty("area0_id")
    private String area0_id;
    @JsonProperty("area1_id")
    private String area1_id;
    @JsonProperty("area2_id")
    private String area2_id;
    @JsonProperty("area3_id")
    private String area3_id;
    /**
     * The JSON key is apply_nodes, while the field and getter say apply_org_nodes. Changing the
     * annotation to match the field name would stop this list from being read.
     */
    @JsonProperty("apply_nodes")
    private List<String> apply_org_nodes;
    @JsonProperty("apply_areas")
    private List<String> apply_areas;
    @JsonProperty("type_id")
    private String type_id;
    /**
     * Like require_approve, mode is a primitive, so an absent key means 0.
     */
    @JsonProperty("mode")
    private int mode;
    @JsonProperty("tag_ids")
    private List<String> tag_ids;

    public String getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBrief() {
        return brief;
    }

    public String getPoster() {
        return poster;
    }

    public String getGeo_name() {
        return geo_name;
    }

    public String getGeo_lng() {
        return geo_lng;
    }

    public String getGeo_lat() {
        return geo_lat;
    }

    public int getRequire_approve() {
        return require_approve;
    }

    public Date getBegin_date() {
        return begin_date;
    }

    public Date getEnd_date() {
        return end_date;
    }

    public Date getApply_begin_date() {
        return apply_begin_date;
    }

    public Date getApply_end_date() {
        return apply_end_date;
    }

    public String getModelId() {
        return modelId;
    }

    public String getArea0_id() {
        return area0_id;
    }

    public String getArea1_id() {
        return area1_id;
    }

    public String getArea2_id() {
        return area2_id;
    }

    public String getArea3_id() {
        return area3_id;
    }

    public List<String> getApply_org_nodes() {
        return apply_org_nodes;
    }

    public List<String> getApply_areas() {
        return apply_areas;
    }

    public String getType_id() {
        return type_id;
    }

    public int getMode() {
        return mode;
    }

    public List<String> getTag_ids() {
        return tag_ids;
    }
}
