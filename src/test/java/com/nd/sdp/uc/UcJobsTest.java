package com.nd.sdp.uc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.nd.component.MainActivity;
import com.nd.module_im.im.activity.RecentConversationActivity;
import com.nd.sdp.uc.ui.activity.AvatarHandlerActivity;
import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.sdp.uc.ui.activity.UcModifyPasswordActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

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

    @Test
    public void loginGoesToTheMainPageWithItsTabs() throws Exception {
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
        assertEquals(100001, UCManager.getInstance().getCurrentUserId());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsTheSdkErrorAndStays() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = new HostDriver();
        host.startApp();
        login(host, "alice", "wrong");
        assertScreen(host, UcLoginActivity.class);
        assertEquals("password is not correct", text(host, "uc_login_error"));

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
        host.type("uc_new_password", "secret2");
        host.click("uc_modify_password_button");
        assertEquals("Password changed.", text(host, "uc_modify_password_message"));

        host.goPage("cmp://com.nd.sdp.uc_component/logout");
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
        host.type("uc_register_password", "pw-bob");
        host.type("uc_register_nick", "Bob");
        host.click("uc_register_button");

        assertScreen(host, UcLoginActivity.class);
        login(host, "bob", "pw-bob");
        assertScreen(host, MainActivity.class);
        assertEquals("Bob", UCManager.getInstance().getCurrentUser().getUserInfo(true).getNickName());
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

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();
        host.click("uc_avatar_choose");
        Activity avatar = host.current();
        Intent chooser = shadowOf(avatar).getNextStartedActivityForResult().intent;
        shadowOf(avatar).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.settle(3000);

        assertEquals("Avatar updated.", text(host, "uc_avatar_message"));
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

        UCManager.getInstance().logoutForce();
        ((com.nd.smartcan.appfactory.Config.Bean.ConfigBean) AppFactory.instance().getComponent("com.nd.sdp.uc_component")
                .getComponentConfigBean()).getProperties().put("open_guest_mode", "true");
        HostDriver guest = new HostDriver();
        guest.startApp();
        assertScreen(guest, MainActivity.class);
        assertNull(UCManager.getInstance().getCurrentUser());
    }
}
