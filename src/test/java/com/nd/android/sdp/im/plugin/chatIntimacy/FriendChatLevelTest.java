/*
 * Feeds level events for friend 42 through the app factory and records each icon pair the business
 * layer emits for that friend. The test checks the emission on subscribing, an upgrade emitting
 * with the flag true and a degrade with false, and another user's event emitting nothing. It also
 * checks that a stored timestamp survives a degrade sent without one, and that turning the
 * function off emits a null icon.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy;

import android.support.v4.util.Pair;

import com.nd.android.sdp.im.plugin.chatIntimacy.bus.ChatLevelEventBus;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.FriendChatLevelBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.ChatLevelRecordDao;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Level events of a friend, as the app factory hands them to the nurturance component: stored in the friend's record (upgrade asks for the bonus, degrade
 * not; an empty icon or a negative time keeps the stored one), other friends' events ignored, and
 * no icon while the function is off.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatLevelTest {

    /**
     * userId is an Object so a long and a string id can both be sent; a null timestamp leaves the
     * key out.
     */
    private static void trigger(String event, Object userId, String icon, Long timestamp) {
        MapScriptable param = new MapScriptable();
        param.put("user_id", userId);
        param.put("icon", icon);
        if (timestamp != null) {
            param.put("timestamp", timestamp);
        }
        AppFactory.instance().triggerEvent(RuntimeEnvironment.getApplication(),
                "com.nd.sdp.component.nurturanceplugin/" + event, param);
    }

    @Test
    public void levelEventsUpdateTheFriendsIcon() throws Exception {
        FriendChatLevelBusinessImpl business = new FriendChatLevelBusinessImpl(RuntimeEnvironment.getApplication());
        final List<Pair<String, Boolean>> icons = new ArrayList<Pair<String, Boolean>>();
        ChatLevelEventBus.INSTANCE.notifyEnabled(true);
        new HostDriver().startApp();
        business.getChatLevelIcon("42").subscribe(new Action1<Pair<String, Boolean>>() {
            @Override
            public void call(Pair<String, Boolean> icon) {
                icons.add(icon);
            }
        });
        // The first emission comes on subscribing, before any level is stored, so its icon is
        // null.
        assertEquals(1, icons.size());
        assertNull(icons.get(0).first);

        trigger("chat_level_upgrade", 42L, "l2", 500L);
        // User 7's event adds no emission, so there are three after the three triggers.
        trigger("chat_level_upgrade", 7L, "l4", 600L);
        // The string "42" reaches the same friend; its empty icon keeps l2 and the missing time
        // keeps the stored one.
        trigger("chat_level_degrade", "42", "", null);
        assertEquals(3, icons.size());
        assertEquals("l2", icons.get(1).first);
        assertEquals(true, icons.get(1).second);
        assertEquals("l2", icons.get(2).first);
        assertEquals(false, icons.get(2).second);
        ChatLevelRecord record = new ChatLevelRecordDao(RuntimeEnvironment.getApplication()).queryRecord("42");
        // The stored time is still the upgrade's 500.
        assertEquals(500, record.getTimestamp());

        ChatLevelEventBus.INSTANCE.notifyEnabled(false);
        // Turning the function off emits once more, with a null icon.
        assertEquals(4, icons.size());
        assertNull(icons.get(3).first);
    }
}
