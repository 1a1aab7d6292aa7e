/*
 * Builds the request body for submitting a pre-broadcast course application. Images arrive as
 * ImageEntity objects in imageArray and the start time arrives as a Calendar; both are kept out of
 * JSON and turned into fields that are sent. setImage() copies dentry ids into image, and
 * setBeginCalendar formats the calendar into the begin_time string. setImageArray must therefore
 * run before setImage(). The text getters return "" instead of null.
 */
package com.nd.sdp.livepush.core.mapply.dao.req;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.util.ISO8601Utils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.imp.base.uploadbar.ImageEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ApplySubmitRequest extends BaseEntity {

    /**
     * 预展播课名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * 预展播课简介
     */
    @JsonProperty("summary")
    private String summary;



    /**
     * 持续时间（分钟）
     */
    @JsonProperty("duration")
    private int duration;

    /**
     * 图片 dentry id
     */
    @JsonProperty("image")
    private List<String> image;


    /**
     * 开播计划开始时间
     */
    @JsonProperty("begin_time")
    private String begin_time;

    /**
     * Only a setter exists for owner_id; the field annotation alone carries it into the body.
     */
    @JsonProperty("owner_id")
    private String owner_id;

    @JsonIgnore
    private String auditReason;

    public ApplySubmitRequest() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getName() {
        // Callers get "" when no name was set, so they need no null test.
        return name == null? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary == null? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }



    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }



    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    /**
     * Builds a fresh list on each call, with one dentry id per entity in imageArray order, so
     * earlier ids are dropped. A null imageArray makes the loop throw NullPointerException.
     */
    public void setImage()
    {
        image = new ArrayList<String>();
        for(ImageEntity entity : imageArray)
        {
            image.add(entity.getDentryId());
        }
    }

    @JsonIgnore
    private List<ImageEntity> imageArray;

    public void setImageArray(List<ImageEntity> imageIds) {
        this.imageArray = imageIds;
    }

    public List<ImageEntity> getImageArray() {
        return imageArray;
    }
    /**
     * Always true; JsonIgnore stops Jackson from treating this is-prefixed method as a "valid"
     * property.
     */
    @JsonIgnore
    public boolean isValid()
    {
        return true;
    }

    public String getAuditReson()
    {
        return auditReason == null ? "":auditReason;
    }
    public String getBegin_time() {
        return begin_time == null? "" : begin_time;
    }

    /**
     * Ignoring the field excludes the whole beginCalendar property, so only the formatted
     * begin_time string reaches the body.
     */
    @JsonIgnore
    protected Calendar beginCalendar;

    public Calendar getBeginCalendar() {
        return beginCalendar;
    }

    /**
     * Drops the colon from a trailing offset, so a string ending in +08:00 comes back ending in
     * +0800. A string ending in Z has a digit three characters from the end and is returned
     * unchanged. The input must be at least three characters long.
     */
    private String adjustISO8601(String iso) {
        if (iso.charAt(iso.length() - 3) == ':') {
            iso = iso.substring(0, iso.length() - 3) + iso.substring(iso.length() - 2, iso.length());
        }
        return iso;
    }
    /**
     * Every non-null calendar is written and replaces any earlier begin_time. The value keeps
     * milliseconds and uses the device time zone.
     */
    public void setBegin_time(Calendar cal)
    {
        // A null calendar leaves begin_time as it was.
        if(cal != null)
        {
            String ret = ISO8601Utils.format(cal.getTime(), true, TimeZone.getDefault());
            begin_time = adjustISO8601(ret);
        }
    }
    /**
     * beginCalendar and begin_time both take the new value on every non-null call.
     */
    public void setBeginCalendar(Calendar time)
    {
        setBegin_time(time);
        // Assigned after formatting, so a null time clears beginCalendar while begin_time keeps
        // its previous value.
        this.beginCalendar = time;
    }

    public void setAuditReson(String auditReson)
    {
        this.auditReason = auditReson;
    }

}
