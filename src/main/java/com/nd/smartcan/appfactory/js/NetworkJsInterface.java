package com.nd.smartcan.appfactory.js;

/**
 * 注册给 H5 页面的网络状态对象（JS 名 sdp.network），由网页容器组件使用。
 */
public class NetworkJsInterface {
}
