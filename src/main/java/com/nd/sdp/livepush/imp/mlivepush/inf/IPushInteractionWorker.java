package com.nd.sdp.livepush.imp.mlivepush.inf;

/**
 * 告訴直播彈窗操作view要工作
 */
public interface IPushInteractionWorker {

    /**
     * 切換為開始狀態
     */
    void changeLiveStartStart();

    /**
     * 切換為暫停
     */
    void changeLiveStatePause();

    /**
     * 切換為繼續
     */
    void changeLiveStateResume();

    /**
     * 切換為結束推流
     */
    void changeLiveStateStop();

    /**
     * 打開結束推流對話框
     */
    void openStopPushDialog();

}
