/*
 * Body for an unrecognised content type, keeping the type string and the raw content as given.
 */
package com.nd.android.coresdk.message.body.impl;

/**
 * 不认识的内容类型：原样保存正文
 */
public class UnknownBody extends BaseBody {
    private String mContentType = "";

    public void setContentType(String contentType) {
        mContentType = contentType == null ? "" : contentType;
    }

    @Override
    public String getContentType() {
        return mContentType;
    }
}
