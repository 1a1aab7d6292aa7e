package com.nd.contentService;

/**
 * 内容服务传输过程中出现异常时的回调。
 */
public interface ContentServiceExceptionListener {

    /**
     * @param remoteUrl     远端地址
     * @param localFilePath 本地文件路径
     * @param isDownFile    是否为下载
     * @param e             异常
     */
    void onException(String remoteUrl, String localFilePath, boolean isDownFile, Exception e);
}
