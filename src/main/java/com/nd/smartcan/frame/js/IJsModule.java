package com.nd.smartcan.frame.js;

/**
 * 供 H5 页面调用的本地模块：方法以 @JsMethod 标记。
 */
public interface IJsModule {

    /**
     * @return 模块在 JS 中的名字
     */
    String getEntryName();
}
