/*
 * Read and unread counts for one group message, delivered in lists to the receipt callbacks, with
 * Parcelable support for passing through a Parcel.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群消息的回执统计：已读与未读人数
 */
public class ReceiptSummary implements Parcelable {
    public long msgId;
    public int readCount;
    public int unreadCount;

    public ReceiptSummary(long msgId, int readCount, int unreadCount) {
        this.msgId = msgId;
        this.readCount = readCount;
        this.unreadCount = unreadCount;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, a long then two ints, must match the read order in createFromParcel, or
        // the counts end up swapped or misread.
        dest.writeLong(msgId);
        dest.writeInt(readCount);
        dest.writeInt(unreadCount);
    }

    public static final Creator<ReceiptSummary> CREATOR = new Creator<ReceiptSummary>() {
        @Override
        public ReceiptSummary createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt fills readCount and the
            // second fills unreadCount.
            return new ReceiptSummary(source.readLong(), source.readInt(), source.readInt());
        }

        @Override
        public ReceiptSummary[] newArray(int size) {
            return new ReceiptSummary[size];
        }
    };
}
