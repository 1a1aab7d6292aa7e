/*
 * Routes decoded scan content to a destination. Registered ScanHandlers get the first chance. Then
 * URLs with a fixed scan prefix are checked against the internal action map, framework page URLs
 * open via UrlLoader or a web view, and anything else is shown as text. One lazily created
 * instance holds the handler list and a UrlLoader that is built on first use and dropped by
 * release. As the loader's callback, it gets openScanUrl, which launches an installed app
 * registered for the URL or falls back to a web view, and onAppInfoError, which opens the web
 * view.
 */
package com.nd.qrcode.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nd.module_qrcode_lib.webview.QRWebViewManager;
import com.nd.qrcode.action.ComponentActions;
import com.nd.qrcode.bean.RegisteredUrl;
import com.nd.qrcode.loader.LoadCallbacks;
import com.nd.qrcode.loader.impl.UrlLoader;
import com.nd.qrcode.util.AppSettings;
import com.nd.qrcode.util.UrlChecker;
import com.nd.qrcode.zxing.activity.CaptureActivity;
import com.nd.qrcode.zxing.activity.ShowScanTextActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码后分发器，分开处理返回的内容，已注册的应用直接打开，未注册的用web页面打开。
 */
public final class ScanDispatcher implements LoadCallbacks.LoadCallback {
    private static final String TAG = ScanDispatcher.class.getSimpleName();

    private static ScanDispatcher instance = null;
    /**
     * Handlers are tried in list order. The first one returning true ends dispatch with an empty
     * result map.
     */
    private List<ScanHandler> handlers = new ArrayList<ScanHandler>();
    private UrlLoader urlLoader;

    private ScanDispatcher() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ScanDispatcher getInstance() {
        if (null == instance) {
            instance = new ScanDispatcher();
        }

        return instance;
    }

    private void showScanText(Context context, String url) {
        Intent intent = new Intent(context, ShowScanTextActivity.class);
        intent.putExtra("bundlekey_scanurl", url);

        context.startActivity(intent);
    }

    /**
     * 分开处理返回的内容，已注册的应用直接打开，未注册的用web页面打开
     *
     * @param context
     * @param url         需要处理的内容，可能是网址、LBS的规则字符串、名片等。
     * @param isScan      是否是扫描的
     * @param identifiString :来源标识，可为空
     */
    public MapScriptable dispatchScanResult(Context context, String url, boolean isScan,
                                            String identifiString) {
        // 将二维码扫描的结果返回给callback
        MapScriptable result = new MapScriptable();

        // 检查完全匹配处理器
        for (ScanHandler handler : handlers) {
            // The map returned here has no keys, because the handler consumed the content.
            if (handler.handleUrl(context, url)) {
                return result;
            }
        }

        // Null or empty content that no handler took opens nothing, and the empty map is returned.
        if (!TextUtils.isEmpty(url)) {
            AppFactory factory = AppFactory.instance();
            PageUri pageUri = new PageUri(url);
            // Prefixed URLs fire the processing event only when UrlChecker accepts them against
            // the internal action table; otherwise they are shown as plain text.
            if (url.startsWith("http://scan.example/s")) {
                if (UrlChecker.isScanUrl(url, ComponentActions.getInstance().getActions()
                )) {
                    // 分发事件给来源组件
                    result = QRCodeComponent.handleScanResult(context, url, isScan,
                            identifiString);
                } else {
                    showScanText(context, url);
                }
            } else if (factory.isInited() && factory.isValidPageUrl(pageUri)) {
                if (AppSettings.isOpenApplication()) {
                    // The loader receives this dispatcher as its callback and is reused until
                    // release clears it.
                    if (urlLoader == null) {
                        urlLoader = new UrlLoader(this);
                    }
                    try {
                        // The URL is percent-encoded as UTF-8 before loading. Java always supports
                        // UTF-8, so the catch branch only opens the raw URL in a web view.
                        urlLoader.load(context, URLEncoder.encode(url, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // 使用默认方式打开网页
                        QRWebViewManager.openUrl(context, url);
                        Log.d(TAG, e.getMessage());
                    }
                } else {
                    QRWebViewManager.openUrl(context, url);
                }

            } else {
                showScanText(context, url);
            }
        }

        return result;
    }

    /**
     * 根据配置的packageName跳转到对应的应用上去，如果应用未安装则用web页面打开。
     *
     * @param context
     * @param url
     */
    public void launchByUrl(Context context, String url) {
        // Three fallbacks lead to the web view: an unregistered URL, an empty package name, or a
        // package with no launch intent.
        RegisteredUrl app = AppSettings.getInstance().getRegisteredUrl(url);
        if (null == app) {
            Log.d(TAG, "Url is not registered, open with webview. url --> " + url);

            QRWebViewManager.openUrl(context, url);
        } else {
            String packageName = app.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "Package is empty, open with webview. url --> " + url);

                QRWebViewManager.openUrl(context, url);
            } else {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (null == intent) {
                    Log.d(TAG, "Application is not installed yet, open with webview. package --> "
                            + packageName);

                    QRWebViewManager.openUrl(context, url);
                } else {
                    Log.d(TAG, "Application is installed. name --> " + app.getName());
                    // NEW_TASK is added because the context may not be an Activity when starting
                    // another app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onAppInfoError(Context context, String errorMessage, String url) {
        QRWebViewManager.openUrl(context, url);
        Log.d(TAG, "getAppInfoConfig error --> " + errorMessage);
    }

    /**
     * startScan
     *
     * @param context
     * @param shouldHandleResult 是否让扫描组件来处理扫描结果
     * @param identification     :来源标识，可为空
     */
    public void startScan(Context context, boolean shouldHandleResult, String identification) {
        // A null context is ignored. Unlike getScanIntent, no code mode extra is set, so the
        // capture screen's own default applies.
        if (null == context) {
            return;
        }

        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(QRCodeComponent.PARAMS_KEY_SHOULDHANDLERESULT, shouldHandleResult);
        intent.putExtra(QRCodeComponent.PARAMS_KEY_IDENTIFICATION, identification);
        context.startActivity(intent);
    }

    /**
     * release
     */
    @Override
    public void release() {
        if (null != urlLoader) {
            // The loader is nulled after release, so the next page-URL dispatch builds a new one.
            this.urlLoader.release();
            this.urlLoader = null;
        }
    }

    /**
     * call back openScanUrl
     *
     * @param context
     * @param url
     */
    @Override
    public void openScanUrl(Context context, String url) {
        // Called back by the loader once it resolves a URL, and forwarded to launchByUrl.
        this.launchByUrl(context, url);
    }
}
