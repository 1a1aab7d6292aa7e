package com.nd.smartcan.core.download;

/**
 * 系统下载的结果。
 */
public interface DownloadListener {

    /**
     * @param localUri 下载文件的本地地址
     */
    void onDownloadFinished(String localUri);

    /**
     * @param status DownloadManager 的状态
     */
    void onDownloadFailed(int status);
}
