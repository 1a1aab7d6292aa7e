/*
 * Live push component entry point. On init it sets the base URL and loads config from the
 * component's id and config bean, and turns on debug logging and crash handling in debug mode. It
 * starts IM only when the chat room is disabled, registers KV data providers, initialises the chat
 * room engine and builds the shared push kit. Page requests are forwarded to CompPageFactory after
 * a null check on the uri. onDestroy stops IM under the same condition and destroys and clears the
 * kit, which is static and so shared by every instance and by static callers of getKit.
 */
package com.nd.sdp.livepush;

import android.content.Context;
import android.util.Log;

import com.torsavio.chatroom.SmartLiveChatRoomEngine;
import com.nd.livepush.VideoLivePushKitImp;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.common.VideoLivePushKit;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.CrashHandler;
import com.nd.sdp.livepush.core.base.model.SmartLivePushComConfig;
import com.nd.sdp.livepush.core.base.model.SmartLivePushEnvironment;
import com.nd.sdp.livepush.core.base.model.comppage.CompPageFactory;
import com.nd.sdp.livepush.core.base.model.provider.KvDataProviderManager;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk._IMManager;

/**
 * 直播入口类
 * 
 */
public class SmartLivePushComponent extends ComponentBase {

    /**
     * Static, so it is shared by all component instances. onDestroy calls destroyKit and then
     * clears it.
     */
    private static VideoLivePushKit kit;

    public SmartLivePushComponent() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onInit() {
        Log.w(getClass().getSimpleName(), "onInit");
        super.afterInit();
        SmartLivePushEnvironment.setBaseURL(getId());
        SmartLivePushComConfig.initConfig(getComponentConfigBean());
        if (SmartLivePushComConfig.isSmartLiveDebug()) {
            ApkLogger.get().setDebug(true);
            CrashHandler.getInstance().init(getContext().getApplicationContext());
        }
        // IM starts here only when the chat room is disabled; onDestroy checks the same flag
        // before stopping IM, so the start and the stop stay paired.
        if (!SmartLivePushComConfig.isSmartLiveChatRoomEnable()) {
            _IMManager.instance.init(getContext());
        }
        KvDataProviderManager.register(getContext(), getId());
        SmartLiveChatRoomEngine.init(SmartLivePushComConfig.isSmartLiveChatRoomEnable(), SmartLivePushComConfig.getSmartliveChatMessageLimit(), SmartLivePushComConfig.getSmartLiveChatMaxInput());
        // The result is not kept here because getKit stores the kit in the static field; on the
        // first call it also runs preInit with this context.
        getKit(getContext());
    }

    @Override
    public void onDestroy() {
        if (!SmartLivePushComConfig.isSmartLiveChatRoomEnable()) {
            _IMManager.instance.stopIM();
        }
        // Needs a kit built by getKit since the last destroy, because kit is dereferenced without
        // a null check; clearing it lets the next getKit build a fresh one.
        kit.destroyKit();
        kit = null;
    }

    @Override
    public void goPage(Context context, PageUri uri) {
        // A null uri is logged as an error and no navigation happens.
        if (uri == null) {
            ApkLogger.get().loges(getClass().getSimpleName(),"goPage pageUri is null");
            return;
        }
        Log.w(getClass().getSimpleName(), uri.getPageUrl());
        CompPageFactory.getInstance().goPage(context, uri);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri uri) {
        
        // A null uri yields a null page after logging.
        if (uri == null) {
            ApkLogger.get().loges(getClass().getSimpleName(),"getPage pageUri is null");
            return null;
        }
        Log.w(getClass().getSimpleName(), "get page:"+ uri.getPageName());
        return CompPageFactory.getInstance().getPage(context, uri);
    }

    @Override
    public void goPageForResult(PageUri uri, ICallBackListener callBackListener) {
        // Unlike goPage and getPage, a null uri is ignored without logging.
        if (uri == null) return;
        Log.w(getClass().getSimpleName(), "goPageForResult:"+uri.getPageName());
        CompPageFactory.getInstance().goPageForResult(uri, callBackListener);
    }

    private long getUid(MapScriptable mapScriptable) {
        long uid = 0L;
        if (mapScriptable != null && !mapScriptable.isEmpty()) {
            Object data = mapScriptable.get("uid");
            if (data != null) {
                uid = StringUtils.getLong(data.toString());
            }
        }
        return uid;
    }

    /**
     * Only a call made while no kit exists builds the kit and runs preInit with its context.
     * Other calls ignore context.
     */
    public static VideoLivePushKit getKit(Context context) {
        if (kit == null) {
            kit = new VideoLivePushKitImp();
            kit.preInit(context);
        }
        return kit;
    }

    /**
     * Each link of the current-user chain is dereferenced without null checks.
     */
    public static long getCurrentUserID() {
        return UCManager.getInstance().getCurrentUser().getUser().getUid();
    }
    
}
