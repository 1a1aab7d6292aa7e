/*
 * Accepts an entry for the conversation picture list when it has a non-empty remote url or a
 * non-empty local path. A null entry is rejected, and the file itself is not checked.
 */
package com.nd.module_im.im.util;

import android.text.TextUtils;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;
import nd.sdp.android.im.core.orm.messageDb.PictureKeyTableOperator;

/**
 * 会话的图片列表只取能显示的：已上传或本地有文件的图片与视频
 */
public class PictureKeyFilter implements PictureKeyTableOperator.IPictureKeyFilter {
    @Override
    public boolean isValid(PictureKeyMessage message) {
        return message != null && (!TextUtils.isEmpty(message.getUrl()) || !TextUtils.isEmpty(message.getPath()));
    }
}
