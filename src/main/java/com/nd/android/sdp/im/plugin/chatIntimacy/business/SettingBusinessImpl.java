/*
 * Manages the chat developing switch, keeping a per-user flag in preferences in step with the
 * server and announcing changes on ChatLevelEventBus. Reads combine a local preference load with a
 * remote fetch. Writes post to the server and then update preferences. Level titles come from the
 * chat level business, and the operator classes receive this instance to use its HTTP client,
 * setting DAO and package methods.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import android.content.Context;

import com.nd.android.sdp.im.plugin.chatIntimacy.bus.ChatLevelEventBus;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.SettingDao;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.SettingHttpClient;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.pref.ChatLevelPreferences;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelState;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;

import java.util.List;

import rx.Observable;

public class SettingBusinessImpl implements SettingBusiness {
    private ChatLevelBusiness chatLevelBusiness;
    final SettingHttpClient httpClient;
    /**
     * Used by ShiftRecordDatesAction to load and rewrite records.
     */
    SettingDao settingDao;

    public SettingBusinessImpl(Context context) {
        this.chatLevelBusiness = new ChatLevelBusinessImpl(context);
        this.httpClient = new SettingHttpClient();
        this.settingDao = new SettingDao(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<Boolean> getChatDevelopingEnabled() {
        // Reads only the stored preference, never the server.
        return loadLocalLevelInfo().map(new SettingEnabledMapper(this));
    }

    public Observable<Boolean> saveChatDevelopingEnabled(boolean enabled) {
        // doOnNext sees the value that PostSettingOnSubscribe emits, so the date shift runs
        // whenever true is emitted, including after a failed request to disable.
        return Observable.create(new PostSettingOnSubscribe(this, enabled))
                         .doOnNext(new ShiftRecordDatesAction(this));

    }

    public Observable<String> getActiveLevelTitles() {
        // Emits one title for each level with status 1, in list order, then completes.
        return this.chatLevelBusiness.getChatLevels()
                                     .flatMap(new LevelListFlattenFunc(this))
                                     .filter(new ActiveLevelFilter(this))
                                     .map(new LevelTitleMapper(this));
    }

    public Observable<List<ChatLevelInfo>> getChatLevelList() {
        return this.chatLevelBusiness.getChatLevels();
    }

    public Observable<ChatLevelStatus> getChatDevelopingInfo() {
        // Emits the local state first and then, if the fetch succeeds, the remote one, so
        // subscribers can receive two values.
        return loadLocalLevelInfo().concatWith(loadRemoteLevelInfo());
    }

    public void updateChatLevel(int chatLevel) {
        // When nothing is stored, 1 is used as the default, matching the local loader.
        int currentLevel = ChatLevelPreferences.getInt(getDevelopingEnabledKey(), 1);
        // If the stored value is 1 and the new value is 1, nothing happens. A new value of 0
        // writes 0 and notifies the bus once with the state built from 0.
        if (currentLevel != chatLevel) {
            ChatLevelPreferences.putInt(getDevelopingEnabledKey(), chatLevel);
            ChatLevelState info = new ChatLevelState();
            info.setEnabled(chatLevel);
            ChatLevelEventBus.INSTANCE.notifyEnabled(info.isEnabled());
        }
    }

    private Observable<ChatLevelStatus> loadLocalLevelInfo() {
        return Observable.create(new LoadLocalLevelStateOnSubscribe(this));
    }

    private Observable<ChatLevelStatus> loadRemoteLevelInfo() {
        return Observable
                .create(new LoadSettingOnSubscribe(this))
                .flatMap(new DefaultSettingFunc(this))
                .map(new LevelInfoMapper(this));
    }

    Observable<ChatLevelSetting> saveChatInfo(ChatLevelSetting setting) {
        return Observable.create(new SaveSettingOnSubscribe(this, setting));
    }

    final String getDevelopingEnabledKey() {
        // Appends the current user id so that each account has its own flag.
        return "key_chat_developing_enabled" + UCManager.getInstance().getCurrentUserId();
    }
}
