/*
 * Flat-map step on the remote setting that either substitutes a default or stores the received
 * value in preferences before passing it on.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.sdp.imapp.fix.Hack;

import rx.Observable;
import rx.functions.Func1;

class DefaultSettingFunc implements Func1<ChatLevelSetting, Observable<ChatLevelSetting>> {
    final SettingBusinessImpl settingBusiness;

    DefaultSettingFunc(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<ChatLevelSetting> call(ChatLevelSetting setting) {
        return defaultIfNull(setting);
    }

    public Observable<ChatLevelSetting> defaultIfNull(ChatLevelSetting setting) {
        Observable<ChatLevelSetting> localItem;
        // A null setting becomes a new one with enabled set to 1, and it is emitted without
        // touching preferences.
        if (setting == null) {
            setting = new ChatLevelSetting();
            setting.setEnabled(1);
            localItem = Observable.just(setting);
        } else {
            // A non-null setting goes through saveChatInfo, which updates the stored flag and then
            // emits the same object.
            localItem = this.settingBusiness.saveChatInfo(setting);
        }
        return localItem;
    }
}
