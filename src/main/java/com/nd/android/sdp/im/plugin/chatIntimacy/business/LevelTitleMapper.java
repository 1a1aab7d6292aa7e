/*
 * Last map step of getActiveLevelTitles, reducing each level that passed the filter to its title.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Func1;

class LevelTitleMapper implements Func1<ChatLevelInfo, String> {
    final SettingBusinessImpl settingBusiness;

    LevelTitleMapper(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public String call(ChatLevelInfo levelItem) {
        return getLevelTitle(levelItem);
    }

    /**
     * Returns the title as stored, including null.
     */
    public String getLevelTitle(ChatLevelInfo levelItem) {
        return levelItem.getTitle();
    }
}
