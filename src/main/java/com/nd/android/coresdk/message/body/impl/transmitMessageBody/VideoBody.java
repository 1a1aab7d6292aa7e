/*
 * Video message body that is sent through the content service with transfer type VIDEO.
 */
package com.nd.android.coresdk.message.body.impl.transmitMessageBody;

import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;

/**
 * 视频消息
 */
public class VideoBody extends FileBody {
    public static final String CONTENT_TYPE = "video";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public TransmitFileType getFileType() {
        return TransmitFileType.VIDEO;
    }
}
