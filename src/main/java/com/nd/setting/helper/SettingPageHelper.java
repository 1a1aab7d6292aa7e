/*
 * Builds and serves the settings pages as a shared enum singleton. init must run first: it stores
 * the application context, the page config service and the ComponentConfig, then builds five
 * built-in pages whose entries depend on the config flags. getSettingPage sends root requests to
 * the service when the network is up and the user is not a guest, and falls back to the built-in
 * root. The root result is kept in mRootCachePage, which preferCache requests reuse. Child pages
 * with one of four internal names come from the built-ins; any other name is fetched from the
 * service.
 */
package com.nd.setting.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nd.setting.guide.ComponentConfig;
import com.nd.setting.guide.ComponentPageFactory;
import com.nd.setting.guide.SettingComponentConfig;
import com.nd.setting.helper.utils.Utils;
import com.nd.setting.models.bean.SettingCategory;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.setting.models.bean.SettingPage;
import com.nd.setting.models.bean.SettingPageIdentifier;
import com.nd.setting.models.services.IPageConfigService;
import com.nd.setting.models.services.ServiceFactory;
import com.nd.smartcan.appfactory.AppFactory;
import com.sdp.nd.social.settingui.R;

public enum SettingPageHelper {
    /**
     * The single instance holds all page state, so every caller shares the same cache and built-in
     * pages.
     */
    INSTANCE;

    // cache container
    private SettingPage mRootCachePage;

    public final static String DEFAULT_ROLE = "default";

    private Context mContext;
    private IPageConfigService mService;
    private ComponentConfig mConfig;

    private SettingPage mBuildInRootPage;
    private SettingPage mBuildInGeneralSettingsPage;
    private SettingPage mBuildInAccountSecurityPage;
    private SettingPage mBuildInAppManagementPage;
    private SettingPage mBuildInFeedbackPage;

    public void init(ComponentConfig compConfig) {
        // Clearing the cache stops a page built under an earlier config from being served after
        // re-init.
        mRootCachePage = null;
        mContext = AppFactory.instance().getApplicationContext();
        mService = ServiceFactory.INSTANCE.getPageConfigService();
        mConfig = compConfig;
        // Must run after mConfig is set, because every builder reads its flags.
        createBuildInPage(mContext);
    }

    /**
     * 创建内置的5个页面(根页面/常用设置/账户安全/应用管理/帮助与反馈)
     * @param context context
     */
    private void createBuildInPage(Context context) {
        createBuildInRootPage(context);
        createBuildInGeneralSettingsPage(context);
        createBuildInAccountSecurityPage(context);
        createBuildInAppManagementPage(context);
        createBuildInFeedbackPage(context);
    }

    /**
     * 创建内置的根页面
     * @param context ctx
     */
    private void createBuildInRootPage(Context context) {
        mBuildInRootPage = new SettingPage();

        // The account security entry appears only if at least one of the three flags that fill
        // that subpage is set, so the entry never opens an empty page.
        if (mConfig.isShowBindMobile() || mConfig.isShowChangePassword() || mConfig.isShowHomePage()) {
            mBuildInRootPage.addEmptyCategory().addItem(
                    SettingCategoryItem.createSubPageItem(
                            context.getString(R.string.setting_page_account_security),
                            "cmp://com.nd.social.appsetting/account_security"));
        }

        // Likewise, general settings appear only when the language or shortcut item would be on
        // that subpage.
        if (mConfig.isShowLanguage() || mConfig.isShowShortcut()) {
            mBuildInRootPage.addEmptyCategory().addItem(
                    SettingCategoryItem.createSubPageItem(
                            context.getString(R.string.setting_common_settings),
                            "cmp://com.nd.social.appsetting/general_settings"));
        }

        // The update check always starts a new category; the version history, about, invite, clear
        // cache and extra items that follow join the same category through lastCategory.
        mBuildInRootPage.addEmptyCategory().addItem(
                SettingCategoryItem.createEventItem(context.getString(R.string.setting_helpupdate),
                        "handler_app_update_event",
                        "com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME"));
        mBuildInRootPage.lastCategory().addItem(
                SettingCategoryItem.createRedirectionItem(
                        context.getString(R.string.setting_version_resume),
                        "cmp://com.nd.social.appsetting/historyVersion"));

        if (mConfig.isShowAboutUs()) {
            // Empty about text configured in the component falls back to the default resource
            // label.
            String aboutText = mConfig.getAboutUsText();
            if (TextUtils.isEmpty(aboutText)) {
                aboutText = context.getString(R.string.setting_about_software);
            }
            mBuildInRootPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            aboutText,
                            "cmp://com.nd.social.appsetting/aboutUs"));
        }

        if (mConfig.isShowInvitingFriends()) {
            mBuildInRootPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_inviting_friends),
                            "cmp://com.nd.social.appsetting/invitingFriends"));
        }

        // This flag is read from the static SettingComponentConfig rather than from mConfig.
        if (SettingComponentConfig.isShowClearCache()) {
            mBuildInRootPage.lastCategory().addItem(
                    SettingCategoryItem.createEventItem(
                            context.getString(R.string.setting_clear_cache),
                            "event_appsettting_get_cache_info",
                            "com.nd.social.appsetting.EVENT_GET_CACHE_SIZE"));
        }

        for (SettingCategoryItem item : mConfig.getExtraAppSettingItems()) {
            mBuildInRootPage.lastCategory().addItem(item);
        }

        // The titled "more" category is created only when at least one entry will go into it, so
        // no section appears with a title but no items.
        if (mConfig.isShowTabConfig() || mConfig.isShowFeedback() || mConfig.isShowUploadLog() || !mConfig.getExtraMoreItems().isEmpty()) {
            mBuildInRootPage.addCategory(new SettingCategory(context.getString(R.string.setting_more)));

            if (mConfig.isShowTabConfig()) {
                mBuildInRootPage.lastCategory().addItem(
                        SettingCategoryItem.createSubPageItem(context.getString(R.string.setting_page_app_management),
                                "cmp://com.nd.social.appsetting/app_management"));
            }

            // The help and feedback page holds the feedback and upload log items, so either flag
            // is enough to link to it.
            if (mConfig.isShowFeedback() || mConfig.isShowUploadLog()) {
                mBuildInRootPage.lastCategory().addItem(
                        SettingCategoryItem.createRedirectionItem(
                                context.getString(R.string.setting_feedback),
                                "cmp://com.nd.social.appsetting/help_feedback"));
            }

            for (SettingCategoryItem item : mConfig.getExtraMoreItems()) {
                mBuildInRootPage.lastCategory().addItem(item);
            }
        }

        mBuildInRootPage.addEmptyCategory();
    }

    /**
     * 创建内置的常用设置页面
     * @param context ctx
     */
    private void createBuildInGeneralSettingsPage(Context context) {
        mBuildInGeneralSettingsPage = new SettingPage();

        if (mConfig.isShowLanguage()) {
            // addCategory returns the new category, so the language item opens the page's first
            // category.
            mBuildInGeneralSettingsPage.addCategory(new SettingCategory()).addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_select_language),
                            "cmp://com.nd.social.appsetting/changeLanguage"));
        }

        if (mConfig.isShowShortcut()) {
            mBuildInGeneralSettingsPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_shortcut),
                            "cmp://com.nd.social.appsetting/shortcuts"));
        }
    }

    /**
     * 创建内置的账户安全页面
     * @param context ctx
     */
    private void createBuildInAccountSecurityPage(Context context) {
        mBuildInAccountSecurityPage = new SettingPage();

        if (mConfig.isShowHomePage()) {
            mBuildInAccountSecurityPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_my_homepage),
                            "cmp://com.nd.social.weibo/weiboHomePage"));
        }

        if (mConfig.isShowBindMobile()) {
            mBuildInAccountSecurityPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_bind_mobile),
                            "cmp://com.nd.sdp.uc_component/update_mobile"));
        }

        if (mConfig.isShowChangePassword()) {
            mBuildInAccountSecurityPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_change_password),
                            "cmp://com.nd.sdp.uc_component/modify_password"));
        }
    }

    /**
     * 创建内置的应用管理页面
     * @param context ctx
     */
    private void createBuildInAppManagementPage(Context context) {
        mBuildInAppManagementPage = new SettingPage();

        // Tab design is the only item this page can hold, so the page is empty when the flag is
        // off.
        if (mConfig.isShowTabConfig()) {
            mBuildInAppManagementPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_tab_design),
                            ComponentPageFactory.CMP_URL_TAB_DESIGN));
        }
    }

    /**
     * 创建内置的帮助与反馈页面
     * @param context ctx
     */
    private void createBuildInFeedbackPage(Context context) {
        mBuildInFeedbackPage = new SettingPage();

        if (mConfig.isShowFeedback()) {
            mBuildInFeedbackPage.lastCategory().addItem(
                    SettingCategoryItem.createRedirectionItem(
                            context.getString(R.string.setting_advices_and_feedback),
                            "cmp://com.nd.oa.user_feedback/user_feedback"));
        }

        if (mConfig.isShowUploadLog()) {
            mBuildInFeedbackPage.lastCategory().addItem(
                    SettingCategoryItem.createEventItem(
                            context.getString(R.string.setting_upLoad_Log),
                            "com.nd.social.appsetting.EVENT_UPLOAD_LOG"));
        }
    }

    /**
     * 获取SettingPage
     * @param identifier PageIdentifier
     * @return SettingPage
     * @throws Exception 抛出异常
     */
    public SettingPage getSettingPage(SettingPageIdentifier identifier) throws Exception {
        // Without preferCache the root page is always resolved again, which may hit the network.
        return getSettingPage(identifier, false);
    }

    /**
     * 获取SettingPage
     * @param identifier PageIdentifier
     * @param preferCache boolean
     * @return SettingPage
     * @throws Exception 抛出异常
     */
    public SettingPage getSettingPage(SettingPageIdentifier identifier, boolean preferCache) throws Exception {
        // A preferCache root request does no network work: it returns the cached page, or the
        // built-in root if nothing has been cached yet.
        if (preferCache && isRootPage(identifier)) {
            if (mRootCachePage == null) {
                mRootCachePage = getRootSettingPageBuildIn();
            }
            return mRootCachePage;
        }
        // A null identifier counts as the root page, so it takes the root path.
        if (isRootPage(identifier)) {
            return getRootSettingPage(identifier);
        } else {
            return getChildSettingPage(identifier);
        }
    }

    /**
     * 获取根页面配置
     * @param identifier PageIdentifier
     * @return SettingPage
     */
    private SettingPage getRootSettingPage(SettingPageIdentifier identifier) {
        // The context is fetched again if init has not set it.
        if (mContext == null) {
            mContext = AppFactory.instance().getApplicationContext();
        }

        // Offline or guest users get the built-in root without calling the service.
        if (!Utils.isNetworkAvailable(mContext) || GlobalHelper.INSTANCE.isGuest()) {
            mRootCachePage = getRootSettingPageBuildIn();
            return mRootCachePage;
        }

        try {
            SettingPage page = mService.fetchSettingPage(
                    GlobalHelper.INSTANCE.getUid(),
                    identifier,
                    true);
            // A null page or a thrown exception both fall through to the built-in root, and the
            // cache is updated in every case.
            if (page != null) {
                mRootCachePage = page;
                return mRootCachePage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRootCachePage = getRootSettingPageBuildIn();
        return mRootCachePage;
    }

    /**
     * 获取内置根页面配置
     * @return SettingPage
     */
    private SettingPage getRootSettingPageBuildIn() {
        return mBuildInRootPage;
    }

    /**
     * 获取二级页面页面配置
     * @param identifier PageIdentifier
     * @return SettingPage
     * @throws Exception 抛出异常
     */
    private SettingPage getChildSettingPage(SettingPageIdentifier identifier) throws Exception {
        // Only non-root identifiers reach here, so isBuildIn chooses between the four internal
        // pages and the service.
        if (isBuildIn(identifier)) {
            return getChildSettingPageBuildIn(identifier);
        } else {
            // Non-built-in pages have no fallback; a service exception goes to the caller of
            // getSettingPage.
            return mService.fetchSettingPage(
                    GlobalHelper.INSTANCE.getUid(),
                    identifier,
            true);
        }
    }

    /**
     * 获取内置二级页面配置
     * @param identifier PageIdentifier
     * @return SettingPage
     */
    private SettingPage getChildSettingPageBuildIn(SettingPageIdentifier identifier) {
        // The names must match the cases in isBuildIn; an unmatched name returns null.
        if ("com.nd.social.appsetting.PAGE_NAME_INTERNAL_GENERAL_SETTINGS".equals(identifier.getName())) {
            return mBuildInGeneralSettingsPage;
        } else if ("com.nd.social.appsetting.PAGE_NAME_INTERNAL_ACCOUNT_SECURITY".equals(identifier.getName())) {
            return mBuildInAccountSecurityPage;
        } else if ("com.nd.social.appsetting.PAGE_NAME_INTERNAL_APP_MANAGEMENT".equals(identifier.getName())) {
            return mBuildInAppManagementPage;
        } else if ("com.nd.social.appsetting.PAGE_NAME_INTERNAL_HELP_AND_FEEDBACK".equals(identifier.getName())) {
            return mBuildInFeedbackPage;
        }
        return null;
    }

    /**
     * 判断一个页面是否是根页面
     * @param identifier PageIdentifier
     * @return boolean
     */
    private boolean isRootPage(SettingPageIdentifier identifier) {
        // A null identifier counts as root, unlike isBuildIn, which reads the identifier directly.
        return (identifier == null || identifier.isRootPage());
    }

    /**
     * 判断一个页面是否是内置页面
     * @param identifier PageIdentifier
     * @return boolean
     */
    public boolean isBuildIn(SettingPageIdentifier identifier) {
        if (identifier.isRootPage()) {
            return true;
        }

        // Example: an identifier named
        // "com.nd.social.appsetting.PAGE_NAME_INTERNAL_APP_MANAGEMENT" returns true and is served
        // from mBuildInAppManagementPage.
        switch (identifier.getName()) {
            case "com.nd.social.appsetting.PAGE_NAME_INTERNAL_GENERAL_SETTINGS":
            case "com.nd.social.appsetting.PAGE_NAME_INTERNAL_ACCOUNT_SECURITY":
            case "com.nd.social.appsetting.PAGE_NAME_INTERNAL_APP_MANAGEMENT":
            case "com.nd.social.appsetting.PAGE_NAME_INTERNAL_HELP_AND_FEEDBACK":
                return true;
            default:
                return false;
        }
    }
}
