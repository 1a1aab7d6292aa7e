/*
 * Entry point of the chat intimacy plugin. Construction sets up per-user preferences, then starts
 * two background refreshes on the io scheduler: one forces a remote reload of the level list, and
 * one reads the developing setting locally and then remotely. Icon queries and bonus marking are
 * passed straight to the friend level business. The settings address is a fixed constant.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.Log;

import com.nd.android.sdp.im.plugin.chatIntimacy.business.ChatLevelBusiness;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.ChatLevelBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.FriendChatLevelBusiness;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.FriendChatLevelBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.SettingBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.pref.ChatLevelPreferences;
import com.nd.android.sdp.im_plugin_sdk.chatIntimacy.IChatIntimacyFunction;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import hugo.weaving.DebugLog;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChatIntimacyFunction implements IChatIntimacyFunction {
    private static final String TAG = "ChatIntimacyFunction";

    /**
     * Both businesses are built from the application context in the constructor and are not
     * replaced afterwards.
     */
    private ChatLevelBusiness chatLevelBusiness;
    private FriendChatLevelBusiness friendChatLevelBusiness;

    public ChatIntimacyFunction() {
        Context context = AppFactory.instance().getApplicationContext();
        this.chatLevelBusiness = new ChatLevelBusinessImpl(context);
        this.friendChatLevelBusiness = new FriendChatLevelBusinessImpl(context);
        // Runs before the two refreshes so the preference store is set up for the current user
        // before the setting pipeline reads the enabled flag from it.
        this.initRemember(context);
        this.updateChatLevels();
        this.updateChatLevelEnabled(context);
        Log.d(TAG, "ChatIntimacyFunction created");
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void updateChatLevelEnabled(Context context) {
        SettingBusinessImpl settingBusiness = new SettingBusinessImpl(context);
        // Only subscribeOn is set, with no observeOn, so ChatLevelEnabledAction receives the local
        // value and then any remote value on an io thread.
        settingBusiness.getChatDevelopingInfo().subscribeOn(Schedulers.io()).subscribe(new ChatLevelEnabledAction(this));
    }

    private void initRemember(Context context) {
        String userId = String.valueOf(UCManager.getInstance().getCurrentUserId());
        String projectName = context.getPackageName();
        // The store name joins the package name and the user id, so package "org.sample.im" and
        // user 42 give "org.sample.im_42" and each account keeps separate preferences.
        ChatLevelPreferences.init(context, projectName + "_" + userId);
    }

    @DebugLog
    private void updateChatLevels() {
        // Passing true forces the remote load and skips the local cache; ChatLevelsUpdateAction
        // gets the result on an io thread.
        this.chatLevelBusiness.getChatLevels(true).subscribeOn(Schedulers.io()).subscribe(new ChatLevelsUpdateAction(this));
    }

    @Override
    public Observable<Pair<String, Boolean>> getChatLevelIcon(String chatId) {
        return this.friendChatLevelBusiness.getChatLevelIcon(chatId);
    }

    @Override
    public void setBonusPlayed(String chatId) {
        this.friendChatLevelBusiness.setBonusPlayed(chatId);
    }

    @Override
    public String getChatIntimacySetting() {
        return "cmp://com.nd.sdp.component.nurturanceplugin/setting";
    }
}
