package com.nd.android.coresdk.common.singleInstanceInterface;

/**
 * 由 Instance 按账号维护单例的类
 */
public interface SingleInstantiatable {
}
