/*
 * Base class for application-factory components: it keeps the Context, id and config bean handed
 * over by setComponentConfig, reads typed properties from that bean, and turns a page lookup into
 * an Activity launch. Subclasses override getPage to map a PageUri to a PageWrapper, and goPage
 * and goPageForResult then build an explicit Intent from it. Events enter at dispatchEvent and
 * fall through the SmcContext overload of receiveEvent to the Context overload.
 */
package com.nd.smartcan.appfactory.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.Map;

/**
 * 组件基类。应用工厂按配置创建组件，交给它配置项，依次调用 onInit、afterInit、
 * afterInitByAsyn（后台线程）；页面地址 cmp://&lt;组件id&gt;/&lt;页面&gt; 由 goPage/getPage 打开。
 */
public abstract class ComponentBase {

    /**
     * These stay null until setComponentConfig runs; getContext, getId and the property getters
     * read them.
     */
    private Context mContext;
    private String mId;
    private IConfigBean mConfigBean;

    /**
     * 应用工厂创建组件后调用。
     */
    public void setComponentConfig(Context context, String id, IConfigBean configBean) {
        mContext = context;
        mId = id;
        mConfigBean = configBean;
    }

    public void onInit() {
    }

    public void afterInit() {
    }

    public void afterInitByAsyn() {
    }

    public void onDestroy() {
    }

    /**
     * @return 页面对应的 Activity，组件没有该页面时为 null
     */
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    /**
     * 打开页面：启动 getPage 给出的 Activity。
     */
    public void goPage(Context context, PageUri pageUri) {
        // A page this component does not own gives a null wrapper, so the call silently does
        // nothing.
        PageWrapper pageWrapper = getPage(context, pageUri);
        if (pageWrapper == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, pageWrapper.getClassName());
        putParams(intent, pageUri, pageWrapper);
        // Starting an Activity from a non-Activity Context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开页面并等待结果：结果回到 callBackListener 给出的 Activity。
     */
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        // callBackListener must be non-null. Its Activity is both the lookup Context and the
        // launcher, so no new-task flag is needed, and the result returns to that Activity's
        // onActivityResult with getRequestCode().
        Activity activity = callBackListener.getActivityContext();
        PageWrapper pageWrapper = getPage(activity, pageUri);
        if (pageWrapper == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, pageWrapper.getClassName());
        putParams(intent, pageUri, pageWrapper);
        activity.startActivityForResult(intent, callBackListener.getRequestCode());
    }

    /**
     * 页面地址的参数（已解码）与 PageWrapper 的参数作为 Intent 的附加数据。
     */
    private static void putParams(Intent intent, PageUri pageUri, PageWrapper pageWrapper) {
        // URI parameters go in first, decoded, and wrapper parameters are written after them, so
        // on a shared key the wrapper wins: uri ?id=1 with wrapper id=2 gives extra id "2".
        for (String key : pageUri.getParam().keySet()) {
            intent.putExtra(key, pageUri.getParamHaveURLDecoder(key));
        }
        for (Map.Entry<String, String> param : pageWrapper.getParam().entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
    }

    /**
     * 用户登录成功（事件 uc_on_login_success）。
     */
    public void loginEvent(MapScriptable param) {
    }

    /**
     * 用户退出登录（事件 uc_on_logout）。
     */
    public void logOutEvent(MapScriptable param) {
    }

    /**
     * 收到订阅的事件，handler 为登记时给出的处理名。
     */
    protected MapScriptable receiveEvent(Context context, String handler, MapScriptable param) {
        return null;
    }

    /**
     * This overload drops the event name and forwards only the Context; override it instead of the
     * Context overload to see the name.
     */
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        return receiveEvent(smcContext.getContext(), handler, param);
    }

    /**
     * 应用工厂分发事件的入口。
     */
    public MapScriptable dispatchEvent(SmcContext smcContext, String handler, MapScriptable param) {
        return receiveEvent(smcContext, handler, param);
    }

    public Context getContext() {
        return mContext;
    }

    public String getId() {
        return mId;
    }

    public IConfigBean getComponentConfigBean() {
        return mConfigBean;
    }

    /**
     * These getters throw NullPointerException if called before setComponentConfig or with a null
     * bean.
     */
    public String getProperty(String key) {
        return mConfigBean.getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
        return mConfigBean.getProperty(key, defaultValue);
    }

    public boolean getPropertyBool(String key, boolean defaultValue) {
        return mConfigBean.getPropertyBool(key, defaultValue);
    }

    public int getPropertyInt(String key, int defaultValue) {
        return mConfigBean.getPropertyInt(key, defaultValue);
    }

    public ProtocolConstant.ENV_TYPE getEnvironment() {
        // Read from the global AppFactory config manager, not from this component's own bean.
        return AppFactory.instance().getConfigManager().getEnvironment();
    }
}
