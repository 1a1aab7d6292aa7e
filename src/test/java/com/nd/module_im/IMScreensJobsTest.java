/*
 * Drives the IM screens through a HostDriver as two accounts, switching between them with as() and
 * waiting on conditions with IMTestSupport.await instead of fixed sleeps. Every test calls start()
 * first, so both users and the extra service exist before any login, and tearDown stops the IM
 * transport after each test. Assertions read the rendered screen as text through host.describe()
 * and read conversation state directly from _IMManager, so a test can wait for a send to finish
 * before switching accounts.
 */
package com.nd.module_im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.MediaStore;
import android.widget.TextView;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PhotoPickerTest;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.activity.NewMsgNotifySettingActivity;
import com.nd.module_im.im.activity.RecentConversationActivity;
import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Picture;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_Receipt;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;

import standin.NurturanceStandIn;
import standin.StandIn;
import standin.StandInServer;

import static com.nd.android.coresdk.IMTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM screens from the app's start, alice (100001) and bob (100002) logging in in turn: the
 * Chats tab, a chat with text, recall and a picture from the photo picker, the read state of my
 * last message in the chat list, new-message notifications as set on their page.
 */
@RunWith(RobolectricTestRunner.class)
public class IMScreensJobsTest {

    /**
     * TemporaryFolder gives each test a fresh directory and removes it afterwards; only the
     * picture test writes into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit makes a new test instance per test method, so each test drives its own host.
     */
    private final HostDriver host = new HostDriver();

    @After
    public void tearDown() {
        // @After runs whether or not the test passed, so the transport is stopped even after a
        // failed assertion.
        TransportManager.getInstance().stopIM();
    }

    /**
     * UC, content, IM and chat intimacy stand-ins with alice and bob
     */
    static void start() throws Exception {
        // Each comma-separated entry holds a user name, password and display name, followed by one
        // more field; the passwords must match the ones as() picks.
        IMTestSupport.start("alice:secret1:Alice:1,bob:secret2:Bob:1");
        // Adds one more service to the server, built on the UC state that IMTestSupport.start has
        // just set up.
        StandInServer.start(Arrays.asList((StandIn) new NurturanceStandIn(IMTestSupport.uc)));
    }

    /**
     * Logs out first only when someone is signed in, so the first call of a test logs straight in;
     * the password is chosen by name, "alice" gets secret1 and any other name secret2, so only
     * alice and bob can log in.
     */
    private void as(String name) throws Exception {
        if (UCManager.getInstance().getCurrentUser() != null) {
            IMTestSupport.logout(host);
        }
        IMTestSupport.login(host, name, "alice".equals(name) ? "secret1" : "secret2");
    }

    /**
     * Polls until the description holds "id: text", e.g. "tv_chat_text: hello bob";
     * host.settle(100) is called before each read of the description.
     */
    private void awaitText(final String id, final String text) throws Exception {
        await(host, text + " in " + id, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                host.settle(100);
                return host.describe().contains(id + ": " + text);
            }
        });
    }

    @Test
    public void chatsTabListsTheChatWhoseTextReachesTheOtherAccountAndIsRecalled() throws Exception {
        start();
        as("alice");
        // The third main tab must lead to RecentConversationActivity.
        host.click("main_tab_2");
        UcTestSupport.assertScreen(host, RecentConversationActivity.class);
        // The chat page is opened by component URL; id 100002 is bob.
        host.goPage("cmp://com.nd.social.im/chat?id=100002&name=Bob");
        UcTestSupport.assertScreen(host, ChatActivity.class);
        host.type("et_chat_input", "hello bob");
        host.click("btn_chat_send");
        awaitText("tv_chat_text", "hello bob");
        host.type("et_chat_input", "oops");
        host.click("btn_chat_send");
        awaitText("tv_chat_text", "oops");
        // sent before alice logs out
        final IConversation toBob = _IMManager.instance.getConversation("100002", EntityGroupType.P2P);
        // Only the last message is checked, which here is "oops", the later of the two texts.
        await(host, "oops sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toBob.getLastMessage().getStatus() == MessageStatus.SEND_SUCCESS;
            }
        });

        as("bob");
        host.click("main_tab_2");
        awaitText("tv_recent_content", "oops");
        awaitText("tv_recent_name", "Alice");
        // The unread badge counts both texts alice sent, so it reads 2.
        assertEquals("2", UcTestSupport.text(host, "tv_recent_unread"));
        host.click("ll_recent_item");
        UcTestSupport.assertScreen(host, ChatActivity.class);
        awaitText("tv_chat_text", "hello bob");

        // Alice opens the same chat again without a name parameter and still sees her first text.
        as("alice");
        host.goPage("cmp://com.nd.social.im/chat?id=100002");
        awaitText("tv_chat_text", "hello bob");
        // A long click on the message text opens the menu that holds the recall entry.
        host.longClick("tv_chat_text");
        host.click("im_chat_menu_recall");
        awaitText("tv_chat_status", "A message was recalled");
        // After the recall, the conversation's last message is still one alice sent.
        assertTrue(_IMManager.instance.getConversation("100002", EntityGroupType.P2P).getLastMessage().isFromSelf());
    }

    @Test
    public void chatListMarksMyLastTextsUnreadUntilTheOtherAccountOpensTheChat() throws Exception {
        start();
        as("alice");
        host.goPage("cmp://com.nd.social.im/chat?id=100002&name=Bob");
        host.type("et_chat_input", "hello bob");
        host.click("btn_chat_send");
        host.type("et_chat_input", "are you there");
        host.click("btn_chat_send");
        final IConversation toBob = _IMManager.instance.getConversation("100002", EntityGroupType.P2P);
        // Waits until both texts are stored (two messages in the first ten) and the later one is
        // sent, before leaving the chat.
        await(host, "both sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toBob.getMoreMessages(0, 10).size() == 2
                        && toBob.getLastMessage().getStatus() == MessageStatus.SEND_SUCCESS;
            }
        });
        host.goPage("cmp://com.nd.social.im/chat_list");
        // While bob has not opened the chat, alice's last text is marked unread in the list.
        awaitText("tv_recent_read_status", "[Unread]");

        as("bob");
        host.goPage("cmp://com.nd.social.im/chat?id=100001&name=Alice");
        awaitText("tv_chat_text", "are you there");
        // Bob's read must reach the server before he logs out, or alice could not receive it.
        IMTestSupport.awaitReadOnServer(host, _IMManager.instance.getConversation("100001", EntityGroupType.P2P).getConversationId());

        as("alice");
        host.click("main_tab_2");
        final IConversation again = _IMManager.instance.getConversation("100002", EntityGroupType.P2P);
        // Bob has read everything once the receipt's message id equals alice's last message id.
        await(host, "bob's read cursor", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getExtraInfo(IConversationExt_Receipt.class).getMsgId() == again.getLastMessage().getMsgId();
            }
        });
        // Settles a further 1000 ms after the receipt arrives and before the list is read.
        host.settle(1000);
        awaitText("tv_recent_content", "are you there");
        // Once read, the read-status view is gone from the description altogether, not just blank.
        assertFalse(host.describe().contains("tv_recent_read_status"));
    }

    @Test
    public void pictureChosenInThePhotoPickerIsSentInTheChat() throws Exception {
        start();
        // Writes a real 4x4 PNG so the picker has a decodable image file.
        File png = folder.newFile("photo.png");
        FileOutputStream out = new FileOutputStream(png);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // IMAGES is cleared first so that only this file is offered to the picker.
        PhotoPickerTest.Media.IMAGES.clear();
        PhotoPickerTest.Media.IMAGES.add(png.getAbsolutePath());
        // Registering the provider under MediaStore.AUTHORITY routes the picker's media queries to
        // it.
        Robolectric.setupContentProvider(PhotoPickerTest.Media.class, MediaStore.AUTHORITY);
        as("alice");
        host.goPage("cmp://com.nd.social.im/chat?id=100002");
        host.click("btn_chat_picture");
        UcTestSupport.assertScreen(host, PhotoPickerActivity.class);
        host.click("v_selected");
        host.click("picker_btn_done");
        UcTestSupport.assertScreen(host, ChatActivity.class);
        final IConversation toBob = _IMManager.instance.getConversation("100002", EntityGroupType.P2P);
        // The null check comes first because the conversation has no last message until the
        // picture is stored.
        await(host, "picture sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toBob.getLastMessage() != null && "picture".equals(toBob.getLastMessage().getContentType())
                        && toBob.getLastMessage().getStatus() == MessageStatus.SEND_SUCCESS;
            }
        });
        host.settle(500);
        // The picture's image view must sit three levels below a ChatItemView_Picture row.
        assertTrue(host.find("iv_chat_picture").getParent().getParent().getParent() instanceof ChatItemView_Picture);
    }

    @Test
    public void newMessageNotificationFollowsItsSettings() throws Exception {
        start();
        as("alice");
        host.goPage("cmp://com.nd.social.im/new_msg_notify_setting");
        UcTestSupport.assertScreen(host, NewMsgNotifySettingActivity.class);
        // Alice flips the voice switch on her own settings page; the notification at the end must
        // follow it.
        host.click("sc_notify_voice");

        as("bob");
        host.goPage("cmp://com.nd.social.im/chat?id=100001");
        host.type("et_chat_input", "ping");
        host.click("btn_chat_send");
        awaitText("tv_chat_text", "ping");
        final IConversation toAlice = _IMManager.instance.getConversation("100001", EntityGroupType.P2P);
        await(host, "ping sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toAlice.getLastMessage().getStatus() == MessageStatus.SEND_SUCCESS;
            }
        });

        // Alice logs back in after bob's ping is sent; the notification must then be posted for
        // her.
        as("alice");
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await(host, "notification", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shadowOf(manager).getAllNotifications().isEmpty();
            }
        });
        // Only the first posted notification is checked.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        assertEquals("ping", shadowOf(notification).getContentText().toString());
        NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
        // The switch click leaves the notification channel with a sound and without vibration.
        assertTrue(channel.getSound() != null && !channel.shouldVibrate());
    }
}
