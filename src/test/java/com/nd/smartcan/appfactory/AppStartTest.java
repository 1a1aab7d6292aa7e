package com.nd.smartcan.appfactory;

import android.app.AlertDialog;

import com.nd.smartcan.appfactory.demo.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Application → splash → app factory initialised from the configuration → the launcher URL resolved.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashResolvesTheLauncherPage() {
        HostDriver host = new HostDriver();
        host.startApp();

        assertSame(RuntimeEnvironment.getApplication(), AppFactory.instance().getApplicationContext());
        assertEquals("en", AppFactory.instance().getAppLanguageType());
        String launcher = AppFactory.instance().getEnvironment("launcher");
        assertEquals("cmp://com.nd.sdp.uc_component/login", launcher);
        // the launcher page's component is not in the build yet: the splash says so
        assertTrue(host.current() instanceof SplashActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(host.describe().contains("The start page can't be opened."));
    }
}
