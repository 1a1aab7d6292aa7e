/*
 * Immutable record of one locally stored user info item (avatar, name, label and so on) plus its
 * display settings such as sizes, colours and mask. Every field is final and set once by the
 * constructor. There are no setters, so a changed item means building a new instance. getType,
 * getText and getSourceType implement UserInfoItem; the rest are plain getters.
 */
package com.nd.sdp.userinfoview.sdk.internal.entity;

import com.nd.sdp.userinfoview.sdk.process.UserInfoItem;

/**
 * 本地保存的一项用户信息（头像、名字、标签等）及其显示设置。
 */
public class DBUserInfo implements UserInfoItem {

    private final long mMangoId;
    private final int mErrorCode;
    private final int mOrder;
    private final String mComponentKey;
    private final long mUid;
    private final String mType;
    private final String mText;
    private final String mSourceType;
    private final String mDentryId;
    private final int mFontSize;
    private final int mIconSize;
    private final String mFgColor;
    private final String mBgColor;
    private final String mMask;
    private final boolean mMono;
    private final boolean mAuto;
    private final long mUpdatedTime;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    private final String mExtParamsString;

    /**
     * Parameters map one-to-one onto the fields in declaration order. Nothing is checked, so null
     * strings and any int or long values are stored exactly as given.
     */
    public DBUserInfo(long mangoId, int errorCode, int order, String componentKey, long uid, String type, String text,
                      String sourceType, String dentryId, int fontSize, int iconSize, String fgColor, String bgColor, String mask,
                      boolean mono, boolean auto, long updatedTime, String extParamsString) {
        mMangoId = mangoId;
        mErrorCode = errorCode;
        mOrder = order;
        mComponentKey = componentKey;
        mUid = uid;
        mType = type;
        mText = text;
        mSourceType = sourceType;
        mDentryId = dentryId;
        mFontSize = fontSize;
        mIconSize = iconSize;
        mFgColor = fgColor;
        mBgColor = bgColor;
        mMask = mask;
        mMono = mono;
        mAuto = auto;
        mUpdatedTime = updatedTime;
        mExtParamsString = extParamsString;
    }

    public long getMangoId() {
        return mMangoId;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public int getOrder() {
        return mOrder;
    }

    public String getComponentKey() {
        return mComponentKey;
    }

    public long getUid() {
        return mUid;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public String getSourceType() {
        return mSourceType;
    }

    public String getDentryId() {
        return mDentryId;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public int getIconSize() {
        return mIconSize;
    }

    public String getFgColor() {
        return mFgColor;
    }

    public String getBgColor() {
        return mBgColor;
    }

    public String getMask() {
        return mMask;
    }

    public boolean isMono() {
        return mMono;
    }

    public boolean isAuto() {
        return mAuto;
    }

    public long getUpdatedTime() {
        return mUpdatedTime;
    }

    public String getExtParamsString() {
        return mExtParamsString;
    }
}
