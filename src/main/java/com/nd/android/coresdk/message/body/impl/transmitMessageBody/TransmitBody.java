/*
 * Base for bodies whose file travels through the content service. Name, size, MD5 and dentry id
 * live in the JSON content, while the local path stays in a separate field; needUpload combines
 * the two.
 */
package com.nd.android.coresdk.message.body.impl.transmitMessageBody;

import com.nd.android.coresdk.message.body.impl.JsonBody;
import com.nd.android.coresdk.message.file.interfaces.IFile;
import com.nd.android.coresdk.message.file.interfaces.fileinfo.IMessageFileInfo;

/**
 * 需经内容服务传输的消息体：正文给出文件名、大小、md5 与内容服务的目录项id；
 * 本地路径只在发送端，不进正文
 */
public abstract class TransmitBody extends JsonBody implements IFile, IMessageFileInfo {
    /**
     * The path is never put into the JSON content, so it exists only on the sending side.
     */
    protected transient String mPath = "";

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public String getName() {
        return json().optString("name");
    }

    @Override
    public long getSize() {
        return json().optLong("size");
    }

    @Override
    public String getMd5() {
        return json().optString("md5");
    }

    @Override
    public String getDentryId() {
        return json().optString("dentry_id");
    }

    public void setDentryId(String dentryId) {
        put("dentry_id", dentryId);
    }

    /**
     * @return 实际上传的文件，默认为消息体本身
     */
    public IFile getActualUploadFile() {
        return this;
    }

    /**
     * @return 是否还要上传：有本地文件且还没有目录项
     */
    public boolean needUpload() {
        // Example: a body built from a local file has a path and no dentry id, so it needs an
        // upload; after setDentryId it no longer does.
        return getDentryId().isEmpty() && !mPath.isEmpty();
    }
}
