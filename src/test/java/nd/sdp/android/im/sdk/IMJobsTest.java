/*
 * Runs IM SDK flows between two accounts, alice (100001) and bob (100002), with the servers
 * started by IMTestSupport.start(). as() switches accounts by logging out the current UC user and
 * logging in the other. Every IM call that follows therefore acts for whoever logged in last. The
 * helpers wait on local state. open() waits until a one-to-one conversation has its server id.
 * sendAndWait() polls until a sent message reaches SEND_SUCCESS. awaitConversationFrom() polls
 * until a conversation holds an exact number of messages. The tests cover read receipts, token
 * refresh, server history and search, recall and burn, multi-device login, file upload, agent
 * users and group sync.
 */
package nd.sdp.android.im.sdk;

import android.text.TextUtils;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.android.coresdk.agent.AgentUserDbOperator;
import com.nd.android.coresdk.agent.AgentUserManager;
import com.nd.android.coresdk.business.CoreBusinessManager;
import com.nd.android.coresdk.business.ip.LoginDetailInfo;
import com.nd.android.coresdk.business.ip.MultiLogin;
import com.nd.android.coresdk.business.queryOnlineStatus.QueryOnlineStatus;
import com.nd.android.coresdk.business.queryOnlineStatus.UserOnlineInfo;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.Platform;
import com.nd.android.coresdk.common.transmit.bean.FileList;
import com.nd.android.coresdk.common.transmit.request.normal.dao.GetFileListDao;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.FileBody;
import com.nd.android.coresdk.message.file.interfaces.IFile;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.messageCodec.MessageDecoder;
import com.nd.android.coresdk.message.messageCreator.FileMessageBuilder;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.android.coresdk.message.messageReceiver.P2PMessageReceiver;
import com.nd.android.coresdk.message.search.builder.MessageSeekBuilder;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.android.coresdk.message.upload.DefaultUploader;
import com.nd.android.coresdk.message.upload.IUploadListener;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.CSClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupConversationSynchronize;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_Receipt;
import nd.sdp.android.im.sdk.im.conversation.IConversation_P2P;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;
import nd.sdp.android.im.sdk.im.observer.IConversationObserver;
import nd.sdp.android.im.transmit_sdk.TransmitManager;

import static com.nd.android.coresdk.IMTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The IM jobs from the app's start: alice and bob log in in turn on the app (the app logs in to
 * IM with their UC token), against the UC, content and IM stand-ins. Uids: alice 100001, bob 100002.
 */
@RunWith(RobolectricTestRunner.class)
public class IMJobsTest {
    /**
     * Bob's uid, used as the peer of alice's one-to-one and group conversations; alice's uid
     * "100001" is written inline where bob looks for her.
     */
    private static final String BOB = "100002";
    private final HostDriver host = new HostDriver();

    @After
    public void tearDown() {
        // Stops the IM connection after every test so the next test's start() begins offline.
        TransportManager.getInstance().stopIM();
    }

    private void start() throws Exception {
        // The password field of each entry is what as() passes when logging that name in.
        IMTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
    }

    private void as(String name) throws Exception {
        // The first call in a test finds no current user and only logs in.
        if (UCManager.getInstance().getCurrentUser() != null) {
            IMTestSupport.logout(host);
        }
        // Any name other than "alice" gets bob's password; only these two accounts are set up.
        IMTestSupport.login(host, name, "alice".equals(name) ? "secret1" : "secret2");
    }

    private static ISDPMessage text(String text) {
        // Builds a raw text message and wraps it in the SDK message type that the conversation API
        // sends.
        return SDPMessageImpl.wrap(new TextMessageBuilder().content(text).build());
    }

    /**
     * The one-to-one conversation once the server has given its id, as a chat page has it before its
     * user sends.
     */
    private IConversation open(String chatter) throws Exception {
        final IConversation_P2P conversation = (IConversation_P2P) _IMManager.instance.getConversation(chatter, EntityGroupType.P2P);
        // TextUtils.isEmpty covers both a null and an empty id, so the wait lasts until the server
        // has assigned one.
        await(host, "the conversation id", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !TextUtils.isEmpty(conversation.getServerConversationId());
            }
        });
        return conversation;
    }

    private void sendAndWait(final IConversation conversation, ISDPMessage message) throws Exception {
        conversation.sendMessage(message);
        final String localId = message.getLocalMsgID();
        await(host, "sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the first 50 local messages are searched; a message not yet listed counts
                // as not sent, and await polls again.
                for (ISDPMessage sent : conversation.getMoreMessages(0, 50)) {
                    if (sent.getLocalMsgID().equals(localId)) {
                        // A message that ends in a status other than SEND_SUCCESS never satisfies
                        // the wait, so the failure shows up when await gives up.
                        return sent.getStatus() == MessageStatus.SEND_SUCCESS;
                    }
                }
                return false;
            }
        });
    }

    private IConversation awaitConversationFrom(final String chatter, final int messages) throws Exception {
        await(host, messages + " messages from " + chatter, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                IConversation conversation = find(chatter);
                // The count must match exactly; with more messages than expected the wait does not
                // end.
                return conversation != null && conversation.getMoreMessages(0, 50).size() == messages;
            }
        });
        return find(chatter);
    }

    private static IConversation find(String chatter) {
        // Returns the first conversation whose chatter URI matches, or null when there is none
        // yet.
        for (IConversation conversation : _IMManager.instance.getAllConversations()) {
            if (conversation.getChatterURI().equals(chatter)) {
                return conversation;
            }
        }
        return null;
    }

    private static ISDPMessage withText(IConversation conversation, String text) {
        for (ISDPMessage message : conversation.getMoreMessages(0, 50)) {
            // Messages that are not text are skipped; null on no match is what the burn wait below
            // waits for.
            if (message instanceof ITextMessage && ((ITextMessage) message).getText().toString().equals(text)) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void textMessageReachesTheOtherAccountUnreadAndItsReadCursorComesBack() throws Exception {
        start();
        as("alice");
        IConversation toBob = open(BOB);
        ISDPMessage hello = text("hello bob");
        sendAndWait(toBob, hello);
        // A positive id shows the server assigned one; it is kept to compare with bob's read
        // cursor later.
        long helloId = toBob.getLastMessage().getMsgId();
        assertTrue(helloId > 0);

        as("bob");
        // Bob finds alice's conversation by her uid once the single message has arrived.
        IConversation fromAlice = awaitConversationFrom("100001", 1);
        // As the only conversation, it is expected first in the list.
        assertEquals(fromAlice, _IMManager.instance.getAllConversations().get(0));
        assertEquals("hello bob", ((ITextMessage) fromAlice.getLastMessage()).getText().toString());
        assertEquals(1, fromAlice.getUnreadMessageAmount());
        assertTrue(fromAlice.setAllMessagesRead());
        assertEquals(0, fromAlice.getUnreadMessageAmount());
        // Waits until the server has recorded bob's read state, so alice can fetch that cursor
        // after the next switch.
        IMTestSupport.awaitReadOnServer(host, fromAlice.getConversationId());

        as("alice");
        // After the account switch, this is asked for again instead of reusing toBob from alice's
        // earlier session.
        final IConversation_P2P again = (IConversation_P2P) _IMManager.instance.getConversation(BOB, EntityGroupType.P2P);
        await(host, "bob's read cursor", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any positive id ends the wait; the assertion below then requires it to be
                // exactly the hello message.
                return again.getExtraInfo(IConversationExt_Receipt.class).getMsgId() > 0;
            }
        });
        assertEquals(helloId, again.getExtraInfo(IConversationExt_Receipt.class).getMsgId());
    }

    @Test
    public void anExpiredUcTokenIsRefreshedAndImLogsInAgain() throws Exception {
        start();
        as("alice");
        // Kept so the wait below can tell a refreshed token from the old one.
        final String expired = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        TransportManager.getInstance().stopIM();
        // IM is stopped first, so the tokens expire while offline and the next startIM() has to
        // deal with an expired token.
        IMTestSupport.uc.expireTokens();
        _IMManager.instance.startIM();
        await(host, "online with a refreshed token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: connected, and the current UC token differs from the expired
                // one.
                return TransportManager.getInstance().getStatus() == IMConnectionLayerStatus.CONNECTED
                        && !expired.equals(UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken());
            }
        });
    }

    @Test
    public void historyComesFromTheServerAndMessagesAreFoundLocallyAndOnTheServer() throws Exception {
        start();
        as("alice");
        IConversation toBob = open(BOB);
        sendAndWait(toBob, text("apple pie"));
        sendAndWait(toBob, text("banana split"));
        // Only the local copy is cleared; the server still holds both messages.
        assertTrue(toBob.deleteAllMessages());
        assertEquals(0, toBob.getMoreMessages(0, 10).size());

        // Blocks for the first emission for up to 10 seconds; both messages come back from the
        // server.
        List<ISDPMessage> history = toBob.getHistoryMessages(0, 10).timeout(10, TimeUnit.SECONDS).toBlocking().first();
        assertEquals(2, history.size());
        // The fetched history is now also stored locally.
        assertEquals(2, toBob.getMoreMessages(0, 10).size());

        // The local search runs over the restored messages and finds only "apple pie".
        ISoughtResult local = new MessageSeekBuilder().inConversation(toBob.getConversationId()).search("apple")
                .toBlocking().first();
        assertEquals(1, local.getSearchedMessageList().size());
        ISoughtResult server = new MessageSeekBuilder().inConversation(toBob.getConversationId()).fromServer()
                .search("banana").toBlocking().first();
        assertEquals(1, server.getSearchedMessageList().size());
        // The server search result is flagged as coming from the server.
        assertTrue(server.getSearchedMessageList().get(0).isFromServer());
    }

    @Test
    public void recalledMessageIsMarkedOnBothSidesAndABurnMessageIsGoneAfterReading() throws Exception {
        start();
        as("alice");
        IConversation toBob = open(BOB);
        final AtomicBoolean recalled = new AtomicBoolean();
        toBob.addConversationObserver(new IConversationObserver() {
            public void onMessageSend(ISDPMessage message) {
            }

            public void onMessageReceived(ISDPMessage message) {
            }

            public void onMessageDeleted(ISDPMessage message, String conversationId) {
            }

            public void onMessageRecalled(ISDPMessage message) {
                // Stores whatever isRecalled() reports at the callback, so the wait needs the
                // message already marked as recalled.
                recalled.set(message.isRecalled());
            }
        });
        sendAndWait(toBob, text("oops"));
        assertTrue(toBob.recallMessage(withText(toBob, "oops")));
        await(host, "recalled", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recalled.get();
            }
        });
        // The burn header goes on the raw IMMessage before it is wrapped and sent.
        IMMessage burn = (IMMessage) new TextMessageBuilder().content("secret").build();
        burn.addHeader(IMMessage.HEADER_BURN, "1");
        sendAndWait(toBob, SDPMessageImpl.wrap(burn));

        as("bob");
        // Bob expects both of alice's messages here: the recalled one and the burn one.
        final IConversation fromAlice = awaitConversationFrom("100001", 2);
        assertTrue(withText(fromAlice, "oops").isRecalled());
        ISDPMessage secret = withText(fromAlice, "secret");
        // The header set by alice comes through, so bob's copy is flagged as a burn message.
        assertTrue(secret.isBurn());
        ((IConversation_P2P) fromAlice).getMessageBurner().startTiming(secret.getLocalMsgID());
        await(host, "burned", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(fromAlice, "secret") == null;
            }
        });
        List<ISDPMessage> history = fromAlice.getHistoryMessages(0, 10).timeout(10, TimeUnit.SECONDS).toBlocking().first();
        // Server history returns only the recalled message; the burned one is not listed.
        assertEquals(1, history.size());
        assertTrue(history.get(0).isRecalled());
    }

    @Test
    public void loginDetailListsTheDevicesWhichCanBeForcedOfflineAndOnlineStatusIsQueried() throws Exception {
        start();
        as("alice");
        String token = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        // Logs a second device in as "pc" with alice's token; its point_id and session are used
        // below.
        JSONObject pc = IMTestSupport.peerLogin(100001, token, "pc");

        UserOnlineInfo online = Instance.get(CoreBusinessManager.class).getBusiness(QueryOnlineStatus.class)
                .getQueryOnlineStatusObservable("100001").timeout(10, TimeUnit.SECONDS).toBlocking().first();
        // Both devices are online, listed android first.
        assertEquals(Arrays.asList("android", "pc"), online.platforms);
        MultiLogin multiLogin = _IMManager.instance.getMultiLogin();
        List<LoginDetailInfo> details = multiLogin.getLoginDetailObservable().timeout(10, TimeUnit.SECONDS)
                .toBlocking().first();
        assertEquals(2, details.size());

        multiLogin.forceOffline(Platform.PC, pc.getLong("point_id"));
        // Delivers the kick to the pc session after the force-offline request.
        IMTestSupport.peerEvent(pc.getString("session"), "kick");

        JSONObject pc2 = IMTestSupport.peerLogin(100001, token, "pc");
        // Picks the app's own point id from whichever of the two entries is ANDROID; it takes the
        // second entry whenever the first is not ANDROID.
        long appPoint = details.get(0).platform == Platform.ANDROID ? details.get(0).pointId : details.get(1).pointId;
        // Alice's conversation with her own uid carries the control message below.
        String self = _IMManager.instance.getConversation("100001", EntityGroupType.P2P).getConversationId();
        final AtomicBoolean forcedOffline = new AtomicBoolean();
        _IMManager.instance.getForceOffline().skip(0).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                forcedOffline.set(true);
            }
        });
        // Clears anything set while subscribing, so only an emission after this point counts.
        forcedOffline.set(false);
        // The second pc session sends a ctl/force_offline message naming the app's point id into
        // the self conversation.
        IMTestSupport.peerPost("/v1/send", new JSONObject().put("session", pc2.getString("session")).put("conv_id", self)
                .put("local_msg_id", "pc-1").put("content", "Content-Type: ctl/force_offline\r\n\r\n{\"point_id\":" + appPoint + "}"));
        await(host, "forced offline", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait needs both the force-offline signal and a disconnected transport.
                return forcedOffline.get() && TransportManager.getInstance().getStatus() == IMConnectionLayerStatus.DISCONNECT;
            }
        });
    }

    @Test
    public void fileMessageIsUploadedThroughTheContentServiceAndListedWithTheConversation() throws Exception {
        start();
        as("alice");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("meeting notes".getBytes("UTF-8"));
        out.close();
        IConversation toBob = open(BOB);
        // Sending a file message uploads the file and then sends the message.
        sendAndWait(toBob, SDPMessageImpl.wrap(new FileMessageBuilder().byPath(file.getPath()).build()));

        FileBody body = (FileBody) ((SDPMessageImpl) toBob.getLastMessage()).getMessage().getBody();
        // A non-empty dentry id shows the upload reached the content service.
        assertFalse(body.getDentryId().isEmpty());
        // The conversation's file list holds the uploaded file under its name and the same dentry
        // id.
        FileList files = new GetFileListDao(toBob.getConversationId()).get();
        assertEquals(1, files.getItems().size());
        assertEquals("notes.txt", files.getItems().get(0).getName());
        assertEquals(body.getDentryId(), files.getItems().get(0).getDentryId());
        File copy = new File(file.getParentFile(), "copy.txt");
        // UUID.fromString throws if the dentry id is not in UUID form; the download then has to
        // match the local file's length.
        CSClient.downloadByIdSync("im", UUID.fromString(body.getDentryId()), copy.getPath(), null, 0, null, null);
        assertEquals(file.length(), copy.length());
    }

    @Test
    public void anUploadStoppedAsItStartsIsNotListedWithTheConversation() throws Exception {
        start();
        as("alice");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "draft.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("draft".getBytes("UTF-8"));
        out.close();
        IConversation toBob = open(BOB);
        final AtomicBoolean stopped = new AtomicBoolean();
        DefaultUploader uploader = new DefaultUploader(toBob.getConversationId());
        uploader.registerUploadListener(new IUploadListener<Dentry, String>() {
            public void onStart(IFile file, String taskId) {
                // as deleting a message that is being sent does
                TransmitManager.queryBuilder().byTaskId(taskId).queryCachedTask().stop();
                stopped.set(true);
            }

            public void onProgress(IFile file, long progress, long total, long speed) {
            }

            public void onSuccess(IFile file, Dentry data) {
            }

            public void onFail(IFile file, Throwable throwable) {
            }
        });
        // Uploads only the file body taken from a built file message; no message is sent for it.
        uploader.upload((IFile) ((IMMessage) new FileMessageBuilder().byPath(file.getPath()).build()).getBody());
        await(host, "stopped", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stopped.get();
            }
        });
        // a file message sent after it goes through upload, listing and sending
        sendAndWait(toBob, SDPMessageImpl.wrap(new FileMessageBuilder().byPath(file.getPath()).build()));
        // One item is listed, from the message sent after the stopped upload.
        assertEquals(1, new GetFileListDao(toBob.getConversationId()).get().getItems().size());
    }

    @Test
    public void agentUsersAreFetchedAndKeptAndOnlyNonPspAgentsMessagesAreAccepted() throws Exception {
        start();
        as("alice");
        // With 1L << 48 equal to 281474976710656, this gives 281474976710657, and news below gets
        // the next value.
        String helper = String.valueOf((1L << 48) + 1);
        String news = String.valueOf((1L << 48) + 2);
        IMTestSupport.im.addAgent(helper, "customer", "helper", "Helper");
        // Unlike the customer agent above it, this agent's type is "PSP".
        IMTestSupport.im.addAgent(news, "PSP", "news", "News");
        assertEquals("customer", AgentUserManager.getAgentUserSync(helper).getAgent());
        // The fetched agent is also kept in the local database and found there by uri.
        assertEquals("helper", new AgentUserDbOperator().findByUri(helper).getAgentuser());
        // A uid registered with no agent yields null.
        assertNull(AgentUserManager.getAgentUserSync(String.valueOf((1L << 48) + 3)));
        // Fetches the PSP agent too, so both are known locally before the validity checks.
        AgentUserManager.getAgentUserSync(news);

        ConversationManager conversations = Instance.get(ConversationManager.class);
        conversations.createConversation("agent-conv-1", helper, 0);
        // Each agent gets its own conversation, matching the conversation ids in the parsed
        // messages below.
        conversations.createConversation("agent-conv-2", news, 0);
        P2PMessageReceiver receiver = new P2PMessageReceiver();
        assertTrue(receiver.isValid(MessageDecoder.parseChatContent("hi", helper, 1, 1, 0, "agent-conv-1", true, 0)));
        // The same content is rejected when it comes from the PSP agent.
        assertFalse(receiver.isValid(MessageDecoder.parseChatContent("hi", news, 1, 2, 0, "agent-conv-2", true, 0)));
    }

    @Test
    public void groupConversationFollowsMyGroupsOnTheServer() throws Exception {
        start();
        as("alice");
        Group team = _IMManager.instance.getMyGroups().createGroup("team", Arrays.asList(BOB));
        IConversation toTeam = _IMManager.instance.getConversation(String.valueOf(team.getGid()), EntityGroupType.GROUP);
        // Alice's message goes to the group conversation found by the group id.
        sendAndWait(toTeam, text("hi team"));

        as("bob");
        // Bob sees the group by its gid once the message arrives.
        IConversation fromTeam = awaitConversationFrom(String.valueOf(team.getGid()), 1);
        assertEquals(EntityGroupType.GROUP, fromTeam.getEntityGroupType());
        assertEquals("team", _IMManager.instance.getMyGroups().getLocalGroupByGid(team.getGid()).getGroupName());

        List<String> serverIds = new ArrayList<String>();
        serverIds.add(fromTeam.getConversationId());
        new GroupConversationSynchronize().syncConversation(serverIds);
        // A server list that contains the conversation leaves its message in place.
        assertEquals(1, fromTeam.getMoreMessages(0, 10).size());
        // an empty server list: every group conversation loses its messages
        new GroupConversationSynchronize().syncConversation(null);
        // The same conversation object now reports no messages.
        assertEquals(0, fromTeam.getMoreMessages(0, 10).size());
    }
}
