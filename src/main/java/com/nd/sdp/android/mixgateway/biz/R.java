package com.nd.sdp.android.mixgateway.biz;

/**
 * 业务聚合网关模块组件的R文件
 */
public final class R {

    public R() {
    }
}
