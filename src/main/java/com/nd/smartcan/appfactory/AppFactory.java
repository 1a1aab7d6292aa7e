package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.nd.smartcan.appfactory.Config.ConfigManager;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.Config.JsonFactory;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.dataProvider.DataCenter;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IDataCenter;
import com.nd.smartcan.appfactory.delegate.IApplicationCallback;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ConfigUtils;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.InitialTaskManager;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.RouteBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应用工厂：按生成的配置创建组件，把页面地址交给组件打开，在组件之间分发事件。
 */
public class AppFactory implements IApfPage, IApfEvent {

    private static final String TAG = "AppFactory";
    private static final String LANGUAGE_PREFERENCES = "appfactory_language";
    private static final String KEY_LANGUAGE = "language";
    private static final String EVENT_LOGIN_SUCCESS = "uc_on_login_success";
    private static final String EVENT_LOGOUT = "uc_on_logout";

    /**
     * Created eagerly when the class loads; the private constructor leaves instance() as the only
     * way to get the factory.
     */
    private static final AppFactory INSTANCE = new AppFactory();

    private Context mContext;
    private ConfigManager mConfigManager;
    private final IDataCenter mDataCenter = new DataCenter();
    /**
     * Insertion-ordered, so the lifecycle steps in init run in the order the component entries
     * were passed in.
     */
    private final Map<String, ComponentBase> mComponents = new LinkedHashMap<String, ComponentBase>();
    /**
     * Event name to subscribers; registerEvent keeps at most one receiver per component id for
     * each event.
     */
    private final Map<String, List<EventReceiver>> mEvents = new HashMap<String, List<EventReceiver>>();
    /**
     * Passed to ProtocolUtils.goPageRoute on every page lookup; getRouteMap hands out this same
     * map, so entries a caller adds change routing.
     */
    private final Map<String, RouteBean> mRouteMap = new HashMap<String, RouteBean>();
    private final List<IApplicationCallback> mApplicationCallbacks = new ArrayList<IApplicationCallback>();
    /**
     * init replaces this manager, and setInitialTaskListener attaches the listener to whichever
     * manager is current when it is called.
     */
    private InitialTaskManager mInitialTaskManager = new InitialTaskManager();
    private String mLanguage;
    private final JsonFactory mJsonFactory = new JsonFactory();

    /**
     * 一个事件订阅：组件id、处理名、是否同步处理。
     */
    private static class EventReceiver {
        final String componentId;
        final String handler;
        /**
         * True means delivery on the thread that triggers the event; false means triggerEvent
         * posts delivery to the main looper. triggerEventSync ignores this flag.
         */
        final boolean sync;

        EventReceiver(String componentId, String handler, boolean sync) {
            this.componentId = componentId;
            this.handler = handler;
            this.sync = sync;
        }
    }

    private AppFactory() {
    }

    public static AppFactory instance() {
        return INSTANCE;
    }

    /**
     * 初始化：读取应用环境与页面配置，创建每个配置了 Android 类的组件，登记事件，
     * 依次调用 onInit、afterInit，在后台线程调用 afterInitByAsyn，然后结束初始化任务。
     */
    public void init(AppFactoryConfig config, List<ComponentEntry> entries) {
        // Destroying and clearing first means a second init neither keeps old components nor adds
        // duplicate subscriptions.
        onDestroy();
        mInitialTaskManager = new InitialTaskManager();
        mContext = config.getContext();
        // The language must be known before ConfigManager is built, because the page table's name
        // is prefixed with ConfigUtils.toClassLang of it.
        mLanguage = getLangBeforeInit(mContext);
        mConfigManager = new ConfigManager(ConfigUtils.getAppConfig(),
                ConfigUtils.createMap(ConfigUtils.toClassLang(mLanguage) + "_pages_pages"));
        Map<String, String> classNames = getAnnouncedClasses();
        if (entries == null) {
            entries = new ArrayList<ComponentEntry>();
        }
        for (ComponentEntry entry : entries) {
            String id = entry.getId();
            mConfigManager.addComponentBean(id, entry.getProperties());
            registerConfigEvents(entry);
            String className = classNames.get(id);
            if (TextUtils.isEmpty(className)) {
                Log.i(TAG, "component " + id + " has no android class, skipped");
                continue;
            }
            try {
                // The class needs a public no-argument constructor. A class that is not a
                // ComponentBase fails the cast, and the general catch below skips it.
                ComponentBase component = (ComponentBase) Class.forName(className).newInstance();
                component.setComponentConfig(mContext, id, mConfigManager.getComponentConfigBean(id));
                mComponents.put(id, component);
                // Components that also implement IApplicationCallback are collected for
                // getApplicationCallback.
                if (component instanceof IApplicationCallback) {
                    mApplicationCallbacks.add((IApplicationCallback) component);
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "component " + id + " class " + className + " is absent, skipped");
            } catch (Exception e) {
                Log.w(TAG, "component " + id + " could not be created: " + e);
            }
        }
        // A snapshot lets the background thread walk a fixed list even if onDestroy clears
        // mComponents later.
        final List<ComponentBase> components = new ArrayList<ComponentBase>(mComponents.values());
        // The non-short-circuit &= calls runStep for every component. One failure makes the result
        // false, but later steps still run.
        boolean allDone = true;
        // A local copy makes the thread finish the manager created by this call, even if init runs
        // again before the thread ends.
        final InitialTaskManager initialTaskManager = mInitialTaskManager;
        for (ComponentBase component : components) {
            allDone &= runStep(component, "onInit");
        }
        for (ComponentBase component : components) {
            allDone &= runStep(component, "afterInit");
        }
        final boolean initDone = allDone;
        // The asynchronous steps run one after another on a single thread, and init returns
        // without waiting. finish receives true only if every onInit, afterInit and
        // afterInitByAsyn call returned normally.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean asyncDone = initDone;
                for (ComponentBase component : components) {
                    asyncDone &= runStep(component, "afterInitByAsyn");
                }
                initialTaskManager.finish(asyncDone);
            }
        }, "afterInitByAsyn").start();
    }

    /**
     * Any step name other than onInit or afterInit runs afterInitByAsyn. An Exception is logged
     * and becomes false; an Error is not caught.
     */
    private boolean runStep(ComponentBase component, String step) {
        try {
            if ("onInit".equals(step)) {
                component.onInit();
            } else if ("afterInit".equals(step)) {
                component.afterInit();
            } else {
                component.afterInitByAsyn();
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, step + " of " + component.getId() + " failed: " + e);
            return false;
        }
    }

    /**
     * @return 组件id → Android 类名（G_app_announce 的 native 表）
     */
    private Map<String, String> getAnnouncedClasses() {
        Map<String, String> classNames = new HashMap<String, String>();
        // Each native item is a map holding a component map (namespace, name) and an android class
        // name. The id is namespace + "." + name: namespace "a.b" and name "c" give "a.b.c". An
        // item that is not a Map throws ClassCastException, which is not caught here.
        Object nativeList = ConfigUtils.createMap("app_announce").get("native");
        if (nativeList instanceof List) {
            for (Object item : (List) nativeList) {
                Map element = (Map) item;
                Map component = (Map) element.get("component");
                Object android = element.get("android");
                if (component != null && android != null) {
                    // When two items have the same id, the later one overwrites the earlier.
                    classNames.put(component.get("namespace") + "." + component.get("name"), String.valueOf(android));
                }
            }
        }
        return classNames;
    }

    /**
     * 登记配置中组件发出的事件的订阅者。处理名 ios:// 只供 iOS，not-ios:// 去掉前缀，
     * cmp:// 为收到事件时打开的页面。
     */
    private void registerConfigEvents(ComponentEntry entry) {
        // Each key is an event name, and each value a list of receiver maps with component,
        // handler and sync; a value that is not a list is skipped.
        for (Map.Entry<String, Object> event : entry.getEvents().entrySet()) {
            if (!(event.getValue() instanceof List)) {
                continue;
            }
            for (Object item : (List) event.getValue()) {
                Map receiver = (Map) item;
                Map component = (Map) receiver.get("component");
                // String.valueOf turns a missing handler into the text "null", so the startsWith
                // checks never see null.
                String handler = String.valueOf(receiver.get("handler"));
                if (component == null || handler.startsWith("ios://")) {
                    continue;
                }
                if (handler.startsWith("not-ios://")) {
                    handler = handler.substring("not-ios://".length());
                }
                // The text form must equal "1", so both the string "1" and the number 1 make the
                // receiver synchronous, while "true" does not.
                boolean sync = "1".equals(String.valueOf(receiver.get("sync")));
                // The subscriber id is built the same way as the announce ids, so deliver can find
                // the component through getComponent.
                registerEvent(mContext, event.getKey(), component.get("namespace") + "." + component.get("name"), handler, sync);
            }
        }
    }

    public void registerEvent(Context context, String eventName, String componentId, String handler) {
        registerEvent(context, eventName, componentId, handler, false);
    }

    /**
     * 登记组件 componentId 以处理名 handler 订阅事件 eventName。
     */
    public void registerEvent(Context context, String eventName, String componentId, String handler, boolean sync) {
        synchronized (mEvents) {
            List<EventReceiver> receivers = mEvents.get(eventName);
            if (receivers == null) {
                receivers = new ArrayList<EventReceiver>();
                mEvents.put(eventName, receivers);
            }
            // 一个组件对一个事件只有一个处理名：再次登记时替换先前的
            for (int i = 0; i < receivers.size(); i++) {
                // When the same component registers again, its receiver keeps its position in the
                // list and its handler and sync flag are replaced.
                if (receivers.get(i).componentId.equals(componentId)) {
                    receivers.set(i, new EventReceiver(componentId, handler, sync));
                    return;
                }
            }
            receivers.add(new EventReceiver(componentId, handler, sync));
        }
    }

    private List<EventReceiver> getReceivers(String eventName) {
        synchronized (mEvents) {
            List<EventReceiver> receivers = mEvents.get(eventName);
            // Returning a copy lets delivery run outside the lock, and registrations made while
            // delivering do not change the current loop.
            return receivers == null ? new ArrayList<EventReceiver>() : new ArrayList<EventReceiver>(receivers);
        }
    }

    /**
     * 触发事件：同步订阅者在当前线程处理，其余在主线程处理。
     */
    @Override
    public void triggerEvent(final Context context, final String eventName, final MapScriptable param) {
        // Login and logout events reach every component's loginEvent or logOutEvent first, before
        // any subscriber.
        notifyAccountEvent(eventName, param);
        for (final EventReceiver receiver : getReceivers(eventName)) {
            if (receiver.sync) {
                deliver(context, eventName, receiver, param);
            } else {
                // Posted receivers run later, on the main thread, in the order they were posted.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(context, eventName, receiver, param);
                    }
                });
            }
        }
    }

    /**
     * 在当前线程触发事件，返回每个订阅者的结果。
     */
    public MapScriptable[] triggerEventSync(Context context, String eventName, MapScriptable param) {
        notifyAccountEvent(eventName, param);
        List<MapScriptable> results = new ArrayList<MapScriptable>();
        for (EventReceiver receiver : getReceivers(eventName)) {
            MapScriptable result = deliver(context, eventName, receiver, param);
            if (result != null) {
                results.add(result);
            }
        }
        return results.toArray(new MapScriptable[results.size()]);
    }

    /**
     * 登录成功、退出登录的事件同时告知每个组件（loginEvent / logOutEvent）。
     */
    private void notifyAccountEvent(String eventName, MapScriptable param) {
        boolean login = EVENT_LOGIN_SUCCESS.equals(eventName);
        if (!login && !EVENT_LOGOUT.equals(eventName)) {
            return;
        }
        List<ComponentBase> components;
        synchronized (mComponents) {
            // The copy is taken under the lock and the callbacks run outside it, so a component
            // can call back into the factory during the event.
            components = new ArrayList<ComponentBase>(mComponents.values());
        }
        for (ComponentBase component : components) {
            try {
                if (login) {
                    component.loginEvent(param);
                } else {
                    component.logOutEvent(param);
                }
            } catch (Exception e) {
                Log.w(TAG, eventName + " of " + component.getId() + " failed: " + e);
            }
        }
    }

    /**
     * 交给订阅的组件：有公开方法 handler(Context, MapScriptable) 时调用它，否则调用 receiveEvent。
     */
    private MapScriptable deliver(Context context, String eventName, EventReceiver receiver, MapScriptable param) {
        if (receiver.handler.startsWith("cmp://")) {
            goPage(context, receiver.handler);
            return null;
        }
        ComponentBase component = getComponent(receiver.componentId);
        if (component == null) {
            return null;
        }
        try {
            // getMethod finds only public methods, inherited ones included. The lookup order is
            // handler(Context, MapScriptable), then handler(MapScriptable), then dispatchEvent.
            Method method = component.getClass().getMethod(receiver.handler, Context.class, MapScriptable.class);
            // A void handler yields null. A return value that is not a MapScriptable throws
            // ClassCastException, which the general catch logs and turns into null.
            return (MapScriptable) method.invoke(component, context, param);
        } catch (NoSuchMethodException e) {
            // Only a missing method leads to the next fallback. An exception thrown inside the
            // handler arrives wrapped by invoke and is logged below.
            return deliverWithoutContext(context, eventName, receiver, component, param);
        } catch (Exception e) {
            Log.w(TAG, "event " + eventName + " to " + receiver.componentId + " failed: " + e);
            return null;
        }
    }

    /**
     * 没有 handler(Context, MapScriptable) 时：有公开方法 handler(MapScriptable) 则调用它，否则调用 receiveEvent。
     */
    private MapScriptable deliverWithoutContext(Context context, String eventName, EventReceiver receiver,
                                                ComponentBase component, MapScriptable param) {
        try {
            Method method = component.getClass().getMethod(receiver.handler, MapScriptable.class);
            return (MapScriptable) method.invoke(component, param);
        } catch (NoSuchMethodException e) {
            // The SmcContext carries the event name together with the caller's context into
            // dispatchEvent.
            return component.dispatchEvent(new SmcContext(context, eventName), receiver.handler, param);
        } catch (Exception e) {
            Log.w(TAG, "event " + eventName + " to " + receiver.componentId + " failed: " + e);
            return null;
        }
    }

    /**
     * 打开页面：cmp:// 交给组件，http(s):// 用浏览器打开。
     */
    public void goPage(Context context, String pageUrl) {
        // Routing happens before the protocol check. A null result is treated as an empty address
        // and ignored.
        PageUri pageUri = ProtocolUtils.goPageRoute(pageUrl, mRouteMap);
        if (pageUri == null) {
            Log.w(TAG, "goPage: empty url");
            return;
        }
        if ("cmp".equals(pageUri.getProtocol())) {
            ComponentBase component = getComponent(pageUri.getPluginId());
            if (component == null) {
                Log.w(TAG, "goPage: no component for " + pageUrl);
                return;
            }
            component.goPage(context, pageUri);
        } else if (pageUri.getProtocol().startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
            // startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The browser gets the original pageUrl, not the routed one.
            context.startActivity(intent);
        } else {
            Log.w(TAG, "goPage: unsupported page " + pageUrl);
        }
    }

    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        // The routed result is used directly: the component is looked up by plugin id whatever the
        // protocol.
        PageUri routed = ProtocolUtils.goPageRoute(pageUri.getPageUrl(), mRouteMap);
        ComponentBase component = getComponent(routed.getPluginId());
        if (component == null) {
            Log.w(TAG, "goPageForResult: no component for " + pageUri.getPageUrl());
            return;
        }
        component.goPageForResult(routed, callBackListener);
    }

    /**
     * 页面能否打开：cmp:// 页面的组件存在，或是 http(s):// 页面。
     */
    @Override
    public boolean isValidPageUrl(PageUri pageUri) {
        if (pageUri == null) {
            return false;
        }
        if ("cmp".equals(pageUri.getProtocol())) {
            return getComponent(pageUri.getPluginId()) != null;
        }
        // Any protocol that is neither cmp nor starts with http is invalid.
        return pageUri.getProtocol().startsWith("http");
    }

    public boolean urlAvailable(String url) {
        // An empty url is rejected before routing; otherwise the routed uri goes through the same
        // rules as isValidPageUrl.
        return !TextUtils.isEmpty(url) && isValidPageUrl(ProtocolUtils.goPageRoute(url, mRouteMap));
    }

    public IApfPage getIApfPage() {
        return this;
    }

    public IApfEvent getIApfEvent() {
        return this;
    }

    public ComponentBase getComponent(String componentId) {
        synchronized (mComponents) {
            return mComponents.get(componentId);
        }
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public IConfigManager getConfigManager() {
        return mConfigManager;
    }

    /**
     * @return 是否已初始化
     */
    public boolean isInited() {
        // mConfigManager is set early in init, so this is already true while components are still
        // being created, and onDestroy does not reset it.
        return mConfigManager != null;
    }

    public JsonFactory getJsonFactory() {
        return mJsonFactory;
    }

    public IDataCenter getDataCenter() {
        return mDataCenter;
    }

    public Map<String, RouteBean> getRouteMap() {
        return mRouteMap;
    }

    public List<IApplicationCallback> getApplicationCallback() {
        return mApplicationCallbacks;
    }

    /**
     * @return 应用环境中 key 的值，如 launcher
     */
    public String getEnvironment(String key) {
        // Before init this returns an empty string rather than null.
        return mConfigManager == null ? "" : mConfigManager.getEnvironment(key);
    }

    public void setInitialTaskListener(InitialTaskManager.IInitailTaskListener listener) {
        mInitialTaskManager.setListener(listener);
    }

    /**
     * 启动页开始跳转前调用；本配置没有要在启动页执行的任务。
     */
    public void callTask(Activity activity) {
        // It only logs the activity's class name; a null activity throws.
        Log.i(TAG, "callTask from " + activity.getClass().getSimpleName());
    }

    /**
     * 初始化前取应用语言：用户选过的语言，否则按系统语言在启用的语言中选，
     * 都不合适时取 language_default 的 default。
     */
    public String getLangBeforeInit(Context context) {
        Map<String, Object> appConfig = ConfigUtils.getAppConfig();
        // If language_enable is missing or not a list, it counts as empty. Then neither a saved
        // language nor the locale can match, and language_default decides.
        List enabled = appConfig.get("language_enable") instanceof List ? (List) appConfig.get("language_enable") : new ArrayList();
        SharedPreferences preferences = context.getSharedPreferences(LANGUAGE_PREFERENCES, Context.MODE_PRIVATE);
        String saved = preferences.getString(KEY_LANGUAGE, null);
        // A saved choice is used only while it is still an enabled language.
        if (saved != null && enabled.contains(saved)) {
            return saved;
        }
        return languageOfLocale(Locale.getDefault(), appConfig, enabled);
    }

    private String languageOfLocale(Locale locale, Map<String, Object> appConfig, List enabled) {
        // For example, locale zh_CN with enabled ["zh-CN","en"] gives "zh-CN", and en_US gives
        // "en". With fr_FR and language_default {"fr":"en","default":"zh-CN"} the result is "en".
        // The default entry is returned without checking it is enabled, and "" is returned when it
        // is missing.
        String tag = locale.getLanguage() + "-" + locale.getCountry();
        if (enabled.contains(tag)) {
            return tag;
        }
        if (enabled.contains(locale.getLanguage())) {
            return locale.getLanguage();
        }
        Map defaults = appConfig.get("language_default") instanceof Map ? (Map) appConfig.get("language_default") : new HashMap();
        Object byLanguage = defaults.get(locale.getLanguage());
        if (byLanguage != null && enabled.contains(byLanguage)) {
            return String.valueOf(byLanguage);
        }
        Object fallback = defaults.get("default");
        return fallback == null ? "" : String.valueOf(fallback);
    }

    /**
     * 系统语言变化：用户没有选过语言时，应用语言随系统改变。
     */
    public void onLocaleChanged(Locale locale) {
        // Nothing happens before init (no context) or when the user chose a language, so a manual
        // choice wins over the system locale.
        if (mContext == null || mContext.getSharedPreferences(LANGUAGE_PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null) != null) {
            return;
        }
        Map<String, Object> appConfig = ConfigUtils.getAppConfig();
        List enabled = appConfig.get("language_enable") instanceof List ? (List) appConfig.get("language_enable") : new ArrayList();
        mLanguage = languageOfLocale(locale, appConfig, enabled);
    }

    public String getAppLanguageType() {
        return mLanguage;
    }

    /**
     * 用户选择应用语言（default 为跟随系统），然后发出事件 event_app_language_changed。
     */
    public void setAppLanguageType(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(LANGUAGE_PREFERENCES, Context.MODE_PRIVATE).edit();
        // An empty value or "default" clears the stored choice, so getLangBeforeInit falls back to
        // the system locale.
        if (TextUtils.isEmpty(language) || "default".equals(language)) {
            editor.remove(KEY_LANGUAGE);
        } else {
            editor.putString(KEY_LANGUAGE, language);
        }
        // commit writes synchronously, so the getLangBeforeInit call just below reads the new
        // value.
        editor.commit();
        mLanguage = getLangBeforeInit(context);
        // Non-sync subscribers of the language change run on the main thread, as triggerEvent
        // posts them.
        triggerEvent(context, "event_app_language_changed", new MapScriptable());
    }

    /**
     * @return 启用的语言：语言名 → 显示名
     */
    public JSONObject getAppSupportedLanguages() {
        Map<String, Object> appConfig = ConfigUtils.getAppConfig();
        JSONObject languages = new JSONObject();
        Object enabled = appConfig.get("language_enable");
        Object list = appConfig.get("language_list");
        if (enabled instanceof List && list instanceof List) {
            // Only entries of language_list whose name is enabled are added. An entry with no
            // display value is left out, because JSONObject.put with a null value removes the key.
            for (Object item : (List) list) {
                Map language = (Map) item;
                if (((List) enabled).contains(language.get("name"))) {
                    try {
                        languages.put(String.valueOf(language.get("name")), language.get("display"));
                    } catch (JSONException e) {
                        Log.w(TAG, "language " + language + ": " + e);
                    }
                }
            }
        }
        return languages;
    }

    /**
     * 应用结束：销毁所有组件。
     */
    public void onDestroy() {
        List<ComponentBase> components;
        synchronized (mComponents) {
            components = new ArrayList<ComponentBase>(mComponents.values());
            // The map is cleared under the lock before onDestroy is called, so lookups made during
            // teardown find no components.
            mComponents.clear();
        }
        for (ComponentBase component : components) {
            try {
                component.onDestroy();
            } catch (Exception e) {
                Log.w(TAG, "onDestroy of " + component.getId() + " failed: " + e);
            }
        }
        synchronized (mEvents) {
            mEvents.clear();
        }
        // The route map, config manager and language are kept; only components, subscriptions and
        // callbacks are reset.
        mApplicationCallbacks.clear();
    }
}
