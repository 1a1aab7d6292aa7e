/*
 * Map step at the end of the remote setting pipeline that turns a setting bean into the
 * ChatLevelStatus emitted by getChatDevelopingInfo.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelSetting;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;
import com.nd.android.sdp.im.plugin.chatIntimacy.utils.ChatLevelConverter;
import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Func1;

class LevelInfoMapper implements Func1<ChatLevelSetting, ChatLevelStatus> {
    final SettingBusinessImpl settingBusiness;

    LevelInfoMapper(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public ChatLevelStatus call(ChatLevelSetting setting) {
        return toLevelInfo(setting);
    }

    /**
     * Conversion is delegated to ChatLevelConverter.toStatus. As a result, both the local and the
     * remote branch of getChatDevelopingInfo emit ChatLevelStatus values.
     */
    public ChatLevelStatus toLevelInfo(ChatLevelSetting setting) {
        return ChatLevelConverter.toStatus(setting);
    }
}
