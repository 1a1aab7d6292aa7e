/*
 * Enum singleton that builds one counter service and one interaction service when INSTANCE is
 * initialized and returns the same two objects on every call.
 */
package com.nd.android.cmtirt.service;

/**
 * 评论互动服务（计数、互动）的入口。
 */
public enum CmtIrtServiceFactory {
    INSTANCE;

    private final CmtIrtCounterService mCounterService = new CmtIrtCounterService();
    private final CmtIrtInterActionService mInterActionService = new CmtIrtInterActionService();

    public CmtIrtCounterService getCmtIrtCounterService() {
        return mCounterService;
    }

    public CmtIrtInterActionService getCmtIrtInterActionService() {
        return mInterActionService;
    }
}
