/*
 * Sends the requested enabled flag to the server and emits the value the caller should show
 * afterwards.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;

class PostSettingOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final SettingBusinessImpl settingBusiness;
    final boolean enabled;

    PostSettingOnSubscribe(SettingBusinessImpl settingBusiness, boolean enabled) {
        this.settingBusiness = settingBusiness;
        this.enabled = enabled;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        postSetting(subscriber);
    }

    public void postSetting(Subscriber<? super Boolean> subscriber) {
        ChatLevelSetting setting = new ChatLevelSetting();
        // The boolean is sent as 1 for true or 0 for false.
        setting.setEnabled(this.enabled ? 1 : 0);
        try {
            this.settingBusiness.httpClient.post(setting, null, ChatLevelSetting.class);
            // Preferences are updated only after the post returns without an exception.
            this.settingBusiness.updateChatLevel(setting.getEnabled());
            subscriber.onNext(Boolean.valueOf(this.enabled));
        } catch (DaoException e) {
            e.printStackTrace();
            // On failure the negation of the request is emitted, so asking for true yields false.
            // The stream always completes and never signals an error.
            subscriber.onNext(Boolean.valueOf(!this.enabled));
        }
        subscriber.onCompleted();
    }
}
