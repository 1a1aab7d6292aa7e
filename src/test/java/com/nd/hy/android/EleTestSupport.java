package com.nd.hy.android;

import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.HostDriver;

import java.util.Arrays;

import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertNotNull;

/**
 * Test setup for the e-learning jobs: the app started with the given stand-ins beside UC, and the
 * account of UcTestSupport.start logged in on the login screen.
 */
public final class EleTestSupport {

    private EleTestSupport() {
    }

    public static HostDriver startAndLogin(StandIn... standIns) throws Exception {
        StandInServer.start(Arrays.asList(standIns));
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        assertNotNull(host.describe(), UCManager.getInstance().getCurrentUser());
        return host;
    }
}
