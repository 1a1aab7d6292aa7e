package com.nd.smartcan.appfactory;

import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Application → splash → app factory initialised from the configuration → the launcher page, the
 * login screen of the UC component.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashResolvesTheLauncherPage() {
        // no user signed in by an earlier test of this JVM
        UCManager.getInstance().clearLoginState();
        HostDriver host = new HostDriver();
        host.startApp();

        assertSame(RuntimeEnvironment.getApplication(), AppFactory.instance().getApplicationContext());
        assertEquals("en", AppFactory.instance().getAppLanguageType());
        String launcher = AppFactory.instance().getEnvironment("launcher");
        assertEquals("cmp://com.nd.sdp.uc_component/login", launcher);
        assertTrue(host.describe(), host.current() instanceof UcLoginActivity);
    }
}
