/*
 * Keeps chat-room settings in static fields and forwards clicks on a person's name to the app-wide
 * event system. The settings are set together by init and read back through static getters. Until
 * init runs, the getters return false and 0. notifyClickPersonName parses the id as a long, puts
 * it in a map under "uid" and triggers the click event through AppFactory.
 */
package com.torsavio.chatroom;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 聊天室
 */
public class SmartLiveChatRoomEngine {

    /**
     * 聊天室部分，是否启用聊天室
     */
    private static boolean chatRoomEnable;
    /**
     * 聊天室部分，聊天记录上限
     */
    private static int chatRoomMessageLimit;
    /**
     * 聊天室部分，最多展示多少条弹幕
     */
    private static int maxChatInput;
    /**
     * 直播互动
     */
    private static final String EVENT_CLICK_PERSON_NAME = "vlc_click_person_nickname";

    public SmartLiveChatRoomEngine() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 初始化数据
     *
     * @param _chatRoomEnable       聊天室部分，是否启用聊天室
     * @param _chatRoomMessageLimit 聊天室部分，聊天记录上限
     * @param _maxChatInput         聊天室部分，最多展示多少条弹幕
     */
    public static void init(boolean _chatRoomEnable, int _chatRoomMessageLimit, int _maxChatInput) {
        chatRoomEnable = _chatRoomEnable;
        chatRoomMessageLimit = _chatRoomMessageLimit;
        maxChatInput = _maxChatInput;
    }

    /**
     * 聊天室是否启用
     */
    public static boolean isChatRoomEnable() {
        return chatRoomEnable;
    }

    /**
     * 聊天记录上限
     *
     * @return 返回初始化的聊天记录上限
     */
    public static int getChatRoomMessageLimit() {
        return chatRoomMessageLimit;
    }

    /**
     * 最多展示的弹幕
     */
    public static int getMaxChatInput() {
        return maxChatInput;
    }

    /**
     * 群聊中点击人员名字
     *
     * @param uid     点击个人id
     */
    public static void notifyClickPersonName(Context context, String uid) {
        MapScriptable param = new MapScriptable();
        // Non-numeric, null or out-of-range text makes parseLong throw NumberFormatException, so
        // no event fires; for example "12345" becomes 12345L.
        long longUid = Long.parseLong(uid);
        param.put("uid", longUid);
        AppFactory.instance().triggerEvent(context, EVENT_CLICK_PERSON_NAME, param);
    }
}
