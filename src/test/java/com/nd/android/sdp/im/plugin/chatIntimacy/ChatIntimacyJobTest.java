/*
 * Runs the app end to end under Robolectric. IMTestSupport.start sets up the accounts and IM,
 * NurturanceStandIn answers the level service, and the test logs in as alice to reach the chat
 * with user 100002. The first test raises that friend's level through an app factory event,
 * follows the chat's level icon to the setting page and turns the function off, expecting the icon
 * to hide. The second turns the function off, then makes the setting path answer 503, and expects
 * the switch to stay off when the page reopens.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy;

import android.view.View;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.android.sdp.im.plugin.chatIntimacy.activity.ChatIntimacySettingActivity;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.NurturanceStandIn;
import standin.Reply;
import standin.StandIn;
import standin.StandInServer;

import static com.nd.android.coresdk.IMTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chat intimacy level of a friend shown in the chat after a level event, its setting page with
 * the levels in use from the service, and the function turned off there (saved on the service).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatIntimacyJobTest {

    /**
     * One driver per test; the helpers below read and click its current activity.
     */
    private final HostDriver host = new HostDriver();

    @After
    public void tearDown() {
        // Stops the IM transport after each test, so its connection does not reach into the next
        // test's setup.
        TransportManager.getInstance().stopIM();
    }

    /**
     * Settles the host for 100 ms before each check so posted UI work runs between polls;
     * IMTestSupport.await gives up after 10 s.
     */
    private void await(final String what, final Callable<Boolean> condition) throws Exception {
        IMTestSupport.await(host, what, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                host.settle(100);
                return condition.call();
            }
        });
    }

    @Test
    public void levelIconShowsInTheChatAndGoesWhenTheFunctionIsTurnedOff() throws Exception {
        IMTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        NurturanceStandIn nurturance = new NurturanceStandIn(IMTestSupport.uc);
        nurturance.putLevel(5, "Retired", 0);
        StandInServer.start(Arrays.asList((StandIn) nurturance));
        IMTestSupport.login(host, "alice", "secret1");
        MapScriptable level = new MapScriptable();
        // 100002 is the friend whose chat is opened below; the icon is expected there because the
        // event names this user.
        level.put("user_id", 100002L);
        level.put("icon", "https://im-nurturance.example/v0.1/levels/2/icon");
        // Fired before the chat is opened, so the chat has to show a level that was received
        // earlier.
        AppFactory.instance().triggerEvent(host.current(), "com.nd.sdp.component.nurturanceplugin/chat_level_upgrade", level);

        host.goPage("cmp://com.nd.social.im/chat?id=100002");
        await("level icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.find("iv_chat_level").getVisibility() == View.VISIBLE;
            }
        });
        host.click("iv_chat_level");
        UcTestSupport.assertScreen(host, ChatIntimacySettingActivity.class);
        await("levels in use", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // describe() lists a view as id followed by its text; the levels text holds one
                // level per line.
                return host.describe().contains("tv_chat_intimacy_levels: Acquainted\nFriends\nClose friends\nBest friends\n");
            }
        });
        // The function starts out on.
        assertTrue(((android.widget.Checkable) host.find("sc_chat_intimacy")).isChecked());
        // Turning it off and finishing the setting page returns to the chat, which must then hide
        // the icon.
        host.click("sc_chat_intimacy");
        host.current().finish();
        await("level icon gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.find("iv_chat_level").getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void functionTurnedOffStaysOffWhenTheServiceCannotBeReached() throws Exception {
        IMTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        // An array, so the anonymous subclass reads the flag the test sets later.
        final boolean[] down = {false};
        NurturanceStandIn nurturance = new NurturanceStandIn(IMTestSupport.uc) {
            @Override
            public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                             Map<String, String> headers, byte[] body) throws Exception {
                // Once down is set only the setting path fails, so the page can still load its
                // levels but cannot get the setting from the service.
                if (down[0] && "/v0.1/setting".equals(path)) {
                    return Reply.error(503, "NURTURANCE/UNAVAILABLE", "try again later");
                }
                return super.answer(method, host, path, query, headers, body);
            }
        };
        StandInServer.start(Arrays.asList((StandIn) nurturance));
        IMTestSupport.login(host, "alice", "secret1");
        host.goPage("cmp://com.nd.social.im/chat?id=100002");
        host.settle(1000);
        final String levels = "tv_chat_intimacy_levels: Acquainted\nFriends\nClose friends\nBest friends\n";
        host.goPage("cmp://com.nd.sdp.component.nurturanceplugin/setting");
        await("levels in use", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.describe().contains(levels);
            }
        });
        assertTrue(((android.widget.Checkable) host.find("sc_chat_intimacy")).isChecked());
        host.click("sc_chat_intimacy");
        // The service still answers here, so the switch is expected to read off after the change
        // is saved there.
        host.settle(1000);
        assertFalse(((android.widget.Checkable) host.find("sc_chat_intimacy")).isChecked());
        host.current().finish();
        host.settle(500);

        // From here the service cannot give the setting, so the off state checked below cannot
        // come from it.
        down[0] = true;
        host.goPage("cmp://com.nd.sdp.component.nurturanceplugin/setting");
        await("levels in use", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return host.describe().contains(levels);
            }
        });
        // Extra settle after the levels appear, so a late setting reply or error has been handled
        // before the switch is read.
        host.settle(1000);
        assertFalse(((android.widget.Checkable) host.find("sc_chat_intimacy")).isChecked());
    }
}
