/*
 * Enum singleton holding one instance of each service, created eagerly when the enum is
 * initialised. The getters hand out those shared instances, so any state a service keeps is shared
 * by every caller.
 */
package com.nd.setting.models.services;

/**
 * 设置组件的服务：设置页、桌面快捷方式与邀请好友的配置。
 */
public enum ServiceFactory {
    INSTANCE;

    private final IPageConfigService mPageConfigService = new IPageConfigServiceImpl();
    private final ShortcutService mShortcutService = new ShortcutService();
    private final InvitingService mInvitingService = new InvitingService();

    public IPageConfigService getPageConfigService() {
        return mPageConfigService;
    }

    public ShortcutService getShortcutService() {
        return mShortcutService;
    }

    public InvitingService getInvitingService() {
        return mInvitingService;
    }
}
