/*
 * Emits the developing enabled flag saved in preferences for the current user as a single state,
 * then completes.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.pref.ChatLevelPreferences;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelState;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;
import com.nd.sdp.imapp.fix.Hack;

import rx.Observable;
import rx.Subscriber;

class LoadLocalLevelStateOnSubscribe implements Observable.OnSubscribe<ChatLevelStatus> {
    final SettingBusinessImpl settingBusiness;

    LoadLocalLevelStateOnSubscribe(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Subscriber<? super ChatLevelStatus> subscriber) {
        loadLocalLevelState(subscriber);
    }

    public void loadLocalLevelState(Subscriber<? super ChatLevelStatus> subscriber) {
        // A missing key reads as 1, so before any save the flag counts as 1. The key includes the
        // user id, so accounts do not share it.
        int level = ChatLevelPreferences.getInt(settingBusiness.getDevelopingEnabledKey(), 1);
        ChatLevelState state = new ChatLevelState();
        state.setEnabled(level);
        // Exactly one value is emitted on every call, which lets getChatDevelopingInfo deliver a
        // local value before the remote one arrives.
        subscriber.onNext(state);
        subscriber.onCompleted();
    }
}
