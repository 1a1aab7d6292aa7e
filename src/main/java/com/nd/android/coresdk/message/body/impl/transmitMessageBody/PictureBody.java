/*
 * Picture message body that is sent through the content service with transfer type PICTURE.
 */
package com.nd.android.coresdk.message.body.impl.transmitMessageBody;

import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;

/**
 * 图片消息
 */
public class PictureBody extends FileBody {
    public static final String CONTENT_TYPE = "picture";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public TransmitFileType getFileType() {
        return TransmitFileType.PICTURE;
    }
}
