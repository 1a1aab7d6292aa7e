/*
 * Flat-map step that splits a list of levels into a stream of single levels so each one can be
 * filtered and mapped on its own.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class LevelListFlattenFunc implements Func1<List<ChatLevelInfo>, Observable<ChatLevelInfo>> {
    final SettingBusinessImpl settingBusiness;

    LevelListFlattenFunc(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<ChatLevelInfo> call(List<ChatLevelInfo> chatLevelInfos) {
        return toLevelObservable(chatLevelInfos);
    }

    public Observable<ChatLevelInfo> toLevelObservable(List<ChatLevelInfo> chatLevelInfos) {
        // Items come out in list order, and then the stream completes; an empty list completes
        // without emitting anything.
        return Observable.from(chatLevelInfos);
    }
}
