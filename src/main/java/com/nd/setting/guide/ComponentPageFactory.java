/*
 * Maps page names of this component's cmp URLs to activity class names and starts them. getPage
 * only resolves a name into a PageWrapper. goPage hands other plugin ids to AppFactory, ignores
 * unknown names, and for the four internal sub-pages passes a SettingPageIdentifier so the shared
 * SettingActivity knows which page to show. start puts the identifier and title into the intent
 * extras under the two INTENT_KEY constants.
 */
package com.nd.setting.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.setting.models.bean.SettingPageIdentifier;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 设置组件的页面 cmp://com.nd.social.appsetting/&lt;页面&gt; 对应的页面类；其他地址交给应用工厂。
 */
public enum ComponentPageFactory {
    INSTANCE;

    public static final String COMPONENT_ID = "com.nd.social.appsetting";
    public static final String CMP_URL_TAB_DESIGN = "cmp://com.nd.smartcan.appfactory.demo.main_component/set_tab";
    public static final String INTENT_KEY_PAGE_IDENTIFIER = "SETTING.INTENT_KEY_PAGE_IDENTIFIER";
    public static final String INTENT_KEY_TITLE = "SETTING.INTENT_KEY_TITLE";

    private static final String PKG = "com.nd.setting.module.";
    private static final String SETTING_ACTIVITY = PKG + "setting.view.SettingActivity";

    /**
     * @return 页面名对应的页面类名，没有时为 null
     */
    private String getClassName(String pageName) {
        // appsetting and the four internal names (account_security, general_settings,
        // app_management, help_feedback) all open the same settings activity; every other known
        // name maps to its own class.
        if ("appsetting".equals(pageName) || getInternalPageName(pageName) != null) {
            return SETTING_ACTIVITY;
        } else if ("historyVersion".equals(pageName)) {
            return PKG + "versionhistory.VersionResumeActivity";
        } else if ("aboutUs".equals(pageName)) {
            return PKG + "about.SettingAboutActivity";
        } else if ("invitingFriends".equals(pageName)) {
            return PKG + "invitefriend.InvitingFriendsActivity";
        } else if ("changeLanguage".equals(pageName)) {
            return PKG + "lanuage.view.LanguageActivity";
        } else if ("shortcuts".equals(pageName)) {
            return PKG + "shortcut.view.ShortcutListActivity";
        } else if ("upload_log".equals(pageName)) {
            return PKG + "log.view.UploadLogActivity";
        }
        return null;
    }

    /**
     * @return 内置子设置页的页面名
     */
    private String getInternalPageName(String pageName) {
        if ("account_security".equals(pageName)) {
            return "com.nd.social.appsetting.PAGE_NAME_INTERNAL_ACCOUNT_SECURITY";
        } else if ("general_settings".equals(pageName)) {
            return "com.nd.social.appsetting.PAGE_NAME_INTERNAL_GENERAL_SETTINGS";
        } else if ("app_management".equals(pageName)) {
            return "com.nd.social.appsetting.PAGE_NAME_INTERNAL_APP_MANAGEMENT";
        } else if ("help_feedback".equals(pageName)) {
            return "com.nd.social.appsetting.PAGE_NAME_INTERNAL_HELP_AND_FEEDBACK";
        }
        return null;
    }

    /**
     * Null for names getClassName does not know.
     */
    public PageWrapper getPage(PageUri pageUri) {
        String className = getClassName(pageUri.getPageName());
        return className == null ? null : new PageWrapper(className, pageUri);
    }

    /**
     * 打开设置页面 url（可带参数 title）；不是设置组件的页面交给应用工厂。
     */
    public void goPage(Context context, String url) {
        PageUri pageUri = new PageUri(url);
        // A URL with plugin id com.nd.social.appsetting and page aboutUs stays here; any other
        // plugin id is passed to the app factory unchanged.
        if (!COMPONENT_ID.equals(pageUri.getPluginId())) {
            AppFactory.instance().goPage(context, url);
            return;
        }
        String className = getClassName(pageUri.getPageName());
        // Unknown page names of this component are silently ignored.
        if (className == null) {
            return;
        }
        // general_settings yields an internal identifier, so SettingActivity opens that sub-page;
        // appsetting yields null and opens the top level.
        String internalPage = getInternalPageName(pageUri.getPageName());
        // The optional title query parameter is URL-decoded before it is passed on.
        start(context, className, internalPage == null ? null : new SettingPageIdentifier(internalPage),
                pageUri.getParamHaveURLDecoder("title"));
    }

    /**
     * 打开设置页 identifier，标题 title（可为 null）
     */
    public void goSettingPage(Context context, SettingPageIdentifier identifier, String title) {
        // Always opens the settings activity and skips the URL lookup.
        start(context, SETTING_ACTIVITY, identifier, title);
    }

    private void start(Context context, String className, SettingPageIdentifier identifier, String title) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        // Extras are added only when present, so the receiver sees a missing key rather than a
        // null value.
        if (identifier != null) {
            intent.putExtra(INTENT_KEY_PAGE_IDENTIFIER, identifier);
        }
        if (title != null) {
            intent.putExtra(INTENT_KEY_TITLE, title);
        }
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
