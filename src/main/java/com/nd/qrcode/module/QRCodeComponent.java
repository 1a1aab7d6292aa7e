/*
 * Connects the QR code scanner to the app framework and serves its scan, decode, encode and detect
 * actions. afterInit reads the component config to set the open-application flag, store service
 * hosts and record internal action-to-component mappings. Unless lazy init is configured, it also
 * binds four framework events to the action methods. Requests arrive as MapScriptable maps.
 * Decoded text goes either to ScanDispatcher for routing or to handleScanResult, which fires a
 * processing event back through AppFactory. Shared state lives in the singletons HostConfig,
 * ComponentActions, AppSettings and ScanDispatcher, which afterInit fills before any scan result
 * is dispatched.
 */
package com.nd.qrcode.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.nd.module_qrcode_lib.sdk.QRCodeLibHelper;
import com.nd.qrcode.action.ComponentActions;
import com.nd.qrcode.debug.TestMainActivity;
import com.nd.qrcode.util.AppSettings;
import com.nd.qrcode.util.HostConfig;
import com.nd.qrcode.zxing.activity.CaptureActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Map;

public class QRCodeComponent extends ComponentBase {

    public static final int QRCODE_RESULT_CODE_SUCCESS = 1; // scan success
    public static final String PARAMS_KEY_SHOULDHANDLERESULT = "shouldHandleResult"; // 是否自行处理扫描结果
    /**
     * Intent extra key that getScanIntent sets to mark a capture screen launched through
     * startActivityForResult.
     */
    public static final String QRCODE_IS_START_FOR_RESULT = "qrcodeIsStartForResult";

    public static final String CODE_MODE = "codeMode";// 扫码界面的所支持码类型
    public static final String PARAMS_KEY_IDENTIFICATION = "identification";
    /**
     * getScanIntent accepts only these three values. Any other int, such as 0, is replaced by
     * CODE_MODE_QRCODE_OR_BARCODE (0x13).
     */
    public static final int CODE_MODE_ONLY_QRCODE = 0x00000011;// 仅识别二维码
    public static final int CODE_MODE_ONLY_BARCODE = 0x00000012;// 仅识别条形码
    public static final int CODE_MODE_QRCODE_OR_BARCODE = 0x00000013;// 识别二维码和条形码

    // module events
    public static final String EVENT_QRCODE_CLICK_SCAN = "qrcode_scan";
    public static final String EVENT_QRCODE_CLICK_DECODE = "qrcode_decode";
    public static final String EVENT_QRCODE_CLICK_ENCODE = "qrcode_encode";
    public static final String EVENT_QRCODE_CLICK_DETECT = "qrcode_detect";
    public static final String EVENT_QRCODE_PROCESS_CONTENT = "qrcode_processcontent";
    /**
     * Fired by handleScanResult instead of EVENT_QRCODE_PROCESS_CONTENT when a non-empty
     * identification is given, so the result map then also carries that identification.
     */
    public static final String EVENT_QRCODE_PROCESS_CONTENT_WITHIDENTIFICATION = "qrcode_processcontent_withidentification";

    // parameters & results
    private static final String PARAMS_KEY_IMAGE = "image";
    private static final String PARAMS_KEY_CONTENT = "content";
    private static final String PARAMS_KEY_RESULT = "result";
    private static final String PARAMS_KEY_FRONT_COLOR = "frontColor";
    private static final String PARAMS_KEY_BACKGROUND_COLOR = "backgroundColor";
    private static final String PARAMS_KEY_IMGSIZE = "size";
    private static final String PARAMS_KEY_ISSCAN = "isScan";

    private static final String PARAMS_KEY_ISQRCODE = "isQrcode";

    private static final String TAG = "QRCodeComponent";

    // module actions
    private static final String QRCODE_START_SCAN = "qrcodeStartScan";
    /**
     * Each action string here matches the name of an action method below; registerComponentEvents
     * pairs them with the qrcode_* events.
     */
    private static final String QRCODE_DECODE_IMAGE = "qrcodeDecodeImage";
    private static final String QRCODE_ENCODE_CONTENT = "qrcodeEncodeContent";
    private static final String QRCODE_DETECT_IMAGE = "qrcodeDetectImage";
    /* ====================== pages **/
    // page name
    private static final String PAGE_CAPTURE_ACTIVITY = "scan";
    /**
     * getPage resolves only this name, ignoring case, to TestMainActivity. PAGE_CAPTURE_ACTIVITY
     * is matched case-sensitively and only in goPageForResult.
     */
    private static final String PAGE_COMPONENT_TEST = "test";// test

    /**
     * Read in afterInit with a default of true and stored in AppSettings. ScanDispatcher checks it
     * before opening framework page URLs through UrlLoader.
     */
    private static final String PROPERTY_KEY_OPENAPPLICATION = "qrcode_open";

    /**
     * The component config holds a comma-separated key list under this group and
     * KEY_COMPONENT_ALL_KEYS. Each listed key is then looked up in the same group to get a
     * component id.
     */
    private static final String GROUP_NAME_EVENT_PROPERTY_GROUP = "event_property_group";
    private static final String KEY_COMPONENT_ALL_KEYS = "component_all_keys";


    /**
     * 用于处理识别之后的结果
     *
     * @param context
     * @param content
     * @param isScan
     * @param identifiction :来源标识，可为空
     * @return
     */
    public static MapScriptable handleScanResult(Context context, String content, boolean isScan,
                                                 String identifiction) {
        // 将结果处理并返回结果给callback
        MapScriptable result = new MapScriptable();
        // The result flag is true only for non-null, non-empty content, but content is stored as
        // given, even when null.
        boolean scanOk = !TextUtils.isEmpty(content);
        result.put(PARAMS_KEY_RESULT, scanOk);
        result.put(PARAMS_KEY_CONTENT, content);
        result.put(PARAMS_KEY_ISSCAN, isScan);

        AppFactory appFactory = AppFactory.instance();

        // A null or empty identification fires the plain processing event. Otherwise
        // identification joins the map and the identification event is fired. When AppFactory is
        // not initialized, no event fires, but the map is still returned.
        if (TextUtils.isEmpty(identifiction)) {
            if (appFactory.isInited()) {
                appFactory.triggerEvent(context, QRCodeComponent.EVENT_QRCODE_PROCESS_CONTENT, result);
            }
        } else {
            result.put(PARAMS_KEY_IDENTIFICATION, identifiction);
            if (appFactory.isInited()) {
                appFactory.triggerEvent(context,
                        QRCodeComponent.EVENT_QRCODE_PROCESS_CONTENT_WITHIDENTIFICATION, result);
            }
        }

        return result;
    }

    /**
     * 注册组件Event（按需加载）
     *
     * @param context
     * @param id
     */
    private void registerComponentEvents(Context context, String id) {
        // 判断组件是否延迟加载
        boolean isLazyInit = false;
        // Lazy init is on if either the generic or the Android-specific flag is true. With no
        // config manager or bean, the events are registered eagerly.
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        if (null != configManager) {
            IConfigBean configBean = configManager.getComponentConfigBean(id);
            if (null != configBean
                    && (configBean.getPropertyBool("lazy_init", false)
                    || configBean.getPropertyBool("lazy_init_android", false))) {
                isLazyInit = true;
            }
        }

        Log.i("CompLoad","二维码 组件 :: 是否开启延迟加载-->" + isLazyInit);

        // With lazy init on, this method registers none of the four events.
        if (!isLazyInit) {
            AppFactory.instance().registerEvent(context, QRCodeComponent.EVENT_QRCODE_CLICK_SCAN,
                    id, QRCODE_START_SCAN, true);
            AppFactory.instance().registerEvent(context, QRCodeComponent.EVENT_QRCODE_CLICK_DECODE,
                    id, QRCODE_DECODE_IMAGE, true);
            AppFactory.instance().registerEvent(context, QRCodeComponent.EVENT_QRCODE_CLICK_ENCODE,
                    id, QRCODE_ENCODE_CONTENT, true);
            AppFactory.instance().registerEvent(context, QRCodeComponent.EVENT_QRCODE_CLICK_DETECT,
                    id, QRCODE_DETECT_IMAGE, true);
        }
    }

    /**
     * 获取组件Event（内部实行）
     *
     * @param id
     */
    private void registerInternalComponentActions(String id) {
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        if (null != configManager) {
            IConfigBean configBean = configManager.getComponentConfigBean(id);

            // A null bean yields null keys, which TextUtils.isEmpty treats as empty, so nothing is
            // registered.
            String keys = null == configBean ? null
                    : configBean.getGroupProperty(GROUP_NAME_EVENT_PROPERTY_GROUP, KEY_COMPONENT_ALL_KEYS);
            if (!TextUtils.isEmpty(keys)) {
                // Example: "scanA,,scanB" splits into three parts, and the empty middle part is
                // skipped below. Keys are not trimmed, so " scanB" would be looked up with its
                // leading space.
                String[] keyArray = keys.split(",");
                if (null != keyArray && keyArray.length > 0) {
                    for (String key : keyArray) {
                        if (!TextUtils.isEmpty(key)) {
                            String actionComponentId = configBean.getGroupProperty(GROUP_NAME_EVENT_PROPERTY_GROUP, key);
                            // The mapping goes into the shared ComponentActions table.
                            // ScanDispatcher later hands that table to UrlChecker.isScanUrl.
                            Log.i("QRCodeComponent", "found internal component actions-->" + key + " , componentId-->" + actionComponentId);

                            // 添加事件到组件管理器中
                            ComponentActions.getInstance().getActions().put(key, actionComponentId);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取远程地址
     *
     * @param id
     */
    private void setupHosts(String id) {
        // Starts from the component's own environment and is replaced by the config manager's
        // environment whenever a config manager exists.
        ProtocolConstant.ENV_TYPE env = this.getEnvironment();
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        if (null != configManager) {
            IConfigBean serviceBean = configManager.getServiceBean(id);
            if (null != serviceBean) {
                HostConfig.getInstance().saveServiceBean(serviceBean);
            }

            env = configManager.getEnvironment();
            Log.i(TAG, "Environment in assets is: " + env.name());
        }

        // The environment is saved only when HostConfig still has no host after the service bean
        // step, for example when no service bean was configured.
        if (TextUtils.isEmpty(HostConfig.getInstance().getHost())) {
            HostConfig.getInstance().saveEnvironment(env);
            Log.i(TAG, "Getting assets environment failed. Current environment is: " + env.name());
        }
    }

    public QRCodeComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void afterInit() {
        long afterInitStartTime = System.currentTimeMillis();
        Log.i("CompLoad","二维码 组件 afterInit :: START-->" + afterInitStartTime);
        // When the bean is null, AppSettings keeps whatever open-application value it already had.
        IConfigBean configBean = getComponentConfigBean();
        if (configBean != null) {
            boolean isOpenApplication = configBean.getPropertyBool(PROPERTY_KEY_OPENAPPLICATION, true);
            AppSettings.setOpenApplication(isOpenApplication);
            Log.d(TAG, "Got opening application property is --> " + isOpenApplication);
        }

        Context context = getContext();
        // Hosts and internal action mappings are stored before the external events are registered,
        // so both are in place once scan events can arrive.
        String id = getId();

        // 获取远程地址
        setupHosts(id);

        // 内部组件级Event
        registerInternalComponentActions(id);

        // 注册组件级（外部）Event
        registerComponentEvents(context, id);

        // Elapsed wall-clock milliseconds for the whole afterInit, logged under the CompLoad tag.
        long afterInitEndTime = System.currentTimeMillis();
        long afterInitConsTime = afterInitEndTime - afterInitStartTime;
        Log.i("CompLoad","二维码 组件 afterInit :: END :: 耗时-->" + afterInitConsTime);
    }

    /**
     * Matching is case-sensitive. "qrcode" gives 0x11 and "barcode" gives 0x12, while null,
     * "QRCode" or any other text gives 0x13.
     */
    public int getCodeMode(String codeType) {
        if (codeType != null) {
            if ("qrcode".equals(codeType)) {
                return CODE_MODE_ONLY_QRCODE;
            }
            if ("barcode".equals(codeType)) {
                return CODE_MODE_ONLY_BARCODE;
            }
        }
        return CODE_MODE_QRCODE_OR_BARCODE;
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // Stays null when pageUri is null or the page name is anything but "test" in any case,
        // including "scan".
        PageWrapper page = null;

        if (pageUri != null) {
            String pageName = pageUri.getPageName();

            Log.i(TAG, "getPage, pageName: " + pageName);
            Class<?> clazz = null;
            if (PAGE_COMPONENT_TEST.equalsIgnoreCase(pageName)) {
                clazz = TestMainActivity.class;
            }

            if (clazz != null) {
                page = new PageWrapper(clazz.getCanonicalName());
            }
        }

        return page;
    }

    public Intent getScanIntent(Context context, boolean shouldHandleResult,
                                boolean isStartForResult, int codeMode) {
        // Returns null for a null context. The caller must check before starting the activity.
        if (context == null) {
            return null;
        }
        if (codeMode != QRCodeComponent.CODE_MODE_ONLY_QRCODE
                && codeMode != QRCodeComponent.CODE_MODE_ONLY_BARCODE) {
            codeMode = QRCodeComponent.CODE_MODE_QRCODE_OR_BARCODE;
        }
        Intent intent = new Intent(context, CaptureActivity.class);
        // The three extras use the public key constants, so the capture screen can read them by
        // the same names.
        intent.putExtra(PARAMS_KEY_SHOULDHANDLERESULT, shouldHandleResult);
        intent.putExtra(QRCODE_IS_START_FOR_RESULT, isStartForResult);
        intent.putExtra(CODE_MODE, codeMode);
        return intent;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        // pageUri must be non-null, because getPageUrl is called on it before any check. A null
        // listener or missing activity makes the call a silent no-op.
        if (null == callBackListener) {
            return;
        }

        Logger.i(TAG, " pageUri : " + pageUri.getPageUrl());

        Activity activity = callBackListener.getActivityContext();
        if (activity == null) {
            return;
        }
        // Only the exact name "scan" starts the capture screen; any other page name is ignored.
        if (PAGE_CAPTURE_ACTIVITY.equals(pageUri.getPageName())) {

            Map<String, String> paramsMap = pageUri.getParam(); // 参数列表

            // 获取扫码类型，码类型有二维码、条形码、类型都支持
            int codeMode;
            String codeType = null;
            // A missing params map, a missing "type" or an unknown type all fall back to both code
            // kinds via getCodeMode.
            if (paramsMap != null && paramsMap.containsKey("type")) {
                codeType = paramsMap.get("type");
            }
            codeMode = getCodeMode(codeType);

            int requestCode = callBackListener.getRequestCode();
            // The result is not handled by the component and is marked as started for result. The
            // outcome returns to the listener's activity under its request code.
            Intent intent = this.getScanIntent(activity, false, true, codeMode);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public MapScriptable receiveEvent(Context context, String action, MapScriptable params) {
        // Delegates unchanged to ComponentBase.
        return super.receiveEvent(context, action, params);
    }

    @Override
    public void onDestroy() {
    }

    /* ============= processing actions ===================*/

    /**
     * 解析二维码
     *
     * @param params
     * @return
     */
    public MapScriptable qrcodeDecodeImage(Context context, MapScriptable params) {
        Log.i(TAG, "qrcodeDecodeImage");
        // 获取参数值
        Bitmap bmp = null;
        // params must be non-null. A missing image key leaves bmp null, which is still passed to
        // the decoder.
        if (params.containsKey(PARAMS_KEY_IMAGE)) {
            bmp = (Bitmap) params.get(PARAMS_KEY_IMAGE);
        }
        boolean shouldHandleResult = true;
        if (params.containsKey(PARAMS_KEY_SHOULDHANDLERESULT)) {
            // A present value must be a Boolean. Another type throws ClassCastException, and a
            // null value throws NullPointerException on unboxing.
            shouldHandleResult = (Boolean) params.get(PARAMS_KEY_SHOULDHANDLERESULT);
        }

        String identification = null;
        if (params.containsKey(PARAMS_KEY_IDENTIFICATION)) {
            // String.valueOf turns a null value stored under this key into "null". That text is
            // non-empty, so the identification path is then taken.
            identification = String.valueOf(params.get(PARAMS_KEY_IDENTIFICATION));
        }

        // Decoding runs with isScan false. With the default shouldHandleResult of true,
        // ScanDispatcher routes the content; with false, handleScanResult only fires the
        // processing event.
        String content = QRCodeLibHelper.decodeBitmap(bmp);

        // 识别或者扫码返回结果
        return shouldHandleResult ? ScanDispatcher.getInstance().dispatchScanResult(
                context, content, false, identification) : handleScanResult(
                context, content, false, identification);
    }

    /**
     * 探测当前图片是否是二维码图片
     *
     * @param params
     * @return
     */
    public MapScriptable qrcodeDetectImage(MapScriptable params) {
        Log.i(TAG, "qrcodeDetectImage");
        // A missing image key passes a null bitmap to detect. The returned map holds only the
        // isQrcode flag.
        Bitmap bmp = (Bitmap) params.get(PARAMS_KEY_IMAGE);
        boolean isQrCode = QRCodeLibHelper.detect(bmp);

        MapScriptable results = new MapScriptable();
        results.put(PARAMS_KEY_ISQRCODE, isQrCode);

        return results;
    }

    /**
     * 将内容生成二维码图片
     *
     * @param params
     * @return
     */
    public MapScriptable qrcodeEncodeContent(MapScriptable params) {
        Log.i(TAG, "qrcodeEncodeContent");
        // 获取参数
        Object value = params.get(PARAMS_KEY_CONTENT);
        // The content key is required: a missing key throws NullPointerException here. Non-string
        // values use their toString, so 123 becomes "123".
        String content = value.toString();

        int frontColor = Color.BLACK; // default value
        if (params.containsKey(PARAMS_KEY_FRONT_COLOR)) {
            Object v1 = params.get(PARAMS_KEY_FRONT_COLOR);
            // Only String values are parsed, such as "#FF0000". Other types keep the default, and
            // Color.parseColor throws IllegalArgumentException for unknown color text.
            if (v1 instanceof String) {
                frontColor = Color.parseColor(String.valueOf(v1));
            }
        }

        int backgroundColor = Color.WHITE;
        if (params.containsKey(PARAMS_KEY_BACKGROUND_COLOR)) {
            Object v1 = params.get(PARAMS_KEY_BACKGROUND_COLOR);
            if (v1 instanceof String) {
                backgroundColor = Color.parseColor(String.valueOf(v1));
            }
        }

        Bitmap qrBmp = null;
        if (params.containsKey(PARAMS_KEY_IMGSIZE)) {
            // The size must be an Integer. Without a size key, the overload without a size
            // argument is used.
            int size = (Integer) params.get(PARAMS_KEY_IMGSIZE);

            qrBmp = QRCodeLibHelper.createQRCode(content, size, frontColor, backgroundColor);
        } else {
            qrBmp = QRCodeLibHelper.createQRCode(content, frontColor, backgroundColor);
        }

        // 返回结果
        MapScriptable results = new MapScriptable();
        // The result flag is false exactly when the library returned no bitmap.
        results.put(PARAMS_KEY_RESULT, qrBmp != null);
        results.put(PARAMS_KEY_IMAGE, qrBmp);

        return results;
    }

    /**
     * 开始扫描二维码
     *
     * @param context
     * @param params
     * @return
     */
    public MapScriptable qrcodeStartScan(Context context, MapScriptable params) {
        Log.i(TAG, "qrcodeStartScan");
        boolean shouldHandleResult = true;
        String identification = null;

        // params may be null, which keeps the defaults: handle the result internally, with no
        // identification.
        if (null != params) {
            if (params.containsKey(PARAMS_KEY_SHOULDHANDLERESULT)) {
                shouldHandleResult = (Boolean) params.get(PARAMS_KEY_SHOULDHANDLERESULT);
            }

            if (params.containsKey(PARAMS_KEY_IDENTIFICATION)) {
                identification = String.valueOf(params.get(PARAMS_KEY_IDENTIFICATION));
            }
        }

        Log.i(TAG, "qrcodeStartScan shouldHandleResult = " + shouldHandleResult);

        // The scan outcome is delivered later through the capture screen, so this action always
        // returns null to the caller.
        ScanDispatcher.getInstance().startScan(context, shouldHandleResult, identification);
        return null;
    }
}
