/*
 * Holds the live-push component's settings as static fields with built-in defaults. initConfig
 * overwrites them from a component config bean, and the static getters expose them to the rest of
 * the program. Callers see the defaults until initConfig has run, and a null bean leaves every
 * field untouched. The member-count polling interval is clamped to a one-minute floor, and chat
 * room support is forced off when the IM component is not registered with the app factory.
 */
package com.nd.sdp.livepush.core.base.model;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

public final class SmartLivePushComConfig {
    /**
     * 服务器版本号
     */
    public static String sSmartLiveServerVersion = "v1.0";

    /**
     * Default of 20, used until initConfig replaces it with vlpc_max_text_number (or 20 again if
     * that key is missing).
     */
    private static int sSmartLiveChatMaxInput = 20;                            //chat最大输入限制

    private static int sSmartLiveChatMessageLimit = 800;                       //chat最大信息限制

    private static boolean sSmartLiveChatRoomEnable = true;                    //是否开启聊天室功能

    /**
     * Milliseconds: 120 * 1000 = 120000, two minutes. This value holds only before initConfig
     * runs; after initConfig, a missing key falls back to the 60000 minimum instead.
     */
    private static int sSmartLiveMemberAccountRequestInterval               //请求直播间在线人数的间隔
            = 120 * 1000;

    /**
     * Serves both as the lower clamp and as the fallback handed to getPropertyInt, so a bean
     * without the interval key yields 60000.
     */
    private static int sMinSmartLiveMemberAccountRequestInterval = 60 * 1000;

    private static boolean sSmartLiveDebug = false; //直播组件是否开启调试

    private static boolean sShareEnable = false;

    private static String sSmartLiveVisitorNicknamePrefix = "";

    public static final String SERVER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSz"; //时间格式
    /**
     * 一次图片最多可选择数量
     */
    public static final int ApplyImageMaxSelect = 5;
    public static final int PAGE_LIMIT = 10;                            //分页，每页请求广播的数量
    /**
     * 直播有效期，目前设置为 1 天
     */
    public static final long LIVE_VALIDITY_DURING = 24 * 60 * 60 * 1000;

    /**
     * 发送心跳的时间间隔
     */
    public static final int LIVE_HEART_RANGE = 60 * 1000;

    private static final String PROPERTY_VLPC_MESSAGE_COUNT_LIMIT = "vlpc_chatroom_message_count_limit";
    private static final String PROPERTY_VLPC_MAX_TEXT_NUMBER = "vlpc_max_text_number";
    private static final String PROPERTY_VLPC_MEMBER_ACCOUNT_REQUEST_INTERVAL = "vlpc_chatroom_member_account_interval";
    private static final String PROPERTY_VLPC_SHARE_ENABLE = "vlpc_share_enable";
    private static final String PROPERTY_VLC_DEBUG = "vlpc_debug";   //调试开关
    private static final String PROPERTY_VLPC_CHATROOM_ENABLE = "vlpc_chatroom_enable";  //开启聊天室
    public static final String PROPERTY_VLPC_VISITOR_NICKNAME_PREFIX = "vlpc_visitor_nickname_prefix"; //游客昵称前缀
    public static final String PROPERTY_VLC_SERVER_VERSION = "component_version"; //版本号
    private static final String COMPONENT_KEY_IM = "com.nd.social.im";

    public SmartLivePushComConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 初始化相关组件参数
     *
     * @param configBean configBean
     */
    public static void initConfig(IConfigBean configBean) {
        if (null != configBean) {
            sSmartLiveChatMaxInput = configBean.getPropertyInt(PROPERTY_VLPC_MAX_TEXT_NUMBER, 20);

            sSmartLiveChatMessageLimit = configBean.getPropertyInt(PROPERTY_VLPC_MESSAGE_COUNT_LIMIT, 800);

            // Examples: configured 30000 is raised to 60000 by the check below, 180000 is kept as
            // is, and an absent key gives 60000.
            sSmartLiveMemberAccountRequestInterval =
                    configBean.getPropertyInt(PROPERTY_VLPC_MEMBER_ACCOUNT_REQUEST_INTERVAL,
                            sMinSmartLiveMemberAccountRequestInterval);

            // 如果传入值小于1分钟，则使用1分钟
            if (sSmartLiveMemberAccountRequestInterval < sMinSmartLiveMemberAccountRequestInterval) {
                sSmartLiveMemberAccountRequestInterval = sMinSmartLiveMemberAccountRequestInterval;
            }

            sShareEnable = configBean.getPropertyBool(PROPERTY_VLPC_SHARE_ENABLE, false);

            // An absent key leaves the prefix as an empty string rather than null.
            sSmartLiveVisitorNicknamePrefix = configBean.getProperty(PROPERTY_VLPC_VISITOR_NICKNAME_PREFIX, "");

            sSmartLiveDebug = configBean.getPropertyBool(PROPERTY_VLC_DEBUG, false);

            // The key defaults to true, but the IM check below can still turn it off. The check
            // runs only when a bean is passed, so with a null bean the initial true stands even if
            // IM is absent.
            sSmartLiveChatRoomEnable = configBean.getPropertyBool(PROPERTY_VLPC_CHATROOM_ENABLE, true);
            //不管配置是否开启聊天室，当没有im组件时不开启聊天室
            if (!checkIM()) {
                sSmartLiveChatRoomEnable = false;
            }
        }
    }

    public static int getSmartLiveChatMaxInput() {
        return sSmartLiveChatMaxInput;
    }

    public static int getSmartliveChatMessageLimit() {
        return sSmartLiveChatMessageLimit;
    }

    public static int getsSmartLiveMemberAccountRequestInterval() {
        return sSmartLiveMemberAccountRequestInterval;
    }

    public static boolean isSmartLiveDebug() {
        return sSmartLiveDebug;
    }

    public static boolean isSmartLiveChatRoomEnable() {
        return sSmartLiveChatRoomEnable;
    }

    /**
     * 检测im组件存在
     */
    private static boolean checkIM() {
        // Asks the app factory on every call, so the result reflects whichever components are
        // registered when initConfig runs.
        return AppFactory.instance().getComponent(COMPONENT_KEY_IM) != null;
    }

    public static boolean issShareEnable() {
        return sShareEnable;
    }
    public static String getsSmartLiveVisitorNicknamePrefix() {
        return sSmartLiveVisitorNicknamePrefix;
    }

}
