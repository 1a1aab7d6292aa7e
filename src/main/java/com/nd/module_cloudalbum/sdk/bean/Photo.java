/*
 * Photo bean that can be passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order: photo id, album id, image,
 * praise count, create time. A field added to one side must be added to the other at the same
 * place.
 */
package com.nd.module_cloudalbum.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一张照片。
 */
public class Photo implements Parcelable {

    private String photo_id;
    private String album_id;
    private Image image;
    private int praise_count;
    private long create_time;

    public Photo() {
    }

    protected Photo(Parcel in) {
        photo_id = in.readString();
        album_id = in.readString();
        // The image goes through Java serialization inside the Parcel, which is why Image
        // implements Serializable; a null image is written and read back as null.
        image = (Image) in.readSerializable();
        praise_count = in.readInt();
        create_time = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Photo from a Parcel, so it
     * must stay public, static and final.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo_id);
        dest.writeString(album_id);
        dest.writeSerializable(image);
        dest.writeInt(praise_count);
        dest.writeLong(create_time);
    }

    public String getPhotoId() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
