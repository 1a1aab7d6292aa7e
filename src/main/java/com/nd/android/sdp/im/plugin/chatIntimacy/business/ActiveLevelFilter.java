/*
 * Predicate for a level stream that keeps only levels whose status is exactly 1.
 * SettingBusinessImpl uses it between flattening the level list and mapping levels to titles.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Func1;

class ActiveLevelFilter implements Func1<ChatLevelInfo, Boolean> {
    final SettingBusinessImpl settingBusiness;

    ActiveLevelFilter(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Boolean call(ChatLevelInfo levelItem) {
        return isLevelActive(levelItem);
    }

    /**
     * Any status other than 1, including 0 or a negative value, is dropped.
     */
    public Boolean isLevelActive(ChatLevelInfo levelItem) {
        return 1 == levelItem.getStatus();
    }
}
