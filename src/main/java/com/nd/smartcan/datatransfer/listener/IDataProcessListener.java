/*
 * Callback contract for file transfers: a begin notice, progress reports with a progress and total
 * count, then either a result or a failure, each tagged with the remote URL, local path and
 * direction.
 */
package com.nd.smartcan.datatransfer.listener;

/**
 * 文件上传、下载过程的通知。
 */
public interface IDataProcessListener {

    void onNotifyBeginExecute(String remoteUrl, String localFilePath, boolean isDownFile);

    void onNotifyProgress(String remoteUrl, String localFilePath, boolean isDownFile, long progress, long total);

    /**
     * @param result 上传时为服务端返回的目录项 JSON
     */
    void onNotifyPostExecute(String remoteUrl, String localFilePath, boolean isDownFile, Object result);

    void onNotifyPostFail(String remoteUrl, String localFilePath, boolean isDownFile, Exception e);
}
