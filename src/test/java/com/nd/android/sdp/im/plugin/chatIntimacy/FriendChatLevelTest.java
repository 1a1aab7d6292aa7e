package com.nd.android.sdp.im.plugin.chatIntimacy;

import android.support.v4.util.Pair;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.sdp.im.plugin.chatIntimacy.bus.ChatLevelEventBus;
import com.nd.android.sdp.im.plugin.chatIntimacy.business.FriendChatLevelBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.ChatLevelRecordDao;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelContent;
import com.nd.android.sdp.im.plugin.chatIntimacy.event.ChatLevelEvent;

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
 * Level events of a friend: stored in the friend's record (upgrade asks for the bonus, degrade
 * not; an empty icon or a negative time keeps the stored one), other friends' events ignored, and
 * no icon while the function is off.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatLevelTest {

    private static ChatLevelContent content(String json) throws Exception {
        return new ObjectMapper().readValue(json, ChatLevelContent.class);
    }

    @Test
    public void levelEventsUpdateTheFriendsIcon() throws Exception {
        FriendChatLevelBusinessImpl business = new FriendChatLevelBusinessImpl(RuntimeEnvironment.getApplication());
        final List<Pair<String, Boolean>> icons = new ArrayList<Pair<String, Boolean>>();
        ChatLevelEventBus.INSTANCE.notifyEnabled(true);
        business.getChatLevelIcon("42").subscribe(new Action1<Pair<String, Boolean>>() {
            @Override
            public void call(Pair<String, Boolean> icon) {
                icons.add(icon);
            }
        });
        assertEquals(1, icons.size());
        assertNull(icons.get(0).first);

        business.onChatLevelEvent(ChatLevelEvent.UPGRADE, content("{\"user_id\":42,\"icon\":\"l2\",\"timestamp\":500}"));
        business.onChatLevelEvent(ChatLevelEvent.UPGRADE, content("{\"user_id\":7,\"icon\":\"l4\",\"timestamp\":600}"));
        business.onChatLevelEvent(ChatLevelEvent.DEGRADE, content("{\"user_id\":42,\"icon\":\"\"}"));
        assertEquals(3, icons.size());
        assertEquals("l2", icons.get(1).first);
        assertEquals(true, icons.get(1).second);
        assertEquals("l2", icons.get(2).first);
        assertEquals(false, icons.get(2).second);
        ChatLevelRecord record = new ChatLevelRecordDao(RuntimeEnvironment.getApplication()).queryRecord("42");
        assertEquals(500, record.getTimestamp());

        ChatLevelEventBus.INSTANCE.notifyEnabled(false);
        assertEquals(4, icons.size());
        assertNull(icons.get(3).first);
    }
}
