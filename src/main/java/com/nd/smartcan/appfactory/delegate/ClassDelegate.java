/*
 * Static entry points that the host Application forwards its lifecycle events to. onCreate sets
 * the log strategy, may register the certificate and start a background signature check, and keeps
 * a shared AppDelegate in a static field. It then initializes AppFactory with the component
 * entries for the current language. onLowMemory, onTrimMemory and onTerminate return early when
 * ContainerApplicationDelegate.quickStart is true; otherwise they pass the event to every
 * IApplicationCallback registered with AppFactory. onTerminate also tears AppFactory down and
 * releases mAppDelegate, so it depends on onCreate having run first in the same process.
 */
package com.nd.smartcan.appfactory.delegate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.nd.android.smartcan.datacollection.DataCollection;
import com.nd.sdp.module.improc.ImProcUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.AppFactoryConfig;
import com.nd.smartcan.appfactory.R;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.utils.ConfigUtils;
import com.nd.smartcan.appfactory.utils.LogUIMonitor;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.frame.AppDelegate;

import java.util.HashMap;
import java.util.List;

/** 
 * 应用工厂初始调用类
 *
 */
public class ClassDelegate {

    /**
     * Written by onCreate and released by onTerminate; onTerminate dereferences it without a null
     * check.
     */
    private static final String TAG = "ClassDelegate";
    private static AppDelegate mAppDelegate;
    /**
     * Handler() binds to the Looper of the thread that first loads this class, so that thread must
     * have a Looper; the failure toast is posted to that thread.
     */
    private static Handler mHandler = new Handler();

    /**
     * 
     * @param application 应用上下文
     * @return 当前进程是否属于load app factory
     */
    public static boolean isFactoryInitialProc(Application application) {
        // True means the current process is an IM secondary process, so the method returns the
        // negation: true only outside that process.
        boolean isImNotFactoryInitial = ImProcUtils.isCurProcBelongToIMSecondProc(application);
        Log.w("ContainerApplication", "当前进程是否属于 isCurProcBelongToIMSecondProc  " + isImNotFactoryInitial);
        return !isImNotFactoryInitial;
    }

    /**
     * 应用工厂初始onCreate调用类
     * 
     * @param application Application
     * @param iCertificate 指java层涉及签名功能的证书
     * @param componentEntryMap 应用工厂配置项
     */
    public static void onCreate(Application application, IAppCertificate iCertificate, HashMap<String, List<ComponentEntry>> componentEntryMap) {
        // Runs before the certificate branch, so logging is configured even when the signature
        // check is skipped.
        AppCertUtils.initLogStrategy(application.getApplicationContext());
        // A certificate whose public key is exactly "ContainerApplication" skips registration and
        // the signature check entirely.
        if (!"ContainerApplication".equals(iCertificate.getPublicKey())) {
            beforeCreate(application, iCertificate);
        }

        // The AppDelegate is created before afterCreate, so AppFactory.init below runs after it
        // exists.
        mAppDelegate = new AppDelegate(application, false);
        afterCreate(application, componentEntryMap);
    }

    /**
     * 应用初始onCreate前的工作：注册证书，并在后台线程校验应用签名，签名不一致时退出应用.
     * @param mContext Context上下文
     * @param iCertificate ICertificate
     */
    @SuppressWarnings("deprecation")
    private static void beforeCreate(final Context mContext, IAppCertificate iCertificate) {
        // 添加证书接口到AppICerManager
        AppICerManager.instance().setICertificate("AppFactoryCertificate", iCertificate);

        // The elapsed time recorded at the end of beforeCreate covers only registration and
        // starting the thread, because the check itself runs asynchronously.
        long time = System.currentTimeMillis();
        new Thread(new Runnable() {
            public void run() {
                try {
                    /**
                     * 校验应用的完整性
                     */
                    Log.w(TAG, "检测应用签名");
                    // 设置当前线程的优先级
                    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST); 
                    // On a mismatch the toast is posted to mHandler's thread, and a second thread
                    // waits 2000 ms before killing the process, so the short toast has time to
                    // appear first.
                    if (!AppCertUtils.isAPKNotBeChange(mContext)) {
                        Log.w(TAG, "应用签名不一致,退出应用");
                        mHandler.post(new Runnable() {
                            public void run() {
                                Toast.makeText(mContext, R.string.appfactory_apk_changed, Toast.LENGTH_SHORT).show();
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                            Process.killProcess(Process.myPid());
                                            System.exit(0);
                                        } catch (Exception e) {
                                        }
                                    }
                                }, "checkCert2").start();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception during the check is only logged and the app keeps running, so
                    // a check that throws never terminates the process.
                    LogHandler.e(TAG, "应用签名不一致,退出应用出现异常，不影响使用" + e.getMessage());
                }
            }
        }, "checkCert").start();

        DataCollection.stopMethodTracing(mContext, "appFactoryPerformance", "app_life_time" + "end_check_store", "" + (System.currentTimeMillis() - time));
    }

    /**
     * 应用初始onCreate后，必要的初始化工作.
     * 
     * @param mContext Context
     * @param componentEntryMap 所有工程配置项map集，根据语言分为key值
     */
    private static void afterCreate(Context mContext, HashMap<String, List<ComponentEntry>> componentEntryMap) {
        // The config is built before the argument checks, so a builder failure surfaces before the
        // map is validated.
        AppFactoryConfig config = new AppFactoryConfig.Builder(mContext).build();

        // A null or empty map throws, which aborts onCreate; callers must always supply at least
        // one language entry.
        if (componentEntryMap == null || componentEntryMap.isEmpty()) {
            throw new IllegalStateException("componentEntryMap为空不合法");
        }

        // 获取当前语言
        String appLang = AppFactory.instance().getLangBeforeInit(mContext);
        Log.i(TAG, "应用工厂初始化前，先获取应用当前语言环境 ： " + appLang);

        // An empty language also throws, because the entries are selected from the map by this
        // language key.
        if (TextUtils.isEmpty(appLang)) {
            throw new IllegalStateException("无法获取应用当前语言");
        }

        Log.i(TAG, "执行新应用工厂初始化方法，从map中获取配置项");
        // ConfigUtils.getComponentEntries picks the entry list for appLang out of the map, and
        // that list is what AppFactory is initialized with.
        AppFactory.instance().init(config, ConfigUtils.getComponentEntries(componentEntryMap, appLang));

        AppCertUtils.toastCurrentProcessEnv(mContext);

        // 非im进程启动uimonitor
        if (!ImProcUtils.checkCurProcName(ImProcUtils.getCurrentProcessName(mContext)) && LogUIMonitor.getInstance().isOpenMonitorOnStartUp()) {
            LogUIMonitor.start();
            Log.i(TAG, "afterCreate: open the uiMonitor");
        }
    }

    /**
     * App工厂提供AppFactory onTerminate()方法，应用应在自己的Application Delegate的onTerminate功能调用.
     * 
     * @param mContext context
     */
    public static void onTerminate(Context mContext) {
        Log.i(TAG, "ClassDelegate onTerminate() is called...");

        // In a process where quickStart is true nothing is torn down, including AppFactory and
        // mAppDelegate.
        if (ContainerApplicationDelegate.quickStart(mContext)) {
            Log.w(TAG, "当前进程属于 mini， 不执行回调");
            return;
        }

        List<IApplicationCallback> callbackList = AppFactory.instance().getApplicationCallback();
        if (callbackList == null) {
            Log.i(TAG, "callbackList == null.");
            return;
        }
        // Iteration holds the list's monitor, so other code that also locks the list cannot change
        // it mid-loop. Each callback is wrapped separately, so an Exception from one still lets
        // the rest run; an Error is not caught.
        synchronized (callbackList) {
            int listCount = callbackList.size();
            if (listCount > 0) {
                for (IApplicationCallback callback : callbackList) {
                    Log.i(TAG, "begin onTerminate() is called by : " + callback.getClass().getName());
                    try {
                        callback.onTerminate();
                    } catch (Exception e) {
                        Log.w(TAG, "exception  onTerminate() is called by : " + callback.getClass().getName()
                                + " error msg: " + e.getMessage());
                    }
                    Log.i(TAG, "end onTerminate() is called by : " + callback.getClass().getName());
                }
            }
        }

        // Stopping only a started monitor avoids calling stop when the startup condition in
        // afterCreate was false.
        if (LogUIMonitor.isMonitorStart())
            LogUIMonitor.stop();

        // Callbacks run before AppFactory.onDestroy, so they can still use the factory during
        // onTerminate.
        AppFactory.instance().onDestroy();
        mAppDelegate.release();
    }

    /**
     * App工厂提供AppFactory onLowMemory()方法，应用应在自己的Application Delegate的onLowMemory功能调用.
     * 
     * @param mContext Context
     */
    public static void onLowMemory(Context mContext) {
        Log.i(TAG, "ClassDelegate onLowMemory() is called...");
        // Same early exit as onTerminate: a process where quickStart is true receives no
        // low-memory callbacks.
        if (ContainerApplicationDelegate.quickStart(mContext)) {
            Log.w(TAG, "当前进程属于 mini， 不执行回调");
            return;
        }

        List<IApplicationCallback> callbackList = AppFactory.instance().getApplicationCallback();
        if (callbackList == null) {
            Log.i(TAG, "callbackList == null.");
            return;
        }
        // Same locking and per-callback exception isolation as onTerminate, but nothing is
        // released afterward.
        synchronized (callbackList) {
            int listCount = callbackList.size();
            if (listCount > 0) {
                for (IApplicationCallback callback : callbackList) {
                    Log.i(TAG, "begin onLowMemory() is called by : " + callback.getClass().getName());
                    try {
                        callback.onLowMemory();
                    } catch (Exception e) {
                        Log.w(TAG, "exception  onLowMemory() is called by : " + callback.getClass().getName()
                                + " error msg: " + e.getMessage());
                    }
                    Log.i(TAG, "end onLowMemory() is called by : " + callback.getClass().getName());
                }
            }
        }
    }

    /**
     * App工厂提供AppFactory onTrimMemory()方法，应用应在自己的Application Delegate的onTrimMemory功能调用.
     * 
     * @param level 内存等级
     * @param mContext Context
     */
    public static void onTrimMemory(int level, Context mContext) {
        Log.i(TAG, "ClassDelegate onTrimMemory() is called...");
        // Same early exit as the other lifecycle methods.
        if (ContainerApplicationDelegate.quickStart(mContext)) {
            Log.w(TAG, "当前进程属于 mini， 不执行回调");
            return;
        }

        List<IApplicationCallback> callbackList = AppFactory.instance().getApplicationCallback();
        if (callbackList == null) {
            Log.i(TAG, "callbackList == null.");
            return;
        }
        synchronized (callbackList) {
            int listCount = callbackList.size();
            if (listCount > 0) {
                for (IApplicationCallback callback : callbackList) {
                    Log.i(TAG, "begin onTrimMemory() is called by : " + callback.getClass().getName());
                    try {
                        // The level from the framework is passed through unchanged to each
                        // callback.
                        callback.onTrimMemory(level);
                    } catch (Exception e) {
                        Log.w(TAG, "exception onTrimMemory() is called by : " + callback.getClass().getName()
                                + " error msg: " + e.getMessage());
                    }
                    Log.i(TAG, "end onTrimMemory() is called by : " + callback.getClass().getName());
                }
            }
        }
    }

    /**
     * App工厂提供AppFactory ConfigurationChanged()方法，应用应在自己的Application Delegate的ConfigurationChanged功能调用.
     * 
     * @param newConfig 新的配置
     */
    public static void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes bypass the callback list and the quickStart check; only
        // ProtocolUtils handles them.
        ProtocolUtils.configurationLocalChange(newConfig);
    }

}
