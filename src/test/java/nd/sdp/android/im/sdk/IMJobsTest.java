package nd.sdp.android.im.sdk;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;

import static com.nd.android.coresdk.IMTestSupport.await;
import static org.junit.Assert.assertEquals;

/**
 * The IM jobs from the app's start: two accounts logged in in turn on the app, against the UC,
 * content and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class IMJobsTest {

    @Test
    public void textMessageGoesToTheOtherAccountWhichSeesItUnreadInItsConversationList() throws Exception {
        IMTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        HostDriver host = new HostDriver();
        IMTestSupport.login(host, "alice", "secret1");

        final IConversation toBob = _IMManager.instance.getConversation("100002", EntityGroupType.P2P);
        final ISDPMessage hello = SDPMessageImpl.wrap(new TextMessageBuilder().content("hello bob").build());
        toBob.sendMessage(hello);
        await(host, "sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toBob.getLastMessage().getStatus() == MessageStatus.SEND_SUCCESS;
            }
        });

        IMTestSupport.logout(host);
        IMTestSupport.login(host, "bob", "secret2");
        await(host, "received", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !_IMManager.instance.getAllConversations().isEmpty();
            }
        });
        List<IConversation> conversations = _IMManager.instance.getAllConversations();
        IConversation fromAlice = conversations.get(0);
        assertEquals("100001", fromAlice.getChatterURI());
        assertEquals("hello bob", ((ITextMessage) fromAlice.getLastMessage()).getText().toString());
        assertEquals(1, fromAlice.getUnreadMessageAmount());
    }
}
