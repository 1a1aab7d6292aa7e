/*
 * Drives the live chat screen for room 50001 through a HostDriver and reads what it shows from the
 * text that describe() returns. open() starts SmartLiveChatTempActivity and passes the fragment
 * class to use as the "type" extra. awaitShown() then polls until a given line appears or
 * disappears. The first test opens a read-only screen and then a writable one on top of it, in
 * landscape. The second test sends two texts and then removes them through the IM conversation,
 * not through the UI. IM is stopped after each test.
 */
package com.torsavio.chatroom;

import android.content.Intent;
import android.view.View;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;
import com.torsavio.chatroom.impl.im.activity.SmartLiveChatTempActivity;
import com.torsavio.chatroom.impl.im.fragment.SmartLiveChatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The live chat room of a broadcast (room 50001, a broadcast's gid) in its test screen: entered in
 * read mode (no input bar), a text sent from write mode shows in both and, in landscape, as a
 * bullet comment.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatRoomJobTest {

    /** the live-push part's chat: read only */
    public static class ReadOnlyChat extends SmartLiveChatFragment {
        /**
         * The first test's check that v_live_chat_bottom is GONE depends on this mode.
         */
        @Override
        public MODE getLayoutMode() {
            return MODE.READ_MODE;
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test drives its own host.
     */
    private final HostDriver host = new HostDriver();

    @After
    public void tearDown() {
        // Stops the IM connection so that a login from one test does not carry into the next.
        TransportManager.getInstance().stopIM();
    }

    private void open(Class<? extends SmartLiveChatFragment> type) {
        // Each call stacks a new activity on the current one, so a later open() leaves earlier
        // screens underneath.
        Intent intent = new Intent(host.current(), SmartLiveChatTempActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("contactId", "50001");
        host.current().startActivity(intent);
        // Lets the activity and fragment run their startup for up to 3000 ms before the screen is
        // checked.
        host.settle(3000);
        UcTestSupport.assertScreen(host, SmartLiveChatTempActivity.class);
    }

    private void awaitShown(final String text) throws Exception {
        awaitShown(text, true);
    }

    /**
     * With shown true, the wait ends once the text is present; with false, it ends once the text
     * is absent. Both cases compare contains() with the flag.
     */
    private void awaitShown(final String text, final boolean shown) throws Exception {
        IMTestSupport.await(host, text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Settling before each read gives posted UI work 100 ms to run between polls.
                host.settle(100);
                return host.describe().contains(text) == shown;
            }
        });
    }

    @Test
    public void roomIsReadAndWrittenWithBulletCommentsInLandscape() throws Exception {
        IMTestSupport.start("alice:secret1:Alice");
        IMTestSupport.login(host, "alice", "secret1");
        // Called before the first open() so the screens start with the engine configured.
        SmartLiveChatRoomEngine.init(true, 100, 20);
        // Set before any screen opens, so every screen in this test is built from landscape
        // resources, which is where the danmaku line is expected.
        RuntimeEnvironment.setQualifiers("+land");

        open(ReadOnlyChat.class);
        // This is the read-mode screen, so the input bar must be hidden.
        assertEquals(View.GONE, host.find("v_live_chat_bottom").getVisibility());

        open(SmartLiveChatFragment.class);
        host.type("et_sendmessage", "hello room");
        host.click("iv_send");
        awaitShown("tv_live_chat_item: Alice: hello room");
        assertTrue(host.describe().contains("tv_live_danmaku: hello room"));
        // Finishing the writable screen uncovers the read-only one from the first open().
        host.current().finish();
        // The message sent from the writable screen must also reach the read-only screen
        // underneath.
        awaitShown("tv_live_chat_item: Alice: hello room");
        assertTrue(host.describe(), host.find("v_live_chat_bottom").getVisibility() == View.GONE);
    }

    @Test
    public void recalledAndDeletedMessagesLeaveTheRoom() throws Exception {
        IMTestSupport.start("alice:secret1:Alice");
        IMTestSupport.login(host, "alice", "secret1");
        SmartLiveChatRoomEngine.init(true, 100, 20);
        open(SmartLiveChatFragment.class);
        host.type("et_sendmessage", "first");
        host.click("iv_send");
        awaitShown("tv_live_chat_item: Alice: first");
        host.type("et_sendmessage", "second");
        host.click("iv_send");
        awaitShown("tv_live_chat_item: Alice: second");

        IConversation room = _IMManager.instance.getConversation("50001", EntityGroupType.CNF);
        // The two awaits below pair index 1 with "first" and index 0 with "second".
        List<ISDPMessage> sent = room.getMoreMessages(0, 2);
        assertTrue(room.recallMessage(sent.get(1)));
        awaitShown("tv_live_chat_item: Alice: first", false);
        assertTrue(room.deleteMessage(sent.get(0)));
        awaitShown("tv_live_chat_item: Alice: second", false);
    }
}
