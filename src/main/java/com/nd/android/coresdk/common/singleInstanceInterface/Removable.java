package com.nd.android.coresdk.common.singleInstanceInterface;

/**
 * 账号清理或切换时丢弃的单例
 */
public interface Removable extends SingleInstantiatable {
}
