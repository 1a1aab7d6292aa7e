/*
 * Audio message body: a file body with content type audio and transfer type AUDIO.
 */
package com.nd.android.coresdk.message.body.impl.transmitMessageBody;

import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;

/**
 * 语音消息
 */
public class AudioBody extends FileBody {
    public static final String CONTENT_TYPE = "audio";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public TransmitFileType getFileType() {
        return TransmitFileType.AUDIO;
    }
}
