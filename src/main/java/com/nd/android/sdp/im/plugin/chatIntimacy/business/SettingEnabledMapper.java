/*
 * Map step that reduces a chat level status to its enabled boolean; getChatDevelopingEnabled uses
 * it on the locally stored value.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;
import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Func1;

class SettingEnabledMapper implements Func1<ChatLevelStatus, Boolean> {
    final SettingBusinessImpl settingBusiness;

    SettingEnabledMapper(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Boolean call(ChatLevelStatus levelInfo) {
        return extractEnabled(levelInfo);
    }

    /**
     * Returns whatever isEnabled reports, unchanged.
     */
    public Boolean extractEnabled(ChatLevelStatus levelInfo) {
        return levelInfo.isEnabled();
    }
}
