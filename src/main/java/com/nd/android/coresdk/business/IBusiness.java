package com.nd.android.coresdk.business;

/**
 * 业务功能的标记接口：会话的业务（阅后即焚、云端消息）与全局业务（多端登录、在线状态）
 */
public interface IBusiness {
}
