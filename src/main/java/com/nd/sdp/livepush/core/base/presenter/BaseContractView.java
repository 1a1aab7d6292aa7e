package com.nd.sdp.livepush.core.base.presenter;

/**
 * View 基础接口
 */
public interface BaseContractView {

    /**
     * @return 异步回调时界面是否还能操作
     */
    boolean canOperateView();
}
