/*
 * Wires a user-account component into the app framework: it configures two account SDK layers from
 * component and service settings, registers event handlers and a key-value data provider, and
 * routes component page URIs to account activities. getPage does most of the work: for the login
 * URI it decides between restoring an existing session, logging in again from a shared token,
 * skipping login in guest mode, or opening a login page. A next-page target captured there is kept
 * in a field until goToNextPage uses it or a cancel event clears it. The remaining public methods
 * are event handlers for third-party, token and switched-user logins, which report their outcome
 * by triggering further framework events.
 */
package com.nd.sdp.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.nd.android.smartcan.datacollection.DataCollection;
import com.nd.android.smartcan.ox.OXUCManager;
import com.nd.android.smartcan.vorg.VORGManager;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.uc.impl.SearchUserSortWeightImpl;
import com.nd.sdp.uc.ui.GlobalToast;
import com.nd.sdp.uc.ui.activity.AvatarHandlerActivity;
import com.nd.sdp.uc.ui.activity.UcChooseIdentityActivity;
import com.nd.sdp.uc.ui.activity.UcChooseUserActivity;
import com.nd.sdp.uc.ui.activity.UcCompleteInfoActivity;
import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.sdp.uc.ui.activity.UcModifyPasswordActivity;
import com.nd.sdp.uc.ui.activity.UcRegisterActivity;
import com.nd.sdp.uc.ui.activity.UcSettingAccountSecurityActivity;
import com.nd.sdp.uc.ui.activity.UcSettingActivity;
import com.nd.sdp.uc.ui.activity.UcThirdUsersActivity;
import com.nd.sdp.uc.ui.activity.UcUpdateMobileActivity;
import com.nd.sdp.uc.utils.EventAnalyzeUtil;
import com.nd.sdp.uc.utils.OnAfterLoginListener;
import com.nd.sdp.uc.utils.PreferencesConfig;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.sdp.uc.utils.UcJsInterface;
import com.nd.sdp.uc.utils.UcKvDataProvider;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.extend.OrgSyncService;
import com.nd.smartcan.accountclient.extend.PollingUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.businessInterface.ApfCommand;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.delegate.CustomSchemeURIUtil;
import com.nd.smartcan.appfactory.js.NetworkJsInterface;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.language.MapHelper;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.selfimageloader.CsSelfImageLoader;
import com.nd.uc.auth2.Auth2Manager;
import com.nd.uc.authentication.UCTokenManager;
import com.nd.uc.thirdLogin.ThirdLoginManager;
import com.nd.uc.ucsdkadapter.CurrentUser;
import com.nd.uc.ucsdkadapter.LoginCallback;
import com.nd.uc.ucsdkadapter.core.AccountException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two classes named UCManager are used throughout: the imported accountclient one, and the
 * ucsdkadapter one, which is always written with its full package name; isAuthSdk on the latter
 * picks which configuration path applies.
 */
public class UcComponent extends ComponentBase {
    private static final String TAG = "UcComponent";

    /**
     * Created in afterInit and released and set to null in onDestroy, so calling onDestroy twice
     * does nothing the second time.
     */
    private UcKvDataProvider dataProvider;
    /**
     * Next-page URI taken from the login page URI in getPage. It is merged into the login success
     * page by goToNextPage and cleared there and in doEventUcCancelLogin, so it applies to one
     * login only.
     */
    private String mNextPage;

    public UcComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onInit() {
        Log.i(TAG, "onInit begin");
        Log.i(TAG, "设置环境");
        // Switching to the auth SDK has to happen before setEnv, because setEnv chooses which base
        // URL key to read by asking isAuthSdk.
        if (getComponentConfigBean().getPropertyBool("open_new_version_sdk", false)) {
            Logger.d(TAG, "com.nd.smartcan.accountclient.UCManager.getInstance");
            UCManager.getInstance();
            Logger.d(TAG, "useAuthSdk");
            com.nd.uc.ucsdkadapter.UCManager.useAuthSdk();
        }
        setEnv();                   // 设置各服务的域名前缀
        // Org name, guest mode, VORG and OX settings are applied only on the older SDK path; the
        // auth SDK path only sets the sdp token flag below.
        if (!com.nd.uc.ucsdkadapter.UCManager.isAuthSdk()) {
            // 非新版 sdk 才可设置
            setOrgName();
            Logger.d(TAG, "set org name");
            setGuestMode();
            Logger.d(TAG, "set guest mode");

            // 设置 VORG
            String vOrg = getProperty("v_org", "");
            // An empty v_org skips VORG entirely, and the im_return_select_org event is not
            // registered either, so doImReturnSelectOrg is never hooked up in that case.
            if (!TextUtils.isEmpty(vOrg)) {
                VORGManager.getInstance().initVORGManager(vOrg);
                // The VORG base URL comes from the service config bean for this component id, not
                // from the component properties that v_org was read from.
                IConfigBean configBean = AppFactory.instance().getConfigManager().getServiceBean(getId());
                if (configBean != null) {
                    String vorgUcBaseUrl = configBean.getProperty("UCVORGBaseUrl", "");
                    Logger.d(TAG, "vorgUcBaseUrl=" + vorgUcBaseUrl);
                    if (!TextUtils.isEmpty(vorgUcBaseUrl)) {
                        VORGManager.getInstance().setBaseUrl(vorgUcBaseUrl);
                    }
                }
                // This step does not depend on a base URL being found, so VORG login is switched
                // on even when UCVORGBaseUrl is missing or empty.
                VORGManager.getInstance().setLoginOnVORG(true);
                AppFactory.instance().registerEvent(getContext(), "im_return_select_org", getId(), "doImReturnSelectOrg", true);
            }
            Logger.d(TAG, "init vorgsdk");
            boolean isIndia = getPropertyBool("is_india", false);
            // is_india turns on the OX manager and, if the service config has a non-empty
            // OXUCBaseUrl, points it at that URL.
            if (isIndia) {
                OXUCManager.getInstance().init();
                IConfigBean configBean = AppFactory.instance().getConfigManager().getServiceBean(getId());
                if (configBean != null) {
                    String oxUcBaseUrl = configBean.getProperty("OXUCBaseUrl", "");
                    Logger.d(TAG, "oxUcBaseUrl=" + oxUcBaseUrl);
                    if (!TextUtils.isEmpty(oxUcBaseUrl)) {
                        OXUCManager.getInstance().setBaseUrl(oxUcBaseUrl);
                    }
                }
            }
            Logger.d(TAG, "init OXSDK");
        } else {
            // 新版 sdk 仅设置是否使用 sdp token
            UCTokenManager.getInstance().setUseSdpToken(getComponentConfigBean().getPropertyBool("use_sdp_token", false));
        }
        Log.i(TAG, "onInit end");
    }

    // 设置环境
    private void setEnv() {
        Logger.d(TAG, "CsManager.initialize() start");
        // Initialized before any content URL is set, since CsManager.setContentBaseUrl and
        // setContentDownBaseUrl are called further down.
        CsManager.initialize();
        Logger.d(TAG, "CsManager.initialize() end");

        IConfigBean configBean = AppFactory.instance().getConfigManager().getServiceBean(this.getId());
        if (null != configBean) {
            // Example: with the auth SDK on, UCNewVersionBaseUrl is read and UCBaseUrl is ignored;
            // with it off, the reverse.
            String ucBaseUrl = configBean.getProperty(com.nd.uc.ucsdkadapter.UCManager.isAuthSdk() ? "UCNewVersionBaseUrl" : "UCBaseUrl", "");
            if (!TextUtils.isEmpty(ucBaseUrl)) {
                Logger.d(TAG, "ucBaseUrl=" + ucBaseUrl);
                com.nd.uc.ucsdkadapter.UCManager.getInstance().setBaseUrl(ucBaseUrl);
            }

            String csSessionUrl = configBean.getProperty("CSSessionUrl", "");
            Logger.d(TAG, "csSessionUrl=" + csSessionUrl);
            if (!TextUtils.isEmpty(csSessionUrl)) {
                com.nd.uc.ucsdkadapter.UCManager.getInstance().setCSSessionUrl(csSessionUrl);
            }

            String captchaUrl = configBean.getProperty("CaptchaBaseUrl", "");
            Logger.d(TAG, "captchaUrl=" + captchaUrl);
            if (!TextUtils.isEmpty(captchaUrl)) {
                com.nd.uc.ucsdkadapter.UCManager.getInstance().setCaptchaBaseUrl(captchaUrl);
            }

            String contentBaseUrl = configBean.getProperty("ContentBaseUrl", "");
            Logger.d(TAG, "contentBaseUrl=" + contentBaseUrl);
            if (!TextUtils.isEmpty(contentBaseUrl)) {
                // The same content base URL goes to both the adapter UCManager and CsManager.
                com.nd.uc.ucsdkadapter.UCManager.getInstance().setCSBaseUrl(contentBaseUrl);
                CsManager.setContentBaseUrl(contentBaseUrl);
            }

            String contentDownBaseUrl = configBean.getProperty("ContentDownBaseUrl", "");
            Logger.d(TAG, "contentDownBaseUrl=" + contentDownBaseUrl);
            if (!TextUtils.isEmpty(contentDownBaseUrl)) {
                CsManager.setContentDownBaseUrl(contentDownBaseUrl);
            }

            // auth2 也使用 captcha 地址
            String captchaBaseUrl = configBean.getProperty("CaptchaBaseUrl", "");
            Logger.d(TAG, "captchaBaseUrl=" + captchaBaseUrl);
            if (!TextUtils.isEmpty(captchaBaseUrl)) {
                UCManager.getInstance().setCaptchaBaseUrl(captchaBaseUrl);
                Auth2Manager.getInstance().setBaseUrl(captchaBaseUrl);
            }
        }
    }

    // 设置组件配置的机构名称
    private void setOrgName() {
        // A missing org property gives an empty string, and that empty name is still passed to
        // setOrgName.
        String org = getProperty("org", "");
        Logger.d(TAG, "getProperty PROPERTY_ORG");
        com.nd.uc.ucsdkadapter.UCManager.getInstance().setOrgName(org);
    }

    /**
     * Reads the component's own open_guest_mode property and defaults to false. getPage calls this
     * each time, so it reflects the current config rather than a stored value.
     */
    private boolean isGuestMode() {
        return getPropertyBool("open_guest_mode", false);
    }

    private void setGuestMode() {
        com.nd.uc.ucsdkadapter.UCManager.getInstance().setGuestMode(isGuestMode());
    }

    /**
     * Registers framework events for this component id. The fourth argument names the handler:
     * several match the public doEvent methods below, and the others match the methodName strings
     * tested in receiveEvent.
     */
    @Override
    public void afterInit() {
        Logger.d(TAG, "afterInit begin");
        AppFactory.instance().registerEvent(getContext(), "set_login_page", getId(), "set_login_page", true);
        Logger.d(TAG, "registerEvent EVENT_SET_LOGIN_PAGE");
        AppFactory.instance().registerEvent(getContext(), "thirdparty_login_finish", getId(), "thirdparty_login_finish", true);
        Logger.d(TAG, "registerEvent EVENT_THIRDPARTY_LOGIN_FINISH");
        AppFactory.instance().registerEvent(getContext(), "exchange_thirdparty_token_done", getId(), "exchange_thirdparty_token_done", true);
        Logger.d(TAG, "registerEvent EVENT_EXCHANGE_THIRDPARTY_TOKEN_DONE");
        // Unlike the other registrations, this one passes no trailing boolean flag.
        AppFactory.instance().registerEvent(getContext(), "uc_on_logout", getId(), "uc_on_logout");
        Logger.d(TAG, "registerEvent EVENT_UC_LOGOUT");
        AppFactory.instance().registerEvent(getContext(), "third_login_info", getId(), "third_login_info", true);
        Logger.d(TAG, "registerEvent EVENT_THIRD_LOGIN_INFO");
        AppFactory.instance().registerEvent(getContext(), "show_wechat_login_dialog", getId(), "show_wechat_login_dialog", true);
        Logger.d(TAG, "registerEvent EVENT_SHOW_WECHAT_LOGIN_DIALOG");
        AppFactory.instance().registerEvent(getContext(), "uc_start_page_login", getId(), "doEventUcStartPageLogin", true);
        Logger.d(TAG, "registerEvent EVENT_UC_START_PAGE_LOGIN");
        AppFactory.instance().registerEvent(getContext(), "uc_set_current_user", getId(), "doEventUcSetCurrentUser", true);
        Logger.d(TAG, "registerEvent EVENT_UC_SET_CURRENT_USER");
        AppFactory.instance().registerEvent(getContext(), "uc_cancel_login", getId(), "doEventUcCancelLogin", true);
        Logger.d(TAG, "registerEvent EVENT_UC_CANCEL_LOGIN");
        AppFactory.instance().registerEvent(getContext(), "uc_register_success_page_close", getId(), "doEventUcRegisterSuccessPageClose", true);
        Logger.d(TAG, "registerEvent EVENT_UC_REGISTER_SUCCESS_PAGE_CLOSE");
        AppFactory.instance().registerEvent(getContext(), "uc_token_login", getId(), "doEventUcTokenLogin", true);
        Logger.d(TAG, "registerEvent EVENT_UC_TOKEN_LOGIN");
        // The data provider is added only after all event registrations.
        addDataProvider();
        Logger.d(TAG, "addDataProvider");
        Logger.d(TAG, "afterInit end");
    }

    // 初始化图片加载并注册 JS 桥接对象
    @Override
    public void afterInitByAsyn() {
        super.afterInitByAsyn();
        Logger.d(TAG, "CsSelfImageLoader start");
        CsSelfImageLoader.getInstance().init(getContext());         // 这里是图片相关的
        Logger.d(TAG, "CsSelfImageLoader end");

        // component注册Native和H5交互的对象
        MapScriptable paramJsObject = new MapScriptable();
        paramJsObject.put("key_js_object", new UcJsInterface());
        paramJsObject.put("key_js_name", "sdp.uc");
        AppFactory.instance().triggerEvent(AppFactory.instance().getApplicationContext(), "event_register_appfactory_jsbridge", paramJsObject);

        // 注册网络状态给前端
        MapScriptable networkParam = new MapScriptable<>();
        networkParam.put("key_js_object", new NetworkJsInterface());
        networkParam.put("key_js_name", "sdp.network");
        AppFactory.instance().triggerEvent(AppFactory.instance().getApplicationContext(), "event_register_appfactory_jsbridge", networkParam);

        // 设置 AppId   接入验证码
        Auth2Manager.getInstance().setAppId(UcComponentUtils.getCaptchaAppId());

        // 设置用户搜索的排序规则（仅非新版 sdk）
        if (!com.nd.uc.ucsdkadapter.UCManager.isAuthSdk()
                && getComponentConfigBean().getPropertyBool("use_default_search_sort", false)) {
            UCManager.getInstance().setSearchUserSortWeight(new SearchUserSortWeightImpl());
        }

    }

    /**
     * Registers a key-value provider under the namespace com.nd.sdp.uc, with com.nd.sdp.uc.user as
     * its single filter entry.
     */
    private void addDataProvider() {
        List<String> filterList = new ArrayList<>();
        filterList.add("com.nd.sdp.uc.user");
        dataProvider = new UcKvDataProvider("com.nd.sdp.uc", filterList);

        AppFactory.instance().getDataCenter().addKvDataProvider(dataProvider);
    }

    /**
     * Releases the content manager and the data provider. The null check lets this run safely even
     * if afterInit never created the provider.
     */
    @Override
    public void onDestroy() {
        LogHandler.i(TAG, "----------------- onDestroy -----------------");
        CsManager.onDestroy();
        if (null != dataProvider) {
            dataProvider.onDestroy();
            dataProvider = null;
        }
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        Log.w("appPerformance", " begin UcComponent  goPage ");

        if (pageUri != null) {
            LogHandler.d(TAG, "goPage, pageUri=" + pageUri.getPageUrl());

            PageWrapper pageWrapper = getPage(context, pageUri);
            if (pageWrapper != null) {
                Intent intent = new Intent();
                intent.setClassName(context, pageWrapper.getClassName());
                // NEW_TASK is added because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (pageWrapper.getClassName().equals(AvatarHandlerActivity.class.getName())) {
                    // The avatar page gets its uid from the URI's page sequence, plus an optional
                    // cache parameter that is URL-decoded.
                    intent.putExtra("uid", pageUri.getPageSeq());
                    String cache = pageUri.getParamHaveURLDecoder("cache");

                    if (!TextUtils.isEmpty(cache)) {
                        intent.putExtra("cache", cache);
                    }

                    LogHandler.d(TAG, "uid = " + pageUri.getPageSeq());
                } else if (pageWrapper.getClassName().equals(UcModifyPasswordActivity.class.getName())) {
                    Map<String, String> param = pageUri.getParam();
                    if (param != null && param.size() > 0) {
                        // Boolean.valueOf is true only for the text "true" in any letter case; a
                        // missing key gives null and so false, and "1" is false too.
                        Boolean isInitPassword = Boolean.valueOf(param.get("is_initialization_password"));
                        intent.putExtra("is_initialization_password", isInitPassword);
                    }
                } else if (pageWrapper.getClassName().equals(UcCompleteInfoActivity.class.getName())) {
                    // The complete-info page always receives this marker extra. is_send_event is
                    // added only when the URI has parameters.
                    intent.putExtra("complete_info", "complete_info");
                    Map<String, String> param = pageUri.getParam();
                    if (param != null && param.size() > 0) {
                        Boolean isSendEvent = Boolean.valueOf(param.get("is_send_event"));
                        intent.putExtra("is_send_event", isSendEvent);
                    }
                }
                LogHandler.d(TAG, "startActivity " + intent.getClass().getName());
                context.startActivity(intent);
                Log.w("appPerformance", " end UcComponent  goPage ");

            }
        }

    }

    @Override
    public PageWrapper getPage(final Context context, PageUri pageUri) {
        // The local is final and null, so every branch that does not build its own wrapper returns
        // null.
        final PageWrapper pageWrapper = null;

        if (null != pageUri) {
            LogHandler.d(TAG, "getPage, pageUri=" + pageUri.getPageUrl());
            if (pageUri.getProtocol().equals("cmp")) {
                if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/login")) {
                    DataCollection.stopMethodTracing(context, "appFactoryPerformance", "app_life_timegopage_uc_begin", System.currentTimeMillis() + "");
                    LogHandler.d(TAG, "getPage, login");
                    // clearTask is true only when the URI's event parameter is uc_on_logout.
                    // receiveEvent opens login with exactly that parameter, so a login reached
                    // after logout clears the task stack (unless guest mode is on; see
                    // startLoginPage).
                    final boolean clearTask = TextUtils.equals(pageUri.getParamHaveURLDecoder("event"), "uc_on_logout");
                    mNextPage = CustomSchemeURIUtil.getNextPage(pageUri.getPageUrl());
                    // A session already exists. It is kept only when the stored org or VORG
                    // matches the configured one; otherwise the code falls through to logoutForce
                    // and then to the guest-mode check or the login page.
                    if (com.nd.uc.ucsdkadapter.UCManager.getInstance().getCurrentUser() != null) {     //获取当前登陆人信息，非空，直接执行登陆
                        Log.w("appPerformance", "  UcComponent  自动登录开始 ");
                        LogHandler.d(TAG, "already login");
                        String propOrgName = UcComponentUtils.getPropertyOrgName();
                        String propVOrgName = UcComponentUtils.getPropertyVOrgName();
                        Logger.d(TAG, " property organization :" + propOrgName);
                        Logger.d(TAG, " propVOrgName :" + propVOrgName);
                        // A configured VORG name takes precedence: the plain org name is compared
                        // only when no VORG name is configured.
                        if (!TextUtils.isEmpty(propVOrgName)) {
                            String userVOrgName = PreferencesConfig.getInstance(getContext()).getVOrgName();
                            Logger.d(TAG, "userVOrgName :" + userVOrgName);
                            // No VORG is stored locally. On the older SDK the user is set again in
                            // the background and the org names are saved. On the auth SDK nothing
                            // happens here and the session is dropped at logoutForce below.
                            if (TextUtils.isEmpty(userVOrgName)) {
                                if (!com.nd.uc.ucsdkadapter.UCManager.isAuthSdk()) {
                                    // 本地没有记录 vorg，重新设置当前用户（非新版 sdk）
                                    new AsyncTask<Void, Void, Void>() {
                                        {
                                            if (Boolean.FALSE) {
                                                System.out.println(Hack.class);
                                            }
                                        }

                                        @Override
                                        protected Void doInBackground(Void... params) {
                                            try {
                                                // Runs on the network executor because
                                                // setCurrentUser can block. If it fails, the session
                                                // is forced out and the login page opens with the
                                                // same clearTask value.
                                                com.nd.uc.ucsdkadapter.UCManager.getInstance().setCurrentUser(com.nd.uc.ucsdkadapter.UCManager.getInstance().getCurrentUserId());
                                                PreferencesConfig.getInstance(context).setOrgName(UcComponentUtils.getPropertyOrgName());
                                                PreferencesConfig.getInstance(context).setVOrgName(UcComponentUtils.getPropertyVOrgName());
                                                doAfterLogin(context);
                                            } catch (AccountException e) {
                                                Logger.e(TAG, "setCurrentUser:" + e.getMessage());
                                                com.nd.uc.ucsdkadapter.UCManager.getInstance().logoutForce();
                                                startLoginPage(context, clearTask);
                                            }
                                            return null;
                                        }
                                    }.executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
                                    // Returns right away while the task is still running;
                                    // navigation happens later from doAfterLogin or
                                    // startLoginPage.
                                    return pageWrapper;
                                }
                            } else if (StringUtils.equals(userVOrgName, propVOrgName)) {
                                Logger.d(TAG, "same organization, skip the login page");
                                doAfterLogin(context);
                                return pageWrapper;
                            }
                        } else {
                            String userOrgName = PreferencesConfig.getInstance(getContext()).getOrgName();
                            Logger.d(TAG, "user organization :" + userOrgName);
                            // Example: with no org property configured, any stored org is accepted
                            // and login is skipped; with org set to A and A stored, it is skipped
                            // too; with B stored, the user is logged out.
                            if (TextUtils.isEmpty(propOrgName) || StringUtils.equals(userOrgName, propOrgName)) {
                                Logger.d(TAG, "same organization, skip the login page");
                                doAfterLogin(context);
                                return pageWrapper;
                            }
                        }
                        com.nd.uc.ucsdkadapter.UCManager.getInstance().logoutForce();
                    } else if (PreferencesConfig.getInstance(context).isAutoLogin()
                            && !com.nd.uc.ucsdkadapter.UCManager.isAuthSdk()
                            && UCManager.getInstance().hadShareToken()) {
                        // 当前无登录用户，尝试使用共享 token 自动登录
                        new AsyncTask<Void, Void, Void>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            protected Void doInBackground(Void... params) {
                                try {
                                    // copyToken can throw ResourceException. In that case the
                                    // session is cleared and the normal login page is shown.
                                    UCManager.getInstance().copyToken();
                                    PreferencesConfig.getInstance(context).setOrgName(UcComponentUtils.getPropertyOrgName());
                                    PreferencesConfig.getInstance(context).setVOrgName(UcComponentUtils.getPropertyVOrgName());
                                    doAfterLogin(context);
                                } catch (ResourceException e) {
                                    Logger.e(TAG, "setCurrentUser:" + e.getMessage());
                                    com.nd.uc.ucsdkadapter.UCManager.getInstance().logoutForce();
                                    startLoginPage(context, clearTask);
                                }
                                return null;
                            }
                        }.executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
                        return pageWrapper;
                    }
                    // Reached after a forced logout or when no shortcut applied. Guest mode skips
                    // login only if the config enables it and the URI does not turn it off.
                    if (isGuestMode()) {
                        boolean isGuestMode = true;
                        Map<String, String> param = pageUri.getParam();
                        if (param != null && param.size() > 0 && param.containsKey("open_guest_mode")) {
                            // The URI can only narrow guest mode: open_guest_mode=false disables
                            // it for this request. A value such as "yes" also counts as false
                            // through Boolean.valueOf.
                            isGuestMode = Boolean.valueOf(param.get("open_guest_mode"));
                        }
                        if (isGuestMode) {
                            LogHandler.d(TAG, "guest mode, skip the login page");
                            goToNextPage(context);
                            return pageWrapper;
                        }
                    }
                    startLoginPage(context, clearTask);
                } else if ("cmp://com.nd.sdp.uc_component/logout".equals(pageUri.getPageUrl())) {        //登出
                    LogHandler.d(TAG, "getPage, logout");
                    // Logging out ends in a null return, so goPage opens no activity for this URI.
                    logout(context);

                    // Organization polling is stopped only when the incremental organization
                    // property is on.
                    if (getPropertyBool("use_increment_organization", false)) {
                        PollingUtils.stopPollingService(context, OrgSyncService.class);     //增量同步
                    }
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/avatar")) {        //头像
                    LogHandler.d(TAG, "getPage, avatar");
                    return new PageWrapper(AvatarHandlerActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/modify_password")) {      //密码
                    LogHandler.d(TAG, "getPage, modify password");
                    return new PageWrapper(UcModifyPasswordActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/choose_identity")) {    //选择身份
                    LogHandler.d(TAG, "getPage, choose identity");
                    return new PageWrapper(UcChooseIdentityActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/complete_info")) {       //完善信息
                    LogHandler.d(TAG, "getPage, complete info");
                    return new PageWrapper(UcCompleteInfoActivity.class.getName());
                } else if ("cmp://com.nd.sdp.uc_component/third_login_success".equals(pageUri.getPageUrl())) {    //第三方登录成功
                    LogHandler.d(TAG, "getPage, third login success");
                    // Third-party login finishes here: the stored login info is cleared and
                    // afterLogin is run with no listener, and no page wrapper is returned.
                    UcComponentUtils.setLoginInfo(null);
                    UcComponentUtils.afterLogin(context, null);
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/account_security")) {
                    LogHandler.d(TAG, "getPage, account security");
                    return new PageWrapper(UcSettingAccountSecurityActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/update_mobile")) {       //手机号
                    LogHandler.d(TAG, "getPage, update mobile");
                    return new PageWrapper(UcUpdateMobileActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/setting")) {             //设置
                    LogHandler.d(TAG, "getPage, setting");
                    return new PageWrapper(UcSettingActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/bind_third_user")) {
                    LogHandler.d(TAG, "getPage, bind_third_user");
                    return new PageWrapper(UcThirdUsersActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/register")) {           //注册
                    LogHandler.d(TAG, "getPage, register");
                    return new PageWrapper(UcRegisterActivity.class.getName());
                } else if (pageUri.getPageUrl().contains("cmp://com.nd.sdp.uc_component/switch_user")) {        //切换用户
                    LogHandler.d(TAG, "getPage, page_switch_user");
                    return new PageWrapper(UcChooseUserActivity.class.getName());
                }
            }
        }
        return pageWrapper;
    }

    /**
     * Finishes a login that was restored without a login screen. The listener moves on to the next
     * page only when the component's open_guest_mode is on; it reads that flag through the
     * framework's component lookup by id rather than through isGuestMode.
     */
    private void doAfterLogin(final Context context) {
        UcComponentUtils.afterLogin(context, new OnAfterLoginListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onAfterLogin(Context context) {
                boolean openGuestMode = AppFactory.instance().getComponent("com.nd.sdp.uc_component").getComponentConfigBean()
                        .getPropertyBool("open_guest_mode", false);
                if (openGuestMode) {
                    goToNextPage(context);
                }
            }
        });
    }

    @Deprecated
    public void logout(Context context) {
        com.nd.uc.ucsdkadapter.UCManager.getInstance().logoutForce();
        ExecutorsHelper.instance().getCommonExecutor().execute(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                try {
                    ThirdLoginManager.getInstance().logoutSync(getContext());
                } catch (Exception e) {
                    Logger.w(TAG, "ThirdLoginManager.getInstance().logoutSync:" + e.getMessage());
                }
            }
        });
        PreferencesConfig.getInstance(getContext()).setAutoLogin(false);
        GlobalToast.showToast(context, context.getString(R.string.uc_component_logout_success), Toast.LENGTH_SHORT);
        UcComponentUtils.sendLogoutEvent(getContext());
        UcComponentUtils.sentDataAnalyticsEvent(getContext(), "uc_logout", null);
    }

    @Override
    protected MapScriptable receiveEvent(Context context, String methodName, MapScriptable param) {
        // An instanceof check on null is already false, so the explicit null test adds nothing to
        // the result.
        boolean isContextActivity = (null != context && context instanceof Activity);
        boolean isParamNull = (null == param);
        LogHandler.i(TAG, "UC 组件 receiveEvent, methodName=" + methodName + " isContextActivity== " + isContextActivity + " isParamNull " + isParamNull);
        // changeAvatar runs only when an Activity context and a param map are supplied. A missing
        // uid becomes an empty string and then the id value is used, e.g. uid absent and id 123
        // gives wantUid "123".
        if("changeAvatar".equals(methodName) && isContextActivity && !isParamNull) {
            String uid = null == param.get("uid") ? "" : "" + param.get("uid");
            String id = "" + param.get("id");
            String wantUid = uid;
            if(TextUtils.isEmpty(wantUid)) {
                LogHandler.i(TAG, "receiveEvent, the uid is =" + uid);
                wantUid = id;
            }
            LogHandler.i(TAG, "receiveEvent, the wantUid is =" + wantUid);
            if (!TextUtils.isEmpty(wantUid)) {
                Intent intent = new Intent();
                intent.setClassName(context, AvatarHandlerActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uid", wantUid);
                context.startActivity(intent);
            }
        } else if ("thirdparty_login_finish".equalsIgnoreCase(methodName)) {
            if (param != null) {
                final Object oOpenId = param.get("open_id");
                final Object oAppId = param.get("app_id");
                final Object oSourcePlat = param.get("source_plat");
                final Object oThirdAccessToken = param.get("third_access_token");
                // All four values must be non-empty Strings. A wrong type or an empty value is
                // logged and no login is tried.
                if (!(oOpenId instanceof String) || TextUtils.isEmpty(oOpenId.toString())
                        || !(oAppId instanceof String) || TextUtils.isEmpty(oAppId.toString())
                        || !(oSourcePlat instanceof String) || TextUtils.isEmpty(oSourcePlat.toString())
                        || !(oThirdAccessToken instanceof String) || TextUtils.isEmpty(oThirdAccessToken.toString())) {
                    LogHandler.e(TAG, "参数类型异常或内容为空，无法获取业务方第三方登录信息");
                } else { // 使用业务方的第三方登录信息进行登录
                    String orgName = UcComponentUtils.getPropertyOrgName();
                    // If the org name is empty the VORG name is used; the node id falls back to -1
                    // when org_node_id is missing or cannot be parsed.
                    if (TextUtils.isEmpty(orgName)) {
                        orgName = UcComponentUtils.getPropertyVOrgName();
                    }
                    long nodeId = StringUtils.parseStringToLong(getComponentConfigBean().getProperty("org_node_id", ""), -1);

                    com.nd.uc.ucsdkadapter.UCManager.getInstance().loginThirdPlatform(orgName, nodeId, oOpenId.toString(),
                            oAppId.toString(), oSourcePlat.toString(), oThirdAccessToken.toString(), new LoginCallback() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public void onSuccess(CurrentUser currentUser) {
                                    LogHandler.i(TAG, "third login success");
                                    MapScriptable table = new MapScriptable();
                                    table.put("result", true);                      //第三方登录成功
                                    table.put("goPage", "cmp://com.nd.sdp.uc_component/third_login_success");
                                    // Each callback outcome triggers
                                    // exchange_thirdparty_token_done, which this component also
                                    // handles below. The success case carries the
                                    // third_login_success page URI, whose getPage branch finishes
                                    // the login.
                                    AppFactory.instance().triggerEvent(context, "exchange_thirdparty_token_done", table);
                                    EventAnalyzeUtil.sendLoginEvent(context, oSourcePlat.toString());
                                }

                                @Override
                                public void onCanceled() {
                                    LogHandler.i(TAG, "third login canceled");
                                    MapScriptable table = new MapScriptable();
                                    table.put("result", false);                         //第三方登录取消
                                    table.put("exception", "canceled");
                                    AppFactory.instance().triggerEvent(context, "exchange_thirdparty_token_done", table);
                                }

                                @Override
                                public void onFailed(AccountException e) {
                                    LogHandler.i(TAG, "third login failed");
                                    MapScriptable table = new MapScriptable();
                                    table.put("result", false);                         //第三方登录失败
                                    // On failure the exception text is built from the error info
                                    // and sent in the event table.
                                    table.put("exception", "ResourceException : " + e.getErrorInfo());
                                    AppFactory.instance().triggerEvent(context, "exchange_thirdparty_token_done", table);
                                }
                            });
                }
            } else {
                LogHandler.e(TAG, "thirdparty_login_finish param is null!!!");
            }
        } else if ("exchange_thirdparty_token_done".equalsIgnoreCase(methodName)) {
            // On a token-exchange result, afterLogin runs here only when the login page config
            // sets take_over_login_url_android and the result is true. String.valueOf turns a
            // missing result into "null", which reads as false.
            IConfigBean configBean = AppFactory.instance().getConfigManager().getPageConfigBean("cmp://com.nd.sdp.uc_component/login");
            if (configBean != null) {
                String takeOverLoginUrl = configBean.getProperty("take_over_login_url_android", "");
                if (!TextUtils.isEmpty(takeOverLoginUrl) && param != null) {
                    boolean result = Boolean.valueOf(String.valueOf(param.get("result")));
                    if (result) {
                        UcComponentUtils.afterLogin(context, null);
                    }
                }
            }
        } else if ("show_wechat_login_dialog".equalsIgnoreCase(methodName)) {
            // 发送本地广播，显示登陆中弹窗
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent("com.nd.sdp.uc.ui.activity.action.SHOW_UC_LOGIN_DIALOG");
            localBroadcastManager.sendBroadcast(intent);
            LogHandler.d(TAG, "send local broadcast to show login dialog");
        } else if ("uc_on_logout".equalsIgnoreCase(methodName)) {
            // Adds event=uc_on_logout so that getPage opens the login page with clearTask set to
            // true.
            AppFactory.instance().goPage(getContext(), "cmp://com.nd.sdp.uc_component/login?event=uc_on_logout");
        }
        // Every event, handled or not, is also passed to the base class, and its return value is
        // returned.
        return super.receiveEvent(context, methodName, param);
    }

    /**
     * Opens the configured login_uri page if there is one, otherwise the built-in login activity.
     * Both get the same two flags, as query parameters or as flag plus extra. Example: guest mode
     * on and force off gives no task clearing and guest_login_force false; guest mode off with
     * clearTask true gives clear_task=true and guest_login_force=true.
     */
    private static void startLoginPage(@NonNull Context context, boolean clearTask) {
        String thirdLoginPage = UcComponentUtils.getLoginPageConfig().getProperty("login_uri", "");
        // 仅非游客模式时清空任务栈
        boolean ct = !UcComponentUtils.isGuestMode() && clearTask;
        // Outside guest mode login is always treated as forced; in guest mode the stored force
        // flag decides.
        boolean guestLoginForce = !UcComponentUtils.isGuestMode() || UcComponentUtils.isGuestLoginForce();
        if (!TextUtils.isEmpty(thirdLoginPage)) {
            // 使用业务方配置的登录页面
            LogHandler.i(TAG, "跳转至业务方第三方登录页面, context = " + context + ", url = " + thirdLoginPage);
            Uri.Builder builder = Uri.parse(thirdLoginPage).buildUpon();
            builder.appendQueryParameter("clear_task", String.valueOf(ct));
            builder.appendQueryParameter("guest_login_force", String.valueOf(guestLoginForce));
            AppFactory.instance().goPage(context, builder.build().toString());
        } else {
            Intent intent = new Intent(context, UcLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TASK only has effect together with NEW_TASK, which is added just above.
            if (ct) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.putExtra("guest_login_force", guestLoginForce);
            context.startActivity(intent);
        }
    }

    /**
     * Goes to login_success_page from the login page config, or to the built-in default URI when
     * it is not set. A saved next page is merged into it with addNextPage and then cleared, so it
     * is used once.
     */
    public void goToNextPage(Context context) {
        String loginSuccessPage = UcComponentUtils.getLoginPageConfig().getProperty("login_success_page", "cmp://com.nd.smartcan.appfactory.demo.main_component/main?pageid=tab");
        DataCollection.stopMethodTracing(context, "appFactoryPerformance", "app_life_timegopage_uc_end", System.currentTimeMillis() + "");
        if (!TextUtils.isEmpty(mNextPage)) {
            // 存在指定的下一页
            loginSuccessPage = CustomSchemeURIUtil.addNextPage(mNextPage, loginSuccessPage);
            // 使用后清空
            mNextPage = null;
        }
        LogHandler.d(TAG, "登录成功, goPage 至下一页, login_success_page = " + loginSuccessPage);
        AppFactory.instance().goPage(context, loginSuccessPage);
    }

    /**
     * 选择组织后返回的事件，table 中的 org 为所选组织
     */
    public MapScriptable doImReturnSelectOrg(Context context, MapScriptable table) {
        Logger.d(TAG, "start doImReturnSelectOrg, table=" + table);
        try {
            Organization org = (Organization) table.get("org");
            String orgFullName = getOrgFullName(org);
            // The chosen names go both to a local broadcast for a login screen that is open and to
            // static fields on UcLoginActivity for one that opens later.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent("com.nd.sdp.uc.ui.activity.action.IM_RETURN_SELECT_ORG");
            intent.putExtra("org_name", org.getOrgName());
            intent.putExtra("org_full_name", orgFullName);
            localBroadcastManager.sendBroadcast(intent);
            UcLoginActivity.setChooseOrgName(org.getOrgName());
            UcLoginActivity.setChooseOrgFullName(orgFullName);
        } catch (Exception e) {
            Logger.e(TAG, "doImReturnSelectOrg:" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns org_full_name from the organization's additional properties, falling back to its
     * exinfo map; it returns an empty string for a null organization or when neither map has the
     * key.
     */
    private static String getOrgFullName(Organization organization) {
        String orgName;
        if (organization == null) {
            orgName = "";
        } else {
            orgName = MapHelper.getStringValueByKey(organization.getAdditionalProperties(), "org_full_name", "");
            if (TextUtils.isEmpty(orgName)) {
                orgName = MapHelper.getStringValueByKey(organization.getOrgExinfo(), "org_full_name", "");
            }
        }
        return orgName;
    }

    /**
     * 决定 登陆框状态
     */
    public MapScriptable doEventUcStartPageLogin(Context context, MapScriptable table) {
        Logger.d(TAG, "start doEventUcStartPageLogin, table=" + table);
        try {
            int type = 0;
            ApfCommand apfCommand = null;
            boolean guestLoginForce = false;
            if (table != null) {
                Object oType = table.get("type");
                if (null != oType) {
                    // A type that is not a number throws NumberFormatException, which the catch
                    // below logs, and no page is opened.
                    type = Integer.parseInt(oType.toString());
                }

                Object oCmd = table.get("key_command");
                // instanceof is already false for null, so the command stays null unless an
                // ApfCommand was passed.
                if (null != oCmd && oCmd instanceof ApfCommand) {
                    apfCommand = (ApfCommand) oCmd;
                }
                Object oGuestLoginForce = table.get("guest_login_force");
                if (null != oGuestLoginForce && oGuestLoginForce instanceof Boolean) {
                    guestLoginForce = (Boolean) oGuestLoginForce;
                }
            }
            // type 为 1 时仅在游客模式下处理
            if (type == 1) {
                if (!isGuestMode()) {
                    return null;
                }

                // 是否有引导登陆页面
                boolean openGuideLogin = UcComponentUtils.getLoginPageConfig().getPropertyBool("open_guide_login", false);
                // The guide page receives two commands. The login one triggers this same event
                // again with type 0, so that second pass skips the guide and reaches
                // startLoginPage. The register one stores the success command and opens
                // registration directly.
                if (openGuideLogin) {
                    MapScriptable mapScriptable = new MapScriptable();
                    // Copied into final locals so the anonymous commands below can capture them.
                    final ApfCommand finalApfCommand = apfCommand;
                    final boolean finalGuestLoginForce = guestLoginForce;
                    ApfCommand guideLoginCommand = new ApfCommand() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public Boolean execute() throws Exception {
                            MapScriptable mapScriptable = new MapScriptable();
                            mapScriptable.put("key_command", finalApfCommand);
                            mapScriptable.put("type", 0);
                            UcComponentUtils.setGuestLoginForce(finalGuestLoginForce);
                            AppFactory.instance().triggerEvent(context, "uc_start_page_login", mapScriptable);
                            return null;
                        }
                    };
                    ApfCommand registerCommand = new ApfCommand() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public Boolean execute() throws Exception {
                            UcComponentUtils.addLoginSuccessCommand(finalApfCommand);
                            UcComponentUtils.setGuestLoginForce(finalGuestLoginForce);
                            Intent intent = new Intent(context, UcRegisterActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return null;
                        }
                    };
                    mapScriptable.put("key_command", guideLoginCommand);
                    mapScriptable.put("key_command_register", registerCommand);
                    AppFactory.instance().triggerEvent(context, "uc_start_guide_login_page", mapScriptable);
                    return null;
                }
            }
            UcComponentUtils.addLoginSuccessCommand(apfCommand);
            UcComponentUtils.setGuestLoginForce(guestLoginForce);
            // Passes clearTask false, so a login started from an event never clears the task
            // stack.
            startLoginPage(context, false);
        } catch (Exception e) {
            Logger.e(TAG, "doEventUcStartPageLogin:" + e.getMessage());
        }
        return null;
    }

    /**
     * 业务方自定义的设置账号登陆（切换用户）
     * 不涉及UI问题
     */
    public MapScriptable doEventUcSetCurrentUser(final Context context, MapScriptable table) {
        Logger.d(TAG, "start doEventUcSetCurrentUser, table=" + table);
        String sUid = String.valueOf(table.get("uid"));
        Logger.d(TAG, "uid=" + sUid);
        final long uid = StringUtils.parseStringToLong(sUid, 0);
        if (uid >= 1) {
            new AsyncTask<Void, Void, Void>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        com.nd.uc.ucsdkadapter.UCManager.getInstance().setCurrentUser(uid);
                        // After a successful switch, a logout event for the previous user is sent
                        // first, then the result event, then the login event. A failure sends only
                        // a false result.
                        UcComponentUtils.sendLogoutEvent(context, true);
                        UcComponentUtils.sendSetCurrentUserResultEvent(context, true);
                        UcComponentUtils.sendLoginEvent(context);
                    } catch (AccountException e) {
                        Logger.e(TAG, "doEventUcSetCurrentUser:" + e.getMessage());
                        UcComponentUtils.sendSetCurrentUserResultEvent(context, false);
                    }
                    return null;
                }
            }.executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
        }
        Logger.d(TAG, "end doEventUcSetCurrentUser");
        return null;
    }

    /**
     * 取消登录时触发，清除登录成功后的命令与下一页
     */
    public MapScriptable doEventUcCancelLogin(Context context, MapScriptable table) {
        Logger.d(TAG, "start doEventUcCancelLogin, table=" + table);
        UcComponentUtils.clearLoginSuccessCommand();
        UcComponentUtils.setGuestLoginForce(false);
        mNextPage = null;       // 清空指定的下一页
        return null;
    }

    public MapScriptable doEventUcRegisterSuccessPageClose(Context context, MapScriptable table) {
        Logger.d(TAG, "start doEventUcRegisterSuccessPageClose, table=" + table);

        // Closing the registration success page finishes the login through afterLogin with no
        // listener.
        UcComponentUtils.afterLogin(context, null);

        return null;
    }

    /**
     * Logs in with the table's token. String.valueOf turns a missing token into the text "null",
     * which is not empty.
     */
    public MapScriptable doEventUcTokenLogin(final Context context, MapScriptable table) {
        Logger.i(TAG, "start doEventUcTokenLogin");
        String loginToken = String.valueOf(table.get("token"));
        Logger.d(TAG, "token is empty: " + TextUtils.isEmpty(loginToken));
        // The uid is captured before the login so the callback can tell whether the user changed.
        final long uid = com.nd.uc.ucsdkadapter.UCManager.getInstance().getCurrentUserId();
        com.nd.uc.ucsdkadapter.UCManager.getInstance().tokenLogin(loginToken, new LoginCallback() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSuccess(CurrentUser currentUser) {
                // Example: previous uid 5 and new uid 7 sends a logout event and then a true
                // result. Previous 0 and new 7 sends a true result and then a login event. If the
                // uid is the same, only the result is sent.
                if (uid > 0 && uid != currentUser.getUserId()) {
                    UcComponentUtils.sendLogoutEvent(context, true);
                }
                UcComponentUtils.sendTokenLoginResultEvent(context, true);
                if (uid == 0 && 0 != currentUser.getUserId()) {
                    UcComponentUtils.sendLoginEvent(context);
                }
            }

            @Override
            public void onCanceled() {
                // A cancel and a failure both report a false result and leave the earlier session
                // unchanged on this side.
                UcComponentUtils.sendTokenLoginResultEvent(context, false);
            }

            @Override
            public void onFailed(AccountException e) {
                UcComponentUtils.sendTokenLoginResultEvent(context, false);
            }
        });
        Logger.i(TAG, "end doEventUcTokenLogin");
        return null;
    }
}
