/*
 * Sets up and tears down a training-certification component inside an app-factory host. onInit
 * runs once, guarded by a synchronized flag. It builds the platform URLs from the component config
 * and the environment, configures the search-tag, evaluation and collection configs, creates the
 * app helper and then initializes the DBFlow database. afterInit then registers host events when
 * an older factory is detected, and those events later reach receiveEvent, which turns each method
 * name into EventBus posts. The component URL base set during onInit is shared state read by the
 * URL builders, so they return an empty prefix before init.
 */
package com.nd.hy.android.e.train.certification.library.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.nd.ele.collection.config.EleCollectionConfig;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.e.train.certification.brary.R;
import com.nd.hy.android.e.train.certification.library.TrainCertificationAppHelper;
import com.nd.hy.android.e.train.certification.library.TrainCertificationPropertyHelper;
import com.nd.hy.android.e.train.certification.library.utils.timer.ETrainCertificationServerTimeUtils;
import com.nd.hy.android.e.train.certification.library.view.fragment.ShowChooseCourseHelper;
import com.nd.hy.android.ele.evaluation.config.EleEvaluationConfig;
import com.nd.hy.android.frame.ElearningConfigs;
import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;
import com.nd.hy.android.search.tag.config.EleSearchTagPlatform;
import com.nd.hy.android.search.tag.config.EleSearchTagPlatformHelper;
import com.nd.hy.e.train.certification.data.config.TrainCertificationPlatform;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.raizlabs.android.dbflow.config.ETrainCertificationGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * 培训认证应用启动集合
 *
 */
public class TrainLaunchUtil {

    public static final String KEY_LAZY_INIT_E_TRAIN = "e_train_certification";//简称, 培训认证
    /**
     * Set only after every onInit step has returned, so if a step throws, the next onInit call
     * starts the whole setup again.
     */
    private static boolean sHasInit;
    /**
     * Stays false until afterInit stores the caller's flag; isMutualFrameInit only reads it.
     */
    private static boolean sIsMutualFrameInit;

    private static String mComponentUrlBase = "";
    /**
     * Channel name passed to getServerHost together with the host key or the api host key below.
     */
    private static String E_TRAIN_CHANNEL_NAME = "train2";
    private static String HOST_KEY = "host";
    private static String TRAIN_API_HOST_KEY = "api_host";

    public TrainLaunchUtil(){
        // Boolean.FALSE unboxes to false, so the print never runs; the block only keeps a
        // reference to the Hack class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Because of synchronized and sHasInit, repeated or concurrent calls perform setup once.
     * initPlatform runs first so the URL base and platform instance exist before the helper is
     * created.
     */
    public static synchronized void onInit(Context context, ComponentBase componentBase) {
        if (sHasInit) {
            return;
        }
        initPlatform(context, componentBase);
        TrainCertificationAppHelper.getInstance().create(context);
        initDBFlow(context);
        sHasInit = true;
    }

    /**
     * Not guarded by a flag, so each call re-runs ElearningConfigs.init and, on an old factory,
     * registers the events again.
     */
    public static void afterInit(Context context, ComponentBase componentBase, boolean isMutualFrameInit) {
        ElearningConfigs.init(componentBase);
        sIsMutualFrameInit = isMutualFrameInit;

        if (TrainLazyInitUtil.isOldVersionAppFac()) {
            Log.e("ABC", "培训认证组件 afterInit() 注册系统事件监听");
            // Each event is registered with its own name as the method name, so receiveEvent
            // receives the same string as methodName.
            AppFactory.instance().registerEvent(context, "before_action_event", componentBase.getId(), "before_action_event", true);
            AppFactory.instance().registerEvent(context, "ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", componentBase.getId(), "ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", true);
            AppFactory.instance().registerEvent(context, "ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", componentBase.getId(), "ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", true);
            AppFactory.instance().registerEvent(context, "uc_on_login_success", componentBase.getId(), "uc_on_login_success", true);
            AppFactory.instance().registerEvent(context, "uc_on_logout", componentBase.getId(), "uc_on_logout", true);
            AppFactory.instance().registerEvent(context, "EVENT_SWITCH_TAB_TO_CTF", componentBase.getId(), "EVENT_SWITCH_TAB_TO_CTF", true);
            AppFactory.instance().registerEvent(context, "EVENT_SWITCH_TAB_TO_CATALOG", componentBase.getId(), "EVENT_SWITCH_TAB_TO_CATALOG", true);

        } else {
            Log.e("ABC", "培训认证组件 afterInit() 无需注册系统事件监听");
        }
    }

    public static boolean isMutualFrameInit(){
        return sIsMutualFrameInit;
    }

    /**
     * 初始化数据库
     */
    private static void initDBFlow(Context context) {
        // FlowManager must be initialized before the generated database holder module is
        // registered.
        FlowManager.init(new FlowConfig.Builder(context).build());
        FlowManager.initModule(ETrainCertificationGeneratedDatabaseHolder.class);
    }


    /**
     * 初始化各种平台
     */
    private static void initPlatform(Context context, ComponentBase componentBase) {
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        // The environment type feeds both URL helpers and the evaluation and search-tag configs.
        ProtocolConstant.ENV_TYPE envType = configManager.getEnvironment();

        IConfigBean configBean = componentBase.getComponentConfigBean();
        String componentId = configBean.getConfigId();
        mComponentUrlBase = "cmp://" + componentId + '/';
        // Looks up the "host" value of the "train2" channel; getBaseUrl combines it with the
        // environment.
        final String serverHost =
                EleConfigPropertyUtils.getServerHost(componentId, E_TRAIN_CHANNEL_NAME, HOST_KEY);
        // Same lookup with the "api_host" key, turned into the train API URL.
        final String trainApiHost =
                EleConfigPropertyUtils.getServerHost(componentId, E_TRAIN_CHANNEL_NAME, TRAIN_API_HOST_KEY);
        TrainCertificationPlatform curPlatform = new TrainCertificationPlatform.Builder()
                .setBaseUrl(TrainCertificationPropertyHelper.getBaseUrl(envType, serverHost))
                .setTrainApiUrl(TrainCertificationPropertyHelper.getTrainApiUrl(envType, trainApiHost))
                .build();
        // Publishes the platform globally; code reading TrainCertificationPlatform after this sees
        // these URLs.
        TrainCertificationPlatform.setInstance(curPlatform);

        EleSearchTagPlatform eleSearchTagPlatform = new EleSearchTagPlatform.Builder().setEnvironment(envType).build();
        // The search-tag helper needs onInit with its platform before afterInit.
        EleSearchTagPlatformHelper.onInit(context, eleSearchTagPlatform);
        EleSearchTagPlatformHelper.afterInit();

        // ---------------------------------------------------------------------
        // 以下 初始化集成的组件的 Config
        EleEvaluationConfig.getInstance().init(envType);
        EleCollectionConfig.getInstance().init(componentBase);
        // ---------------------------------------------------------------------


    }

    public static String getComponentUrlBase() {
        return mComponentUrlBase;
    }

    public static String getTrainComponentUrl(String trainId) {
        return getComponentUrlBase() + "etraincert?egoPageName=ELTrainMainViewController" +"&trainId=" + trainId;
    }

    /**
     * 在组件 receiveEvent方法中调用
     */
    public static void receiveEvent(Context context, String methodName, MapScriptable param) {
            // Names are matched case-insensitively, the first matching branch wins, and unknown
            // names are ignored.
            if ("uc_on_login_success".equalsIgnoreCase(methodName)) {
                // Sticky, so a subscriber that registers after login still receives
                // REFRESH_TRAIN_LIST.
                EventBus.postEventSticky("REFRESH_TRAIN_LIST");
            } else if ("uc_on_logout".equalsIgnoreCase(methodName)) {
                if (param != null) {
                    if (TextUtils.equals(param.get("success").toString(), "true")) {
                        // 注销成功，不做特殊处理
                    }
                }
            } else if ("before_action_event".equalsIgnoreCase(methodName)) {
                String beforeActionSource = (String) param.get("before_action_source");
                String beforeActionId = (String) param.get("before_action_id");
                // Acts only for the "trainSource" source and an activity context, because the
                // choose-course helper needs a FragmentActivity.
                if ("trainSource".equals(beforeActionSource)
                        && context instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) context;
                    ShowChooseCourseHelper.onBeforeOpenResourse(fragmentActivity, beforeActionId);
                }
            } else if ("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS".equalsIgnoreCase(methodName)){
                String objectType = (String) param.get("ele.coin.certificate.KEY_USE_COIN_CERTIFICATE_OBJECT_TYPE");
                // Only coin certificates used on object type "train" post the unlock event; it is
                // not sticky, so only current subscribers see it.
                if ("train".equals(objectType)) {
                    EventBus.postEvent("COIN_UNLOCK_SECCESS");
                }
            } else if ("ELENROLL_STATE_CHANGE".equalsIgnoreCase(methodName)) {
                // Enrollment changes reuse the same sticky refresh as a login.
                EventBus.postEventSticky("REFRESH_TRAIN_LIST");
            } else if ("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR".equalsIgnoreCase(methodName)) {
                // 不做处理
            } else if ("EVENT_SWITCH_TAB_TO_CTF".equalsIgnoreCase(methodName)){
                // Both tab events post EVENT_TRAIN_SWITCH_TAB with a localized title under
                // "tabTitle", so the receiver picks the tab by its title text.
                MapScriptable<Object, Object> map = new MapScriptable<>();
                map.put("tabTitle", context.getString(R.string.ele_etc_trin_intro_table_certificate));
                EventBus.postEvent("EVENT_TRAIN_SWITCH_TAB", map);
            } else if ("EVENT_SWITCH_TAB_TO_CATALOG".equalsIgnoreCase(methodName)){
                MapScriptable<Object, Object> map = new MapScriptable<>();
                map.put("tabTitle", context.getString(R.string.ele_etc_trin_intro_table_title_course_catalog));
                EventBus.postEvent("EVENT_TRAIN_SWITCH_TAB", map);
            }

    }

    /**
     * sHasInit and mComponentUrlBase are left as they are, so after destroy a later onInit returns
     * at once without rebuilding the helper or platform.
     */
    public static void destroy() {
        TrainCertificationAppHelper.getInstance().destroy();
        EleSearchTagPlatformHelper.onDestroy();
        ETrainCertificationServerTimeUtils.destroy();
    }
}
