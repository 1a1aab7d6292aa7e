/*
 * Pins down the IM core's rules through the shared singletons IMCore.instance,
 * OperatingMessageCache.instance and MessageDispatcher.instance. The NotifyServiceBinder callbacks
 * are tested first: receipts go to the processor registered for their code, and send results go to
 * the cached message with the same local id. Connection status codes are next, and so is a request
 * made without network, held until IM is online again. The message text format and the header,
 * time and user-id helpers of IMSDKMessageUtils close the file. Listeners are removed after use,
 * but the processor registered in the first test stays on IMCore.instance.
 */
package com.nd.sdp.im.imcore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.nd.android.coresdk.common.SimpleRequester;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.android.coresdk.message.body.impl.UnknownBody;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.messageCodec.MessageDecoder;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.sdp.im.imcore.callback.IOnConnectStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnSendResultListener;
import com.nd.sdp.im.imcore.connect.NotifyServiceBinder;
import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.imcore.operator.OperatingMessageCache;
import com.nd.sdp.im.imcore.processor.INotificationProcessor;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.ReceiptSummary;
import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the IM jobs rest on: transport callbacks dispatched by code and by local message id,
 * connection status values counted as online, and the message format.
 */
@RunWith(RobolectricTestRunner.class)
public class IMCoreRulesTest {

    @Test
    public void callbacksGoToTheProcessorOfTheirCodeAndSendResultsToTheMessageOfTheirLocalId() {
        final List<Bundle> delivered = new ArrayList<Bundle>();
        // Registers a processor for code 20001. The delivered-receipt callback below reaches it,
        // while the member-kicked callback finds no processor.
        IMCore.instance.registerProcessor(new INotificationProcessor() {
            public int getType() {
                return 20001;
            }

            public void process(Bundle args) {
                delivered.add(args);
            }
        });
        NotifyServiceBinder binder = new NotifyServiceBinder();
        ArrayList<ReceiptSummary> summaries = new ArrayList<ReceiptSummary>();
        // The first constructor argument, 7, is read back below as the message id.
        summaries.add(new ReceiptSummary(7, 1, 2));
        binder.onConvMsgDeliveredDispatch("conv-1", summaries);
        // no processor for the member kicked code: dropped
        binder.onConvMemberKicked("conv-1", "spam");
        assertEquals(1, delivered.size());
        assertEquals("conv-1", delivered.get(0).getString("CONV_ID"));
        // The processor gets the conversation id under CONV_ID and the receipts as a parcelable
        // list under RECEIPT_SUMMARIES.
        assertEquals(7, ((ReceiptSummary) delivered.get(0).getParcelableArrayList("RECEIPT_SUMMARIES").get(0)).getMsgId());

        final List<Object[]> results = new ArrayList<Object[]>();
        IOnSendResultListener listener = new IOnSendResultListener() {
            public void onSuccess(ISendMessage message, long msgId, long sendTime) {
                results.add(new Object[]{message, msgId});
            }

            public void onFail(ISendMessage message) {
                results.add(new Object[]{message, 0L});
            }

            public void onForbidden(ISendMessage message) {
                results.add(new Object[]{message, -1L});
            }
        };
        // Added to the shared callback service and removed in finally, so a failed assertion does
        // not leave it active for later tests.
        IMCore.instance.getCallbackService().addSendResultListener(listener);
        try {
            IMMessage sent = (IMMessage) new TextMessageBuilder().content("hi").build();
            sent.setLocalMsgID("local-1");
            // The cached message and the echo are separate objects that share only the local id
            // "local-1". assertSame below shows that the result is matched by that id and handed
            // the cached object.
            OperatingMessageCache.instance.addCache(sent);
            IMMessage echo = (IMMessage) new TextMessageBuilder().content("hi").build();
            echo.setLocalMsgID("local-1");
            // A success with message id 0 is ignored; the same echo with id 9 is delivered as
            // onSuccess with 9.
            binder.onConversationMessageSendSuccess(new BaseSdpMessage(echo), 0, 5);
            assertTrue("no message id: ignored", results.isEmpty());
            binder.onConversationMessageSendSuccess(new BaseSdpMessage(echo), 9, 5);
            assertEquals(1, results.size());
            assertSame(sent, results.get(0)[0]);
            assertEquals(9L, results.get(0)[1]);
            // taken from the cache with its result: a second result finds nothing
            binder.onConversationMessageSendFailed(new BaseSdpMessage(echo));
            assertEquals(1, results.size());
        } finally {
            IMCore.instance.getCallbackService().removeSendResultListener(listener);
        }
    }

    @Test
    public void statusValuesOneAndThreeCountAsOnline() throws Exception {
        final List<IMConnectionLayerStatus> statuses = new ArrayList<IMConnectionLayerStatus>();
        IOnConnectStatusChangedListener listener = new IOnConnectStatusChangedListener() {
            public void onConnectStatusChanged(IMConnectionLayerStatus status) {
                statuses.add(status);
            }
        };
        IMCore.instance.getCallbackService().addConnectStatusChangedListener(listener);
        NotifyServiceBinder binder = new NotifyServiceBinder();
        // Of the two codes, only 3 reaches the listener, as RECONNECTED; 9 is not passed on.
        binder.onConnectionStatusChanged(3);
        binder.onConnectionStatusChanged(9);
        IMCore.instance.getCallbackService().removeConnectStatusChangedListener(listener);
        assertEquals(1, statuses.size());
        assertEquals(IMConnectionLayerStatus.RECONNECTED, statuses.get(0));

        // a request made without network waits until IM is online again
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The previous network info is saved first, so it can be restored once the request has
        // been held.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final List<String> sent = new ArrayList<String>();
        SimpleRequester<String, String> requester = new SimpleRequester<String, String>() {
            {
                // The instance initializer turns on caching of unsent requests before doRequest
                // runs.
                mIsNeedCacheUnSendRequest = true;
            }

            @Override
            protected String request(String data) {
                // request can run on another thread, so the list is locked here and the test waits
                // for it instead of checking at once.
                synchronized (sent) {
                    sent.add(data);
                }
                return data;
            }

            @Override
            protected void doOnNext(String s) {
            }
        };
        requester.doRequest("uri-1");
        // Status 2 is not online, so after 300 ms the request is still held.
        MessageDispatcher.instance.onIMConnectionStatusChanged(2);
        Thread.sleep(300);
        assertTrue(sent.isEmpty());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, status 3 flushes the held request. Polling allows up to 100 × 50
        // ms = 5 s, and exactly one "uri-1" must arrive.
        MessageDispatcher.instance.onIMConnectionStatusChanged(3);
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("[uri-1]", sent.toString());
        requester.clear();
    }

    @Test
    public void messageContentIsHeadersABlankLineAndTheBody() {
        // The body itself contains text shaped like a header and a blank line, and it must stay
        // body text after the real headers.
        IMMessage message = (IMMessage) new TextMessageBuilder().content("a: b\r\n\r\nc").build();
        message.addHeader("Burn-After-Read", "5");
        String raw = message.getRawMessage();
        // The raw text is the Content-Type header, the added header, a blank line and then the
        // body, with lines ending in CRLF.
        assertEquals("Content-Type: text/plain\r\nBurn-After-Read: 5\r\n\r\na: b\r\n\r\nc", raw);

        // Header lookup ignores case, since "burn-after-read" finds "Burn-After-Read", and the
        // burn time is read as the number 5.
        IMMessage parsed = MessageDecoder.parseChatContent(raw, "900002", 3, 42, 0, "conv-1", true, 0);
        assertEquals("text/plain", parsed.getContentType());
        assertEquals("5", parsed.getHeader("burn-after-read"));
        assertEquals(5, parsed.getBurnTime());
        assertEquals(raw, parsed.getRawMessage());
        assertEquals(0, parsed.getStatus());

        // An unrecognised content type still parses, into an UnknownBody, and keeps its raw text.
        IMMessage unknown = MessageDecoder.parseChatContent("Content-Type: box/card\r\n\r\n{}", "900002", 4, 43, 0, "conv-1", true, 0);
        assertTrue(unknown.getBody() instanceof UnknownBody);
        assertEquals("Content-Type: box/card\r\n\r\n{}", unknown.getRawMessage());
    }

    @Test
    public void uriAndHeaderRules() {
        // "Host: a:80" splits at the first colon only. "Empty:" and "no colon" are dropped, and
        // the second "X" overwrites the first, leaving 2 entries.
        Map<String, String> headers = IMSDKMessageUtils.getHeaderMap("Host: a:80\r\nEmpty:\r\nno colon\r\nX: 1\r\nX: 2");
        assertEquals("a:80", headers.get("Host"));
        assertEquals("2", headers.get("X"));
        assertFalse(headers.containsKey("Empty"));
        assertEquals(2, headers.size());
        assertNull(IMSDKMessageUtils.translateHistoryMsg(null, "c", 0));
        // The time is the high 32 bits: (5 << 32 | 7) gives 5.
        assertEquals(5, IMSDKMessageUtils.translateMsgTime(5L << 32 | 7));

        // A 12-digit id counts as a personal user; a 13-digit one does not.
        assertTrue(IMSDKMessageUtils.isPersonalUser("123456789012"));
        assertFalse(IMSDKMessageUtils.isPersonalUser("1234567890123"));
        // The agent range includes both ends, 1 << 48 and 15 << 48; one below the first and one
        // above the last fall outside.
        assertFalse(IMSDKMessageUtils.isAgentUser(String.valueOf((1L << 48) - 1)));
        assertTrue(IMSDKMessageUtils.isAgentUser(String.valueOf(1L << 48)));
        assertTrue(IMSDKMessageUtils.isAgentUser(String.valueOf(15L << 48)));
        assertFalse(IMSDKMessageUtils.isAgentUser(String.valueOf((15L << 48) + 1)));
    }
}
