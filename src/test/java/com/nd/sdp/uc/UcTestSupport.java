package com.nd.sdp.uc;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.smartcan.appfactory.HostDriver;

import java.util.Arrays;

import standin.ContentStandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static org.junit.Assert.assertEquals;

/**
 * Test setup for the sign-in jobs: fresh stand-ins holding the given accounts, no signed-in user
 * left from an earlier test, and a login through the login screen.
 */
public final class UcTestSupport {

    private UcTestSupport() {
    }

    /**
     * @param accounts as in the property uc.standin.accounts, e.g. "alice:secret1:Alice"
     */
    public static UcStandIn start(String accounts) throws Exception {
        System.setProperty(UcStandIn.ACCOUNTS_PROPERTY, accounts);
        UcStandIn uc = new UcStandIn();
        StandInServer.start(Arrays.asList(uc, new ContentStandIn(uc)));
        UCManager.getInstance().clearLoginState();
        UCManager.getInstance().clearCache();
        UCUserCacheManager.getInstance().clearMemory();
        return uc;
    }

    /**
     * Types the account and password on the login screen and clicks log in.
     */
    public static void login(HostDriver host, String name, String password) {
        host.type("uc_login_name", name);
        host.type("uc_login_password", password);
        host.click("uc_login_button");
        // the sign-in runs in the background, the button disabled until it ends
        for (int i = 0; i < 100 && host.current() instanceof UcLoginActivity
                && !host.find("uc_login_button").isEnabled(); i++) {
            host.settle(100);
        }
    }

    public static String text(HostDriver host, String id) {
        return String.valueOf(((android.widget.TextView) host.find(id)).getText());
    }

    public static void assertScreen(HostDriver host, Class<?> activity) {
        assertEquals(host.describe(), activity, host.current().getClass());
    }
}
