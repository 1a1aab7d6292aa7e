package com.nd.android.coresdk;

import android.os.Looper;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.services.CoreConnectServiceImpl;
import com.nd.sdp.im.transportlayer.core.CoreService;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import nd.sdp.android.im.sdk._IMManager;
import standin.ContentStandIn;
import standin.IMStandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test setup for the IM jobs: fresh UC, content and IM stand-ins holding the given accounts, the
 * IM SDK's process-wide state of an earlier test dropped (one Application per process in the app,
 * one per test here), and login to the app, which logs in to IM.
 */
public final class IMTestSupport {
    public static UcStandIn uc;
    public static IMStandIn im;
    public static ContentStandIn content;

    private IMTestSupport() {
    }

    public static void start(String accounts) throws Exception {
        uc = UcTestSupport.start(accounts);
        content = new ContentStandIn(uc);
        im = new IMStandIn(uc, content);
        StandInServer.start(Arrays.asList(content, im));
        TransportManager.getInstance().stopIM();
        _IMManager.instance.logout();
        set(IMSDKGlobalVariable.class, "sContext", null);
        set(IMSDKGlobalVariable.class, "sUid", 0L);
        Map<?, ?> databases = (Map<?, ?>) get(DbUtils.class, "sInstances");
        databases.clear();
    }

    /**
     * Logs in on the login screen (the app then logs in to IM) and waits until IM is online.
     */
    public static void login(final HostDriver host, String name, String password) throws Exception {
        if (host.current() == null) {
            host.startApp();
        }
        // the transport service binding of an earlier test's Application may not have completed
        CoreConnectServiceImpl connect = (CoreConnectServiceImpl) IMCore.instance.getConnectService();
        if (connect.getCoreOperatorProxy().getCoreLayerOperator() == null) {
            CoreService.bind(RuntimeEnvironment.getApplication(), (android.content.ServiceConnection) connect.getCoreOperatorProxy());
        }
        UcTestSupport.login(host, name, password);
        await(host, "IM online", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int status = TransportManager.getInstance().getStatus().getValue();
                return status == 1 || status == 3;
            }
        });
    }

    /**
     * Logs out of the app (and so of IM) back to the login screen.
     */
    public static void logout(HostDriver host) {
        host.goPage("cmp://com.nd.sdp.uc_component/logout");
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void await(HostDriver host, String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for " + what, false);
    }

    /**
     * Waits until the IM server holds the current user's read cursor in the conversation: the app
     * sends a read in the background, and logging out drops what is not sent yet.
     */
    public static void awaitReadOnServer(HostDriver host, final String conversationId) throws Exception {
        final String session = peerLogin(Long.parseLong(IMSDKGlobalVariable.getCurrentUri()),
                UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken(), "pc").getString("session");
        await(host, "the read on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                JSONObject request = new JSONObject().put("session", session)
                        .put("conv_ids", new JSONArray().put(conversationId));
                return peerPost("/v1/read_cursors", request).getJSONArray("items").getJSONObject(0).getLong("msg_id") > 0;
            }
        });
    }

    // a second client of a user (another device), speaking the IM protocol directly

    public static JSONObject peerLogin(long uid, String accessToken, String platform) throws Exception {
        return peerPost("/v1/login", new JSONObject().put("uid", uid).put("access_token", accessToken)
                .put("platform", platform));
    }

    /**
     * @return the first event of the type the peer's session gets within about 10 s
     */
    public static JSONObject peerEvent(String session, String type) throws Exception {
        for (int i = 0; i < 10; i++) {
            JSONArray events = new JSONObject(http("GET", "https://im.example/v1/events?session=" + session
                    + "&after=0&wait=1", null)).getJSONArray("items");
            for (int j = 0; j < events.length(); j++) {
                if (type.equals(events.getJSONObject(j).getString("type"))) {
                    return events.getJSONObject(j);
                }
            }
        }
        throw new AssertionError("no " + type + " event");
    }

    public static JSONObject peerPost(String path, JSONObject body) throws Exception {
        return new JSONObject(http("POST", "https://im.example" + path, body.toString()));
    }

    private static String http(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerHostUtils.toServerUrl(url)).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(Class<?> type, String name) throws Exception {
        return field(type, name).get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }
}
