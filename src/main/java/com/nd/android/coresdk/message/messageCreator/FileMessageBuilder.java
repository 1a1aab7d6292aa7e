/*
 * Builds file messages by binding the file builder base to FileBody and IMessageFileInfo; it adds
 * nothing else.
 */
package com.nd.android.coresdk.message.messageCreator;

import com.nd.android.coresdk.message.body.impl.transmitMessageBody.FileBody;
import com.nd.android.coresdk.message.file.interfaces.fileinfo.IMessageFileInfo;

/**
 * 文件消息：byPath(本地文件) 发送时先上传，byInfo(内容服务上的文件) 直接发送
 */
public class FileMessageBuilder extends BaseFileMessageBuilder<FileBody, IMessageFileInfo> {
    public FileMessageBuilder() {
    }
}
