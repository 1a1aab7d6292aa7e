/*
 * Registers an app-factory component that prepares the app context and loads the environment's app
 * key from component properties at init. Every page request opens the same transparent activity.
 * After login it fetches a key remotely, but only while the role key cache is empty. Logout clears
 * that cache, resets the configs, re-reads the property key and fetches again. A successful fetch
 * caches the original key and posts a sticky update event on the main thread.
 */
package com.nd.hy.android.configs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.configs.activity.TransparentActivity;
import com.nd.hy.android.configs.cache.RoleAppkeyCache;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ConfigsComponent extends ComponentBase {

    public static final String PRE_APP_KEY = "pre_app_key";
    public static final String APP_KEY = "app_key";

    @Override
    public void onInit() {
        AppContextUtil.init(getContext());
        AppContextUtil.setIsReady(true);
        readProperty();
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        Log.i("ele-configs", pageUri.getPageName());
        // Every page name opens the same transparent activity; the name is only logged.
        TransparentActivity.startActivity(context);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return new PageWrapper(TransparentActivity.class.getName(), pageUri);
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

    /**
     * 读取配置文件的appkey进行解密
     */
    private void readProperty() {
        // The environment is read once, so decrypt and setAppKey use the same property name:
        // PRE_FORMAL picks pre_app_key and every other environment picks app_key.
        ProtocolConstant.ENV_TYPE envType = getEnvironment();
        NewElearningConfigs.init();
        // A missing property is passed here as null, while the switch below falls back to an empty
        // string.
        NewElearningConfigs.decrypt(getProperty(envType == ProtocolConstant.ENV_TYPE.PRE_FORMAL ? PRE_APP_KEY : APP_KEY, null));

        String strAppKey = "";
        switch (envType) {
            case PRE_FORMAL:
                strAppKey = getProperty(PRE_APP_KEY, "");
                break;
            default:
                strAppKey = getProperty(APP_KEY, "");
                break;
        }
        ElearningConfigs.setAppKey(strAppKey);
    }

    @Override
    public void loginEvent(MapScriptable param) {
        super.loginEvent(param);
        Log.i("ele-configs", "loginEvent---成功登录......");

        //判断是否已存在appkey
        if (TextUtils.isEmpty(RoleAppkeyCache.getValue())) {
            requestUpdateAppkey();
        }
    }

    @Override
    public void logOutEvent(MapScriptable param) {
        super.logOutEvent(param);
        Log.i("ele-configs", "logOutEvent---退出登录......");

        //重置本地appkey
        RoleAppkeyCache.updateCache("");
        // The remotely fetched ids go, so the key asked for next is the next user's project's.
        NewElearningConfigs.logout();
        // Re-reading the property restores the configured key before the new fetch runs.
        readProperty();
        requestUpdateAppkey();
    }

    @Override
    protected MapScriptable receiveEvent(Context context, String eventKey, MapScriptable mapScriptable) {
        return super.receiveEvent(context, eventKey, mapScriptable);
    }

    /**
     * 获取appkey
     */
    private void requestUpdateAppkey() {
        // defer delays the blocking fetch until subscription, so it runs on the io scheduler and
        // the result is handled on the main thread.
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                NewElearningConfigs.reRemoteKeySync();
                return Observable.just(NewElearningConfigs.hasForceKey());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasForceKey) {
                        // False means the fetch finished without a key, so the cache stays empty
                        // and the next login tries again.
                        if (hasForceKey) {
                            Log.i("ele-configs", "appkey 获取成功......");
                            RoleAppkeyCache.updateCache(NewElearningConfigs.getsOriginAppkey());
                            //发送appkey更新事件
                            EventBus.postEventSticky(Events.ELE_APPKEY_UPDATE_EVENT);
                        } else {
                            Log.e("ele-configs", "appkey 获取失败......");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.e("Login", String.valueOf(throwable.getMessage()));
                        Log.e("ele-configs", "appkey 获取网络请求失败......");
                    }
                });
    }
}
