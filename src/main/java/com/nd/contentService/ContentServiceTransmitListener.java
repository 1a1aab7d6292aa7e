package com.nd.contentService;

import com.nd.smartcan.core.restful.ResourceException;

/**
 * 内容服务传输的进度与结果。
 */
public interface ContentServiceTransmitListener {

    void onProgressed(String remoteFilePath, long maxSize, long currentSize);

    /**
     * @param remoteUrl 上传后文件的下载地址
     * @param dentryId  上传后的目录项 id
     * @param md5       服务端给出的文件 md5，没有时为 null
     */
    void onSuccess(String remoteUrl, String dentryId, String md5);

    /**
     * @param msg       失败原因
     * @param errorCode 传输失败为 -1
     */
    void onFail(String remoteFilePath, String msg, int errorCode);

    /**
     * 传输被取消时调用（ContentService 目前不取消传输）。
     *
     * @return 是否确认取消
     */
    boolean isCancelled(String remoteFilePath);

    /**
     * 会话失效时调用：在 uploadEntity 中填入新的会话（与目录、文件名）。
     */
    void onRefreshSession(ContentServiceUploadEntity uploadEntity) throws ResourceException;
}
