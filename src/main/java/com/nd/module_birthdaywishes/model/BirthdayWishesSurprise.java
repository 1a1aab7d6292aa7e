/*
 * A surprise record passed between Android components as a Parcelable. The protected Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: five strings, then
 * the year, then the content as a Serializable. Both methods must therefore change together.
 * CREATOR is what the platform uses to rebuild single instances and arrays.
 */
package com.nd.module_birthdaywishes.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一份生日惊喜：送出人 user_id、收到人 receive_uid、类型、会话与内容。
 */
public class BirthdayWishesSurprise implements Parcelable {

    private String surprise_id;
    private String type;
    private String user_id;
    private String receive_uid;
    private String conv_id;
    private int bless_year;
    private BirthdayWishesSurpriseContent content;

    /**
     * A no-argument constructor for code that builds the object through its setters.
     */
    public BirthdayWishesSurprise() {
    }

    protected BirthdayWishesSurprise(Parcel in) {
        surprise_id = in.readString();
        type = in.readString();
        user_id = in.readString();
        receive_uid = in.readString();
        conv_id = in.readString();
        bless_year = in.readInt();
        // The content goes through Java serialization, so it and every object it holds must
        // implement Serializable. A null content is written as null and read back as null.
        content = (BirthdayWishesSurpriseContent) in.readSerializable();
    }

    /**
     * Parcelable requires this public static field to be named CREATOR; without it, unparceling
     * fails at runtime.
     */
    public static final Creator<BirthdayWishesSurprise> CREATOR = new Creator<BirthdayWishesSurprise>() {
        @Override
        public BirthdayWishesSurprise createFromParcel(Parcel in) {
            return new BirthdayWishesSurprise(in);
        }

        @Override
        public BirthdayWishesSurprise[] newArray(int size) {
            return new BirthdayWishesSurprise[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(surprise_id);
        dest.writeString(type);
        dest.writeString(user_id);
        dest.writeString(receive_uid);
        dest.writeString(conv_id);
        dest.writeInt(bless_year);
        dest.writeSerializable(content);
    }

    public String getSurprise_id() {
        return surprise_id;
    }

    public void setSurprise_id(String surprise_id) {
        this.surprise_id = surprise_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReceive_uid() {
        return receive_uid;
    }

    public void setReceive_uid(String receive_uid) {
        this.receive_uid = receive_uid;
    }

    public String getConv_id() {
        return conv_id;
    }

    public void setConv_id(String conv_id) {
        this.conv_id = conv_id;
    }

    public int getBless_year() {
        return bless_year;
    }

    public void setBless_year(int bless_year) {
        this.bless_year = bless_year;
    }

    public BirthdayWishesSurpriseContent getContent() {
        return content;
    }

    public void setContent(BirthdayWishesSurpriseContent content) {
        this.content = content;
    }
}
