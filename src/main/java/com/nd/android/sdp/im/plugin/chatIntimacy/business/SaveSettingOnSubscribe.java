/*
 * Stores the enabled flag of an already fetched setting in preferences and re-emits the setting
 * unchanged.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.sdp.imapp.fix.Hack;

import rx.Observable;
import rx.Subscriber;

class SaveSettingOnSubscribe implements Observable.OnSubscribe<ChatLevelSetting> {
    final SettingBusinessImpl settingBusiness;
    final ChatLevelSetting setting;

    SaveSettingOnSubscribe(SettingBusinessImpl settingBusiness, ChatLevelSetting setting) {
        this.settingBusiness = settingBusiness;
        this.setting = setting;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Subscriber<? super ChatLevelSetting> subscriber) {
        saveSettingBean(subscriber);
    }

    public void saveSettingBean(Subscriber<? super ChatLevelSetting> subscriber) {
        // updateChatLevel writes and notifies the bus only when the value differs from the stored
        // one, so repeating the same value has no effect.
        this.settingBusiness.updateChatLevel(this.setting.getEnabled());
        subscriber.onNext(this.setting);
        subscriber.onCompleted();
    }
}
