package com.nd.sdp.im.transportlayer.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.ICoreLayerOperator;
import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.login.AuthInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.ClientInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.IMServerInfo;
import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import com.nd.sdp.im.transportlayer.aidl.outstream.ICoreLayerNotificationOperator;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPArriveMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPConvMessage;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transport layer (CoreService bound for real, TransportManager) against the IM stand-in: user
 * 1001 is the app, user 1002 a second client speaking the IM protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportManagerTest {

    private final Recorder recorder = new Recorder();
    private ICoreLayerOperator operator;

    @Before
    public void setUp() throws Exception {
        StandInServer.start(StandIns.all());
        CoreService.bind(RuntimeEnvironment.getApplication(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                operator = ICoreLayerOperator.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("CoreService bound", operator);
        TransportManager.getInstance().setNotificationOperator((ICoreLayerNotificationOperator) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{ICoreLayerNotificationOperator.class}, recorder));
    }

    @After
    public void tearDown() throws Exception {
        operator.stopIM();
    }

    private void login() throws Exception {
        operator.startIM(new IMServerInfo("im.example", 443), new ClientInfo("1.0.0", "robolectric", "wifi"),
                new AuthInfo(1001, "token-1001", 1, System.currentTimeMillis(), "key", true));
        while ((Integer) recorder.await("onConnectionStatusChanged")[0] != 1) {
            // connecting first, then connected
        }
        recorder.await("onLoginSuccess");
    }

    @Test
    public void messagesGoBothWaysWithAcksReadCursorsAndHistory() throws Exception {
        login();
        String peer = peerLogin();
        String convId = conversationWith("token-1001", "1002");

        operator.sendMessage(operation(convId, "local-1", 0, "hello", 0));
        Object[] sent = recorder.await("onConversationMessageSendSuccess");
        assertEquals("local-1", ((BaseSdpMessage) sent[0]).getLocalMsgID());
        long msgId = (Long) sent[1];
        assertTrue(msgId > 0 && ((Long) sent[2] >> 32) > 0);

        JSONObject arrived = peerEvents(peer, "message").getJSONObject("message");
        assertEquals(msgId, arrived.getLong("msg_id"));
        assertTrue(arrived.getString("content").endsWith("hello"));
        peerPost("/v1/read", new JSONObject().put("session", peer).put("conv_id", convId).put("msg_id", msgId));
        ConvReadCursor cursor = (ConvReadCursor) recorder.await("onPartnerReadCursorDispatch")[0];
        assertEquals("1002", cursor.getUri());
        assertEquals(msgId, cursor.getMsgId());

        peerPost("/v1/send", new JSONObject().put("session", peer).put("conv_id", convId).put("local_msg_id", "p-1")
                .put("content", "Content-Type: text/plain\r\n\r\nhi"));
        SDPArriveMessage reply = (SDPArriveMessage) recorder.await("onOneMessageArrived")[0];
        assertEquals("1002", reply.getSender());
        assertTrue(reply.getInboxMsgId() > 0);

        operator.getConvHistoryMessage(convId, 0, 10, 0);
        Object[] history = recorder.await("onGetConvMessageResponse");
        List<SDPConvMessage> messages = (List<SDPConvMessage>) history[1];
        assertEquals(2, messages.size());
        assertEquals(msgId, messages.get(0).getMsgId());
    }

    @Test
    public void offlineMessagesArriveAtLoginAndForeignConversationsAreForbidden() throws Exception {
        String peer = peerLogin();
        String convId = conversationWith("token-1002", "1001");
        peerPost("/v1/send", new JSONObject().put("session", peer).put("conv_id", convId).put("local_msg_id", "p-1")
                .put("content", "Content-Type: text/plain\r\n\r\nwhile you were away"));

        login();
        Object[] batch = recorder.await("onBatchMessageArrived");
        List<SDPArriveMessage> offline = (List<SDPArriveMessage>) batch[0];
        assertEquals(1, offline.size());
        assertEquals(convId, offline.get(0).getConversationId());
        assertEquals(0, batch[2]);

        String foreign = conversationWith("token-1002", "1003");
        operator.sendMessage(operation(foreign, "local-2", 0, "not mine", 0));
        assertEquals("local-2", ((BaseSdpMessage) recorder.await("onConversationMessageSendForbidden")[0]).getLocalMsgID());
    }

    private static BaseSdpMessage operation(final String convId, final String localId, final long msgId,
                                            final String text, int operationType) {
        BaseSdpMessage message = new BaseSdpMessage(new IMessage() {
            public String getConversationId() {
                return convId;
            }

            public String getLocalMsgID() {
                return localId;
            }

            public long getMsgId() {
                return msgId;
            }

            public long getInboxMsgId() {
                return 0;
            }

            public long getTime() {
                return 0;
            }

            public int getQosFlag() {
                return 0;
            }

            public int getConversationType() {
                return 0;
            }

            public String getRawMessage() {
                return "Content-Type: text/plain\r\n\r\n" + text;
            }
        });
        message.setOperationType(operationType);
        return message;
    }

    // the second client: the IM protocol spoken directly

    private static String peerLogin() throws Exception {
        return peerPost("/v1/login", new JSONObject().put("uid", 1002).put("access_token", "token-1002")
                .put("platform", "ios")).getString("session");
    }

    private static JSONObject peerEvents(String session, String type) throws Exception {
        for (int i = 0; i < 10; i++) {
            JSONArray events = new JSONObject(http("GET", "https://im.example/v1/events?session=" + session
                    + "&after=0&wait=2", null, null)).getJSONArray("items");
            for (int j = 0; j < events.length(); j++) {
                if (type.equals(events.getJSONObject(j).getString("type"))) {
                    return events.getJSONObject(j);
                }
            }
        }
        throw new AssertionError("no " + type + " event");
    }

    private static JSONObject peerPost(String path, JSONObject body) throws Exception {
        return new JSONObject(http("POST", "https://im.example" + path, body.toString(), null));
    }

    private static String conversationWith(String token, String uri) throws Exception {
        return new JSONObject(http("GET", "https://im-core.example/v0.2/group_p2p?to_uri=" + uri, null,
                "MAC id=\"" + token + "\",nonce=\"n\",mac=\"m\"")).getJSONArray("items").getJSONObject(0).getString("convid");
    }

    private static String http(String method, String url, String body, String authorization) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerHostUtils.toServerUrl(url)).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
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

    /**
     * Records the transport's callbacks; await takes the first not yet taken call of a method.
     */
    private static class Recorder implements InvocationHandler {
        private final List<Object[]> calls = new ArrayList<Object[]>();

        @Override
        public synchronized Object invoke(Object proxy, Method method, Object[] args) {
            if (!"asBinder".equals(method.getName())) {
                Object[] call = new Object[(args == null ? 0 : args.length) + 1];
                call[0] = method.getName();
                if (args != null) {
                    System.arraycopy(args, 0, call, 1, args.length);
                }
                calls.add(call);
                notifyAll();
            }
            return null;
        }

        synchronized Object[] await(String name) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                for (int i = 0; i < calls.size(); i++) {
                    if (name.equals(calls.get(i)[0])) {
                        Object[] call = calls.remove(i);
                        Object[] args = new Object[call.length - 1];
                        System.arraycopy(call, 1, args, 0, args.length);
                        return args;
                    }
                }
                wait(200);
            }
            throw new AssertionError("no call of " + name + " in " + calls.size() + " calls");
        }
    }
}
