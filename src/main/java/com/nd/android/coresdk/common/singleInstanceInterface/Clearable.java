/*
 * Extends the single-instance marker with a single clear() method.
 */
package com.nd.android.coresdk.common.singleInstanceInterface;

/**
 * 账号清理时保留实例、只清除数据的单例
 */
public interface Clearable extends SingleInstantiatable {
    void clear();
}
