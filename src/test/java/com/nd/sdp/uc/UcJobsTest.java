/*
 * Drives the UC component's sign-in pages from the app's start through HostDriver. Each test
 * checks the current screen, texts by view id and, afterwards, the account SDK's current user.
 * Most tests start the UC service with one user. The switch-user test starts the IM service with
 * three users and an associates property set only during that start. The third-party test
 * registers a platform sign-in with its users property set only while registering. Asynchronous
 * outcomes are awaited through IMTestSupport.await on the current user, the log or the current
 * activity, and the IM transport is stopped after each test.
 */
package com.nd.sdp.uc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.component.MainActivity;
import com.nd.module_im.im.activity.RecentConversationActivity;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.uc.ui.activity.AvatarHandlerActivity;
import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.sdp.uc.ui.activity.UcModifyPasswordActivity;
import com.nd.sdp.uc.ui.activity.UcRegisterActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import standin.ThirdPlatformSignIn;
import standin.UcStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.login;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in jobs from the app's start, against the UC and content-service stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class UcJobsTest {

    @After
    public void tearDown() {
        // Stops the IM transport after every test, whether or not that test started IM.
        TransportManager.getInstance().stopIM();
    }

    @Test
    public void loginGoesToTheMainPageWithItsTabs() throws Exception {
        // Users are given as name:password:nickname, the nickname being what the pages later show.
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        assertScreen(host, UcLoginActivity.class);
        login(host, "alice", "secret1");

        assertScreen(host, MainActivity.class);
        assertEquals("Learn", text(host, "main_tab_title"));
        assertEquals("Me", text(host, "main_tab_4"));
        host.click("main_tab_2");
        // the IM component's chat list answers the chats tab
        assertScreen(host, RecentConversationActivity.class);
        // The first listed user gets id 100001.
        assertEquals(100001, UCManager.getInstance().getCurrentUserId());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsTheSdkErrorAndStays() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "wrong");
        assertScreen(host, UcLoginActivity.class);
        // The page shows the SDK's error message unchanged.
        assertEquals("password is not correct", text(host, "uc_login_error"));

        // An empty login name gives its own message, and neither failed attempt leaves a user
        // logged in.
        login(host, "", "secret1");
        assertScreen(host, UcLoginActivity.class);
        assertEquals("login_name is required", text(host, "uc_login_error"));
        assertNull(UCManager.getInstance().getCurrentUser());
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "secret1");
        host.goPage("cmp://com.nd.sdp.uc_component/logout");

        assertScreen(host, UcLoginActivity.class);
        assertNull(UCManager.getInstance().getCurrentUser());
    }

    @Test
    public void modifyPasswordThenLogInWithTheNewOne() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "secret1");
        host.goPage("cmp://com.nd.sdp.uc_component/modify_password");
        assertScreen(host, UcModifyPasswordActivity.class);
        host.type("uc_old_password", "secret1");
        host.click("uc_modify_password_button");
        // With only the old password typed, the page asks for a new one and the password stays
        // unchanged.
        assertEquals("Enter a password.", text(host, "uc_modify_password_message"));
        host.type("uc_new_password", "secret2");
        host.click("uc_modify_password_button");
        assertEquals("Password changed.", text(host, "uc_modify_password_message"));

        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        // The old password now fails with the same message as any wrong password.
        login(host, "alice", "secret1");
        assertEquals("password is not correct", text(host, "uc_login_error"));
        login(host, "alice", "secret2");
        assertScreen(host, MainActivity.class);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        host.click("uc_login_register");
        host.type("uc_register_name", "bob");
        host.click("uc_register_button");
        assertScreen(host, UcRegisterActivity.class);
        // A register click with only a name keeps the register page and asks for a password.
        assertEquals("Enter a password.", text(host, "uc_register_message"));
        host.type("uc_register_password", "pw-bob");
        host.type("uc_register_nick", "Bob");
        host.click("uc_register_button");

        assertScreen(host, UcLoginActivity.class);
        login(host, "bob", "pw-bob");
        assertScreen(host, MainActivity.class);
        // The nickname typed at registration comes back for the logged-in user.
        assertEquals("Bob", UCManager.getInstance().getCurrentUser().getUserInfo(true).getNickName());
    }

    @Test
    public void passwordRegisteredWithSpacesLogsInAsTyped() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        host.click("uc_login_register");
        host.type("uc_register_name", "bob");
        // Leading, inner and trailing spaces are kept: the same text logs in, so the password is
        // not trimmed on either side.
        host.type("uc_register_password", " pw bob ");
        host.type("uc_register_nick", "Bob");
        host.click("uc_register_button");

        assertScreen(host, UcLoginActivity.class);
        login(host, "bob", " pw bob ");
        assertScreen(host, MainActivity.class);
    }

    @Test
    public void uploadedAvatarIsShown() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "secret1");
        host.goPage("cmp://com.nd.sdp.uc_component/avatar");
        assertScreen(host, AvatarHandlerActivity.class);
        assertEquals("No avatar yet", text(host, "uc_avatar_message"));

        // A small file in the app's cache directory serves as the picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();
        host.click("uc_avatar_choose");
        Activity avatar = host.current();
        // The choose button starts an activity for a result. The test answers that request itself
        // with the file's uri and RESULT_OK.
        Intent chooser = shadowOf(avatar).getNextStartedActivityForResult().intent;
        shadowOf(avatar).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.settle(3000);

        assertEquals("Avatar updated.", text(host, "uc_avatar_message"));
        // A drawable on the image view shows the uploaded avatar was loaded into it.
        assertNotNull(((ImageView) host.find("uc_avatar_image")).getDrawable());
    }

    @Test
    public void launcherSkipsTheLoginScreenForASignedInUserAndInGuestMode() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "secret1");
        // a second start with the stored user goes straight to the main page
        HostDriver again = new HostDriver();
        again.startApp();
        assertScreen(again, MainActivity.class);

        // The forced logout clears the stored user, so the next start can reach the main page only
        // through guest mode.
        UCManager.getInstance().logoutForce();
        ((com.nd.smartcan.appfactory.Config.Bean.ConfigBean) AppFactory.instance().getComponent("com.nd.sdp.uc_component")
                .getComponentConfigBean()).getProperties().put("open_guest_mode", "true");
        HostDriver guest = new HostDriver();
        guest.startApp();
        assertScreen(guest, MainActivity.class);
        assertNull(UCManager.getInstance().getCurrentUser());
    }

    @Test
    public void switchUserChoosesAnAssociatedAccountAndRefusesAnother() throws Exception {
        // The associates property is set only for the start and cleared in finally even if the
        // start throws, so later tests start without it.
        System.setProperty(UcStandIn.ASSOCIATES_PROPERTY, "alice:bob");
        try {
            IMTestSupport.start("alice:secret1:Alice,bob:secret2:Bob,carol:secret3:Carol");
        } finally {
            System.clearProperty(UcStandIn.ASSOCIATES_PROPERTY);
        }
        final HostDriver host = new HostDriver();
        IMTestSupport.login(host, "alice", "secret1");
        final Activity alicesMain = host.current();
        host.goPage("cmp://com.nd.sdp.uc_component/switch_user");
        ListView users = (ListView) host.find("uc_user_list");
        // Two rows, the second being Bob; carol, who is not an associate, is not listed.
        assertEquals(2, users.getCount());
        assertEquals("Bob", users.getItemAtPosition(1));
        // Clicks row 1 without a view, passing the position and id.
        users.performItemClick(null, 1, 1);
        awaitUser(host, 100002);
        // the UC component reports the switch as a logout and a login, and opens the main page again
        IMTestSupport.await(host, "the main page again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                host.settle(100);
                // Must be a MainActivity other than the one alice had, so the old page left open
                // does not satisfy the wait.
                return host.current() instanceof MainActivity && host.current() != alicesMain;
            }
        });
        // the IM component logs in again, as Bob
        JSONObject pc = IMTestSupport.peerLogin(100002, UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken(), "pc");
        final JSONObject session = new JSONObject().put("session", pc.getString("session"));
        IMTestSupport.await(host, "Bob's IM login", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return IMTestSupport.peerPost("/v1/login_detail", session).toString().contains("\"android\"");
            }
        });
        host.goPage("cmp://com.nd.sdp.uc_component/setting");
        // The setting page names the current user together with the id.
        assertEquals("Bob (100002)", text(host, "uc_setting_user"));

        // Carol is not an account of this person: the server refuses, the user stays Bob
        MapScriptable param = new MapScriptable();
        param.put("uid", 100003L);
        // Asks the UC component by event to switch to 100003; the refusal shows only in the log.
        AppFactory.instance().triggerEvent(host.current(), "uc_set_current_user", param);
        awaitLog(host, "doEventUcSetCurrentUser:user 100003 is not an account of this person");
        assertEquals(100002, UCManager.getInstance().getCurrentUserId());
    }

    @Test
    public void boundThirdPartyUserIsListedLogsInAsItsAccountAndOnceUnboundIsRefused() throws Exception {
        // The users property is set only around register, pairing the wx platform with one open
        // id.
        System.setProperty(ThirdPlatformSignIn.USERS_PROPERTY, "wx:o-alice");
        ThirdPlatformSignIn.register();
        System.clearProperty(ThirdPlatformSignIn.USERS_PROPERTY);
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "secret1");
        host.goPage("cmp://com.nd.sdp.uc_component/bind_third_user");
        assertEquals("No third-party account bound", text(host, "uc_user_list_message"));
        // the platform's sign-in, then the account SDK's bind
        tapRow(host, "Bind wx");
        // After binding, the first row is the bound platform's name, wx.
        assertEquals("wx", ((ListView) host.find("uc_user_list")).getItemAtPosition(0));

        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        thirdPartyLogin(host);
        awaitUser(host, 100001);
        // The success page leads on to the main page as the bound account.
        host.goPage("cmp://com.nd.sdp.uc_component/third_login_success");
        assertScreen(host, MainActivity.class);

        host.goPage("cmp://com.nd.sdp.uc_component/bind_third_user");
        // Tapping the bound row unbinds it, and the row goes back to offering Bind wx.
        tapRow(host, "wx");
        assertEquals("Bind wx", ((ListView) host.find("uc_user_list")).getItemAtPosition(0));
        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        thirdPartyLogin(host);
        // The refusal shows only in the log, and no user is logged in afterwards.
        awaitLog(host, "the wx user is bound to no account");
        assertNull(UCManager.getInstance().getCurrentUser());
    }

    /**
     * Raises the event a third-party login page raises once the platform's user has signed in.
     */
    private static void thirdPartyLogin(HostDriver host) {
        // The open id is the one registered for wx, so while bound, the sign-in resolves to the
        // account it was bound to.
        MapScriptable param = new MapScriptable();
        param.put("open_id", "o-alice");
        param.put("app_id", "app-1");
        param.put("source_plat", "wx");
        param.put("third_access_token", "t-1");
        AppFactory.instance().triggerEvent(host.current(), "thirdparty_login_finish", param);
    }

    /**
     * Clicks the first row whose item equals the text and waits. A missing row fails with the
     * screen's description.
     */
    private static void tapRow(HostDriver host, String text) {
        ListView list = (ListView) host.find("uc_user_list");
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                host.settle(3000);
                return;
            }
        }
        throw new AssertionError("no row " + text + " on " + host.describe());
    }

    /**
     * Hands IMTestSupport.await a check that the account SDK's current user id equals uid,
     * labelled with that uid.
     */
    private static void awaitUser(HostDriver host, final long uid) throws Exception {
        IMTestSupport.await(host, "user " + uid, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UCManager.getInstance().getCurrentUserId() == uid;
            }
        });
    }

    /**
     * Waits until any Robolectric log message contains the text. Messages logged earlier in the
     * test count too, since the log is not cleared here.
     */
    private static void awaitLog(HostDriver host, final String text) throws Exception {
        IMTestSupport.await(host, "log " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    if (item.msg.contains(text)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
