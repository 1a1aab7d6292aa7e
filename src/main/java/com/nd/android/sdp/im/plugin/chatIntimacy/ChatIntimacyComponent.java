/*
 * App component for the chat-nurturance plugin. It maps three event names to level events and
 * passes each friend's parameters to FriendChatLevelBusinessImpl, serves the setting page, and
 * hands out one IChatIntimacyFunction per login. getFunction and loginEvent share mFunction under
 * the instance lock, so a login drops the old function and the next getFunction call builds a
 * fresh one.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.FriendChatLevelBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelContent;
import com.nd.android.sdp.im.plugin.chatIntimacy.event.ChatLevelEvent;
import com.nd.android.sdp.im.plugin.chatIntimacy.activity.ChatIntimacySettingActivity;
import com.nd.android.sdp.im_plugin_sdk.chatIntimacy.IChatIntimacyFunction;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 聊天养成组件（nurturanceplugin）：收到与好友的等级变化事件（参数为 user_id、icon、timestamp），
 * 存入该好友的亲密度记录；页面 setting 为聊天养成设置；getFunction 给 IM 界面取等级图标。
 */
public class ChatIntimacyComponent extends ComponentBase {

    /** 组件 id */
    public static final String COMPONENT_ID = "com.nd.sdp.component.nurturanceplugin";

    /**
     * Built lazily: null until the first getFunction call and again after each login.
     */
    private IChatIntimacyFunction mFunction;

    /**
     * @return 当前用户的聊天养成功能（首次取时建立并从服务端更新等级与开关）
     */
    public synchronized IChatIntimacyFunction getFunction() {
        if (mFunction == null) {
            mFunction = new ChatIntimacyFunction();
        }
        return mFunction;
    }

    @Override
    public synchronized void loginEvent(MapScriptable param) {
        // Only cleared here; the new user's function is created on the next getFunction call, not
        // at login.
        mFunction = null;
    }

    /**
     * 页面 setting：聊天养成设置
     */
    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("setting".equals(pageUri.getPageName())) {
            return new PageWrapper(ChatIntimacySettingActivity.class.getName(), pageUri);
        }
        // Any other page name is not served by this component.
        return null;
    }

    private static final String TAG = "ChatIntimacyComponent";
    /**
     * Unknown keys in the event map are ignored, so extra parameters don't make the conversion
     * fail.
     */
    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    protected MapScriptable receiveEvent(Context context, String handler, MapScriptable param) {
        ChatLevelEvent event;
        // Upgrade and degrade carry a direction, "chatted" passes a null event, and any other
        // handler returns at once without touching data.
        if ("chat_level_upgrade".equals(handler)) {
            event = ChatLevelEvent.UPGRADE;
        } else if ("chat_level_degrade".equals(handler)) {
            event = ChatLevelEvent.DEGRADE;
        } else if ("chatted".equals(handler)) {
            event = null;
        } else {
            return null;
        }
        // user_id is the only key checked; the other fields may be absent from the map.
        if (param == null || param.get("user_id") == null) {
            Log.w(TAG, handler + " without user_id");
            return null;
        }
        FriendChatLevelBusinessImpl.onChatLevelEvent(context, event, JSON.convertValue(param, ChatLevelContent.class));
        // Every handled event returns null, so the sender never gets a result map.
        return null;
    }
}
