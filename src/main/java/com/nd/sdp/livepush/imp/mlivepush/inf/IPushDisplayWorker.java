package com.nd.sdp.livepush.imp.mlivepush.inf;

/**
 * 告訴直播view要工作
 */
public interface IPushDisplayWorker {

    /**
     * 開始啟動推流
     */
    void doStartPush();

    /**
     * 停止推流
     */
    void doStopPush(int stopInitiative);

    /**
     * 切換镜头
     */
    void doSwitchCamera();

}
