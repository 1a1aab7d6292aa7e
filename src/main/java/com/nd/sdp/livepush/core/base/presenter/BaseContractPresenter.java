package com.nd.sdp.livepush.core.base.presenter;

/**
 * Presenter 基础接口
 */
public interface BaseContractPresenter {

    /**
     * 界面销毁时释放
     */
    void destroy();
}
