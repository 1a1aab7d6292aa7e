/*
 * Shared helpers for the UC component: reading its configured properties, running post-login
 * steps, and raising AppFactory events for login, logout, token and analytics results. afterLogin
 * is the central path. It saves the org settings, enables auto-login, raises the login event,
 * drains and runs the queued login-success commands, clears the guest-force flag and, outside
 * guest mode, opens the next page. The command queue and the guest flag are static state shared by
 * addLoginSuccessCommand, setGuestLoginForce and afterLogin.
 */
package com.nd.sdp.uc.utils;

import android.content.Context;

import com.nd.sdp.uc.UcComponent;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.ConfigBean;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.businessInterface.ApfCommand;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * UC 组件的登录后续处理、配置读取与事件发送。
 */
public final class UcComponentUtils {

    private static final String TAG = "UcComponentUtils";
    public static final String COMPONENT_ID = "com.nd.sdp.uc_component";
    public static final String LOGIN_PAGE = "cmp://com.nd.sdp.uc_component/login";

    /**
     * Commands waiting for the next successful login, guarded by synchronizing on the list itself.
     */
    private static final List<ApfCommand> sLoginSuccessCommands = new ArrayList<ApfCommand>();
    private static boolean sGuestLoginForce;
    private static Object sLoginInfo;

    private UcComponentUtils() {
    }

    private static ComponentBase component() {
        return AppFactory.instance().getComponent(COMPONENT_ID);
    }

    /**
     * Returns an empty string both when the component is not registered and when the key is
     * absent, so callers cannot tell the two apart.
     */
    private static String property(String key) {
        ComponentBase component = component();
        return component == null ? "" : component.getProperty(key, "");
    }

    /**
     * 登录成功后：记下登录的机构、打开自动登录、发出登录事件、执行等待登录的命令；
     * 非游客模式时打开登录后的页面，然后回调 listener。
     */
    public static void afterLogin(Context context, OnAfterLoginListener listener) {
        // Records the org names configured on the component at the moment of login.
        PreferencesConfig.getInstance(context).setOrgName(getPropertyOrgName());
        PreferencesConfig.getInstance(context).setVOrgName(getPropertyVOrgName());
        PreferencesConfig.getInstance(context).setAutoLogin(true);
        sendLoginEvent(context);
        List<ApfCommand> commands;
        // The queue is copied and cleared under the lock, then run outside it. A command that
        // queues another does not change the list being iterated, and that new command waits for
        // the next login.
        synchronized (sLoginSuccessCommands) {
            commands = new ArrayList<ApfCommand>(sLoginSuccessCommands);
            sLoginSuccessCommands.clear();
        }
        for (ApfCommand command : commands) {
            try {
                command.execute();
            } catch (Exception e) {
                Logger.w(TAG, "login success command: " + e.getMessage());
            }
        }
        // The forced-guest flag is cleared on every login, after the commands have run.
        setGuestLoginForce(false);
        // Guest mode skips the next-page jump, but the listener below is still called either way.
        if (!isGuestMode() && component() instanceof UcComponent) {
            ((UcComponent) component()).goToNextPage(context);
        }
        if (listener != null) {
            listener.onAfterLogin(context);
        }
    }

    /**
     * @param loginInfo 第三方登录的信息，null 为清除
     */
    public static void setLoginInfo(Object loginInfo) {
        sLoginInfo = loginInfo;
    }

    public static String getPropertyOrgName() {
        return property("org");
    }

    public static String getPropertyVOrgName() {
        return property("v_org");
    }

    /**
     * @return 登录页的配置，没有时为空配置
     */
    public static IConfigBean getLoginPageConfig() {
        // A missing page config is replaced by a new ConfigBean for the login page, so callers
        // never get null.
        IConfigBean bean = AppFactory.instance().getConfigManager().getPageConfigBean(LOGIN_PAGE);
        return bean == null ? new ConfigBean(LOGIN_PAGE, null) : bean;
    }

    public static boolean isGuestMode() {
        ComponentBase component = component();
        // False when the component is missing or open_guest_mode is unset.
        return component != null && component.getPropertyBool("open_guest_mode", false);
    }

    public static boolean isGuestLoginForce() {
        return sGuestLoginForce;
    }

    public static void setGuestLoginForce(boolean guestLoginForce) {
        sGuestLoginForce = guestLoginForce;
    }

    /**
     * @param command 登录成功后执行的命令，null 不记
     */
    public static void addLoginSuccessCommand(ApfCommand command) {
        // null commands are ignored, so afterLogin never meets a null entry.
        if (command != null) {
            synchronized (sLoginSuccessCommands) {
                sLoginSuccessCommands.add(command);
            }
        }
    }

    public static void clearLoginSuccessCommand() {
        synchronized (sLoginSuccessCommands) {
            sLoginSuccessCommands.clear();
        }
    }

    /**
     * @return 接入验证码服务的应用 id（组件属性 captcha_app_id，没有时为应用包名）
     */
    public static String getCaptchaAppId() {
        String appId = property("captcha_app_id");
        Context context = AppFactory.instance().getApplicationContext();
        // With no captcha_app_id and an application context, the package name is returned. With a
        // value such as abc, abc is returned. With a null context and no property, the empty
        // string comes back.
        return appId.length() > 0 || context == null ? appId : context.getPackageName();
    }

    public static void sendLogoutEvent(Context context) {
        sendLogoutEvent(context, false);
    }

    /**
     * 发出 uc_on_logout 事件（已成功登出）
     *
     * @param isSwitchUser 是否因切换用户而登出
     */
    public static void sendLogoutEvent(Context context, boolean isSwitchUser) {
        MapScriptable param = new MapScriptable();
        // success is always true here, because this event is raised only after a logout.
        param.put("success", true);
        param.put("is_switch_user", isSwitchUser);
        AppFactory.instance().triggerEvent(context, "uc_on_logout", param);
    }

    /**
     * 发出 uc_on_login_success 事件（参数 uid 为当前用户）
     */
    public static void sendLoginEvent(Context context) {
        MapScriptable param = new MapScriptable();
        // The uid is read at call time, so this must run after the account manager holds the new
        // user.
        param.put("uid", UCManager.getInstance().getCurrentUserId());
        AppFactory.instance().triggerEvent(context, "uc_on_login_success", param);
    }

    public static void sendSetCurrentUserResultEvent(Context context, boolean result) {
        MapScriptable param = new MapScriptable();
        param.put("result", result);
        AppFactory.instance().triggerEvent(context, "uc_on_set_current_user_result", param);
    }

    public static void sendTokenLoginResultEvent(Context context, boolean result) {
        MapScriptable param = new MapScriptable();
        param.put("result", result);
        AppFactory.instance().triggerEvent(context, "uc_on_token_login_result", param);
    }

    /**
     * 发给数据统计组件的事件 event_data_analytics（name, value）
     */
    public static void sentDataAnalyticsEvent(Context context, String name, Object value) {
        MapScriptable param = new MapScriptable();
        param.put("name", name);
        param.put("value", value);
        AppFactory.instance().triggerEvent(context, "event_data_analytics", param);
    }
}
