/*
 * Side effect run after the switch is saved. When the emitted value is true, it loads every chat
 * level record and rewrites each one with an earlier timestamp.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import android.util.Log;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.sql.SQLException;
import java.util.List;

import rx.functions.Action1;

class ShiftRecordDatesAction implements Action1<Boolean> {
    final SettingBusinessImpl settingBusiness;

    ShiftRecordDatesAction(SettingBusinessImpl settingBusiness) {
        this.settingBusiness = settingBusiness;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Boolean enabled) {
        shiftDatabaseDates(enabled);
    }

    public void shiftDatabaseDates(Boolean enabled) {
        // A false value leaves the database untouched.
        if (enabled) {
            Log.d("SettingBusiness", "before update database.");
            try {
                List<ChatLevelRecord> records = this.settingBusiness.settingDao.queryAll();
                // With no records the method returns at once, skipping the closing log line.
                if (ParamUtils.isListEmpty(records)) return;
                // move every record's time back by 44 hours
                for (ChatLevelRecord record : records) {
                    // For example, a stored timestamp of 200000000 becomes 41600000.
                    record.setTimestamp(record.getTimestamp() - 158400000L);
                }
                // All records are written back in one call after the loop.
                this.settingBusiness.settingDao.updateAll(records);
            } catch (SQLException e) {
                // A database failure is logged and swallowed, so the stream still passes the value
                // on.
                e.printStackTrace();
            }
            Log.d("SettingBusiness", "end update database.");
        }
    }
}
