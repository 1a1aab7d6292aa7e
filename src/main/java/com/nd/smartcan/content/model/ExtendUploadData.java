/*
 * Holds optional upload settings; an expiry of 0 or less and a null dentry id are left out of the
 * upload address.
 */
package com.nd.smartcan.content.model;

import java.util.UUID;

/**
 * 上传的附加设置：有效天数与指定的目录项 id。
 */
public class ExtendUploadData {

    private int mExpireDays;
    private UUID mDentryId;

    public int getExpireDays() {
        return mExpireDays;
    }

    public void setExpireDays(int expireDays) {
        mExpireDays = expireDays;
    }

    public UUID getDentryId() {
        return mDentryId;
    }

    public void setDentryId(UUID dentryId) {
        mDentryId = dentryId;
    }
}
