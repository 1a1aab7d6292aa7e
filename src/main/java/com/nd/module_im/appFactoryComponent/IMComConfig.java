/*
 * Static store for the IM component settings: init copies values from the component's config bean
 * into static fields, and the getters return them. Before init, or when init gets a null bean, the
 * field defaults apply: the features are on and the strings are empty. The group-level check also
 * asks the group service when the setting is on.
 */
package com.nd.module_im.appFactoryComponent;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

import nd.sdp.android.im.sdk.group.GroupManager;

import rx.Observable;

/**
 * IM 组件的配置项（组件 com.nd.social.im 的 properties），组件初始化时读入
 */
public final class IMComConfig {

    private static boolean sSupportNurturance = true;
    private static boolean sSupportTimeMessage = true;
    private static boolean sUseGroupLevelFunction = true;
    private static String sFileBasePath = "";
    private static String sBugFeedbackUid = "";

    private IMComConfig() {
    }

    /**
     * Each key missing from the bean falls back to the same default as its field initialiser, so a
     * partial config only changes the keys it names.
     */
    public static void init(IConfigBean configBean) {
        if (configBean == null) {
            return;
        }
        sSupportNurturance = configBean.getPropertyBool("im_support_nurturance", true);
        sSupportTimeMessage = configBean.getPropertyBool("im_support_time_message", true);
        sUseGroupLevelFunction = configBean.getPropertyBool("im_group_level_enable", true);
        sFileBasePath = configBean.getProperty("im_file_base_path", "");
        sBugFeedbackUid = configBean.getProperty("im_bug_feedback_uid", "");
    }

    public static boolean isSupportNurturance() {
        return sSupportNurturance;
    }

    public static boolean isSupportTimeMessage() {
        return sSupportTimeMessage;
    }

    /**
     * @return 是否启用群等级：配置启用时由群服务的等级配置决定
     */
    public static Observable<Boolean> isUseGroupLevelFunction() {
        // When the setting is off, false is emitted without asking the group service; otherwise
        // the group service's level-function observable decides.
        if (!sUseGroupLevelFunction) {
            return Observable.just(false);
        }
        return GroupManager.getInstance().getLevelFunction().isEnable();
    }

    /**
     * @return 配置中是否启用群等级
     */
    public static boolean isGroupLevelConfigured() {
        return sUseGroupLevelFunction;
    }

    /**
     * @return 意见反馈帐号的 uid，未配置时为空
     */
    public static String getBugFeedbackUid() {
        return sBugFeedbackUid;
    }

    public static String getFileBasePath() {
        return sFileBasePath;
    }

    /**
     * @return 支付组件是否在应用中
     */
    public static boolean isPaymentAvailable() {
        // The payment component is looked up in the app factory on each call; the result is not
        // cached.
        return AppFactory.instance().getComponent("com.nd.sdp.component.payment") != null;
    }
}
