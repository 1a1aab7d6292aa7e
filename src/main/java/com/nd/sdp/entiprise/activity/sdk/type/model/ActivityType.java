/*
 * Holds one activity type, read from and written to JSON by Jackson and passed between Android
 * components as a Parcelable. Getter and setter detection is turned off at class level, so Jackson
 * binds only the fields marked with @JsonProperty, and unknown JSON keys are ignored. The two
 * timestamps use the Date2Date serializer pair on the JSON side. On the parcel side they travel as
 * epoch milliseconds, written and read back in one fixed field order. Two equality rules exist:
 * equals and hashCode cover the five data fields, while isEquals looks only at type id and name.
 */
package com.nd.sdp.entiprise.activity.sdk.type.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.nd.sdp.entiprise.activity.sdk.serialize.Date2DateDeserialize;
import com.nd.sdp.entiprise.activity.sdk.serialize.Date2DateSerialize;

import java.util.Date;

/**
 * 活动类型
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityType implements Parcelable {
    /**
     * Record id, separate from mTypeId; equals compares both, but isEquals ignores this one.
     */
    @JsonProperty("id")
    private String mId;
    @JsonProperty("type_id")
    private long mTypeId;
    @JsonProperty("type_name")
    private String mTypeName;
    /**
     * Both dates are converted by Date2DateDeserialize and Date2DateSerialize for JSON, and become
     * epoch milliseconds in a parcel, with -1 standing for null.
     */
    @JsonProperty("created_at")
    @JsonDeserialize(using = Date2DateDeserialize.class)
    @JsonSerialize(using = Date2DateSerialize.class)
    private Date mCreateAt;
    @JsonProperty("updated_at")
    @JsonDeserialize(using = Date2DateDeserialize.class)
    @JsonSerialize(using = Date2DateSerialize.class)
    private Date mUpdatedAt;

    // 自定义字段
    private boolean isChecked;
    /**
     * Mapped to the style key in JSON but left out of equals, hashCode and the parcel, so a copy
     * rebuilt from a parcel has style 0.
     */
    @JsonProperty("style")
    private int style;  // 类型样式

    /**
     * Matches on type id and name only, ignoring id and dates; model and its type name must be
     * non-null because equals is called on that name.
     */
    public boolean isEquals(ActivityType model) {
        return (model.getTypeId() == mTypeId && model.getTypeName().equals(mTypeName));
    }

    public ActivityType() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String pId) {
        mId = pId;
    }

    public long getTypeId() {
        return mTypeId;
    }

    public void setTypeId(long pTypeId) {
        mTypeId = pTypeId;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String pTypeName) {
        mTypeName = pTypeName;
    }

    public Date getCreateAt() {
        return mCreateAt;
    }

    public void setCreateAt(Date pCreateAt) {
        mCreateAt = pCreateAt;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(Date pUpdatedAt) {
        mUpdatedAt = pUpdatedAt;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * The type name is the text shown wherever the object is turned into a string; it is null when
     * no name is set.
     */
    @Override
    public String toString() {
        return mTypeName;
    }

    /**
     * The getClass check makes a subclass instance never equal to an ActivityType; two null fields
     * count as equal, and isChecked and style are ignored.
     */
    @Override
    public boolean equals(Object pO) {
        if (this == pO) {
            return true;
        }
        if (pO == null || getClass() != pO.getClass()) {
            return false;
        }

        ActivityType that = (ActivityType) pO;

        if (mTypeId != that.mTypeId) {
            return false;
        }
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) {
            return false;
        }
        if (mTypeName != null ? !mTypeName.equals(that.mTypeName) : that.mTypeName != null) {
            return false;
        }
        if (mCreateAt != null ? !mCreateAt.equals(that.mCreateAt) : that.mCreateAt != null) {
            return false;
        }
        return mUpdatedAt != null ? mUpdatedAt.equals(that.mUpdatedAt) : that.mUpdatedAt == null;

    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        // Folds the 64-bit type id into an int by XOR-ing its high and low halves, e.g. type id 5
        // gives 5, keeping hashCode consistent with the fields equals compares.
        result = 31 * result + (int) (mTypeId ^ (mTypeId >>> 32));
        result = 31 * result + (mTypeName != null ? mTypeName.hashCode() : 0);
        result = 31 * result + (mCreateAt != null ? mCreateAt.hashCode() : 0);
        result = 31 * result + (mUpdatedAt != null ? mUpdatedAt.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly;
        // isChecked and style are not written.
        dest.writeString(this.mId);
        dest.writeLong(this.mTypeId);
        dest.writeString(this.mTypeName);
        // A null date is written as -1 so the reader can restore null.
        dest.writeLong(this.mCreateAt != null ? this.mCreateAt.getTime() : -1L);
        dest.writeLong(this.mUpdatedAt != null ? this.mUpdatedAt.getTime() : -1L);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them and maps -1 back to a null date.
     */
    protected ActivityType(Parcel in) {
        this.mId = in.readString();
        this.mTypeId = in.readLong();
        this.mTypeName = in.readString();
        long tmpMCreateAt = in.readLong();
        this.mCreateAt = tmpMCreateAt == -1 ? null : new Date(tmpMCreateAt);
        long tmpMUpdatedAt = in.readLong();
        this.mUpdatedAt = tmpMUpdatedAt == -1 ? null : new Date(tmpMUpdatedAt);
    }

    /**
     * Required by Parcelable so Android can rebuild instances and arrays of them from a parcel.
     */
    public static final Creator<ActivityType> CREATOR = new Creator<ActivityType>() {
        @Override
        public ActivityType createFromParcel(Parcel source) {
            return new ActivityType(source);
        }

        @Override
        public ActivityType[] newArray(int size) {
            return new ActivityType[size];
        }
    };
}
