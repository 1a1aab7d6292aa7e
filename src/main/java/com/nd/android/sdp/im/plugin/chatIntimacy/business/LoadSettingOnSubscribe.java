/*
 * Fetches the developing setting from the server with a blocking HTTP call and emits it, also
 * pushing the enabled state to the event bus.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.bus.ChatLevelEventBus;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;

class LoadSettingOnSubscribe implements Observable.OnSubscribe<ChatLevelSetting> {
    final SettingBusinessImpl settingBusiness;

    LoadSettingOnSubscribe(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Subscriber<? super ChatLevelSetting> subscriber) {
        loadSettingBean(subscriber);
    }

    public void loadSettingBean(Subscriber<? super ChatLevelSetting> subscriber) {
        ChatLevelSetting setting;
        try {
            // This call blocks the subscribing thread; ChatIntimacyFunction subscribes to this
            // pipeline on the io scheduler.
            setting = settingBusiness.httpClient.get(null);
        } catch (DaoException e) {
            e.printStackTrace();
            // A failed request completes with neither a value nor an error. In
            // getChatDevelopingInfo the local value therefore stands alone, and the later flat-map
            // and map steps never run.
            subscriber.onCompleted();
            return;
        }
        // Notifies the bus before onNext with the value that came from the server.
        // Any value other than 1 counts as disabled.
        ChatLevelEventBus.INSTANCE.notifyEnabled(setting.getEnabled() == 1);
        subscriber.onNext(setting);
        subscriber.onCompleted();
    }
}
