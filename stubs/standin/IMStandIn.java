/*
 * Stand-in for the IM server (see StandIn): written for this project, answering on loopback, not
 * the real service. It logs users in with their UC access token (checked against the UC stand-in),
 * routes the messages of the conversations it holds between the users' sessions (long-polled
 * events), answers each request with the sender's local message id, and keeps history, inboxes,
 * read cursors, recall and burn state and who is online, all in memory.
 * Hosts: im.example (the IM connection of the transport layer, TransportManager) and the IM REST
 * services, whose callers are the signed-in UC users: im-core.example (P2P conversations, live
 * chat rooms, group receipts, ip locations), im-history.example (message search), im-file.example (conversation
 * files and their content-service upload tokens), im-group.example (groups and members),
 * im-friend.example (friends), im-agent.example (agent users) and im-language.example (language
 * resources and templates). Agent users and language texts are given with addAgent, addResource
 * and addTemplate.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public final class IMStandIn extends StandIn {

    /** one logged-in client of a user */
    private static final class Session {
        final String id;
        final long uid;
        final long pointId;
        final JSONObject client;
        final long loginTime = System.currentTimeMillis();
        long lastActiveTime = loginTime;
        /** forced offline: only the pending events (ending with the kick) are still handed out */
        boolean kicked;
        final List<JSONObject> events = new ArrayList<JSONObject>();
        long eventSeq;

        Session(String id, long uid, long pointId, JSONObject client) {
            this.id = id;
            this.uid = uid;
            this.pointId = pointId;
            this.client = client;
        }
    }

    /** a stored message of a conversation */
    private static final class Message {
        long msgId;
        long convMsgId;
        long time;
        String convId;
        long sender;
        String localMsgId;
        String content;
        int qos;
        int type;
        int recallFlag;
        boolean burned;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("msg_id", msgId).put("conv_msg_id", convMsgId).put("time", time)
                    .put("conv_id", convId).put("sender", String.valueOf(sender)).put("content", content)
                    .put("qos", qos).put("type", type).put("recall_flag", recallFlag);
        }
    }

    /** a conversation: P2P (type 0, two members or one) or a group's (type 1) */
    private static final class Conversation {
        final String convId;
        final long gid;
        final int type;
        final Set<Long> members = new LinkedHashSet<Long>();
        final long ctime = System.currentTimeMillis();
        final List<Message> messages = new ArrayList<Message>();
        /** uid → [read msg id, read time] */
        final Map<Long, long[]> readCursors = new HashMap<Long, long[]>();
        /** dentry id → registered file */
        final Map<String, JSONObject> files = new LinkedHashMap<String, JSONObject>();

        Conversation(String convId, long gid, int type) {
            this.convId = convId;
            this.gid = gid;
            this.type = type;
        }

        JSONObject toJson() throws JSONException {
            List<Long> list = new ArrayList<Long>(members);
            long member1 = list.get(0);
            long member2 = list.size() > 1 ? list.get(1) : member1;
            return new JSONObject().put("gid", gid).put("convid", convId).put("member1", String.valueOf(member1))
                    .put("member2", String.valueOf(member2)).put("ctime", ctime);
        }
    }

    /** a group: its conversation, owner, members with their notes, and name */
    private static final class Group {
        final long gid;
        final Conversation conversation;
        final long owner;
        String name;
        final Map<Long, JSONObject> members = new LinkedHashMap<Long, JSONObject>();

        Group(long gid, Conversation conversation, long owner, String name) {
            this.gid = gid;
            this.conversation = conversation;
            this.owner = owner;
            this.name = name;
        }

        JSONObject toJson(long caller) throws JSONException {
            JSONObject member = members.get(caller);
            return new JSONObject().put("gid", gid).put("gname", name).put("convid", conversation.convId)
                    .put("owner_uri", String.valueOf(owner)).put("tag", 0).put("msg_policy", 0)
                    .put("member_num", members.size()).put("role_id", member == null ? 0 : member.optInt("role_id"));
        }
    }

    /** an unacknowledged delivered message of a user */
    private static final class InboxItem {
        final long inboxId;
        final Message message;

        InboxItem(long inboxId, Message message) {
            this.inboxId = inboxId;
            this.message = message;
        }
    }

    private static final int ROLE_OWNER = 1;
    private static final int ROLE_MEMBER = 3;

    private final UcStandIn mUc;
    private final ContentStandIn mContent;
    private final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<String, Conversation>();
    private final Map<Long, Group> groups = new LinkedHashMap<Long, Group>();
    /** chat room (live broadcast gid) → its conference conversation */
    private final Map<Long, Conversation> chatRooms = new HashMap<Long, Conversation>();
    private final Map<Long, List<InboxItem>> inboxes = new HashMap<Long, List<InboxItem>>();
    /** sender:localMsgId → message, so a resent request is answered with the same message */
    private final Map<String, Message> sent = new HashMap<String, Message>();
    /** uid → (friend uid → remark name) */
    private final Map<Long, Map<Long, String>> friends = new HashMap<Long, Map<Long, String>>();
    private final Map<String, JSONObject> agents = new HashMap<String, JSONObject>();
    /** resource or template id → language → text */
    private final Map<String, Map<String, String>> resources = new HashMap<String, Map<String, String>>();
    private final Map<String, Map<String, String>> templates = new HashMap<String, Map<String, String>>();
    private long nextId = 10000;

    /**
     * @param content the content service where upload tokens of conversation files are honoured
     */
    public IMStandIn(UcStandIn uc, ContentStandIn content) {
        mUc = uc;
        mContent = content;
    }

    @Override
    public String[] hosts() {
        return new String[]{"im.example", "im-core.example", "im-history.example", "im-file.example", "im-group.example",
                "im-friend.example", "im-agent.example", "im-language.example"};
    }

    /** An agent user (customer service and the like) the agent service knows. */
    public synchronized void addAgent(String uri, String agent, String agentUser, String cacheName) {
        try {
            agents.put(uri, new JSONObject().put("uri", uri).put("agent", agent).put("agentuser", agentUser)
                    .put("cachename", cacheName).put("url", ""));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A language resource text. */
    public synchronized void addResource(String resId, String language, String text) {
        put(resources, resId, language, text);
    }

    /** A message template text. */
    public synchronized void addTemplate(String templateId, String language, String text) {
        put(templates, templateId, language, text);
    }

    private static void put(Map<String, Map<String, String>> map, String id, String language, String text) {
        Map<String, String> texts = map.get(id);
        if (texts == null) {
            texts = new LinkedHashMap<String, String>();
            map.put(id, texts);
        }
        texts.put(language, text);
    }

    @Override
    public Reply answer(String method, String host, String path, Map<String, String> query,
                        Map<String, String> headers, byte[] body) throws Exception {
        if (!"im.example".equals(host)) {
            long uid = mUc.userOf(method, host, path, headers);
            if (uid == 0) {
                return Reply.error(401, "IM/AUTH_DENIED", "sign in first");
            }
            JSONObject request = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
            String p = path.replaceFirst("^/v0\\.[0-9]", "");
            synchronized (this) {
                if ("im-core.example".equals(host)) {
                    return answerCore(uid, method, p, query, request);
                } else if ("im-history.example".equals(host)) {
                    return answerHistory(uid, p, query);
                } else if ("im-file.example".equals(host)) {
                    return answerFiles(uid, method, p, request);
                } else if ("im-group.example".equals(host)) {
                    return answerGroups(uid, method, p, request);
                } else if ("im-friend.example".equals(host)) {
                    return answerFriends(uid, method, p, query, request);
                } else if ("im-agent.example".equals(host)) {
                    return answerAgents(p);
                }
                return answerLanguage(p, query);
            }
        }
        if ("/v1/events".equals(path)) {
            return events(query);
        }
        JSONObject request = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
        if ("/v1/login".equals(path)) {
            return login(request);
        }
        synchronized (this) {
            Session session = sessions.get(request.optString("session"));
            if (session == null || session.kicked) {
                return Reply.error(401, "IM/SESSION_INVALID", "no such session");
            }
            session.lastActiveTime = System.currentTimeMillis();
            if ("/v1/logout".equals(path)) {
                sessions.remove(session.id);
                return ok(new JSONObject());
            } else if ("/v1/send".equals(path)) {
                return send(session, request);
            } else if ("/v1/ack".equals(path)) {
                return ack(session, request);
            } else if ("/v1/recall".equals(path)) {
                return recall(session, request);
            } else if ("/v1/burn".equals(path)) {
                return burn(session, request);
            } else if ("/v1/read".equals(path)) {
                return read(session, request);
            } else if ("/v1/history".equals(path)) {
                return history(session, request);
            } else if ("/v1/inbox".equals(path)) {
                return inbox(session, request);
            } else if ("/v1/read_cursors".equals(path)) {
                return readCursors(session, request);
            } else if ("/v1/partner_read_cursors".equals(path)) {
                return partnerReadCursors(session, request);
            } else if ("/v1/receipt_summary".equals(path)) {
                return receiptSummary(session, request);
            } else if ("/v1/online_info".equals(path)) {
                return onlineInfo(request);
            } else if ("/v1/login_detail".equals(path)) {
                return loginDetail(session);
            }
        }
        return Reply.error(404, "IM/NOT_FOUND", path);
    }

    private static Reply ok(JSONObject json) {
        return Reply.json(200, json.toString());
    }

    /** the UC access token must belong to the user logging in */
    private synchronized Reply login(JSONObject request) throws JSONException {
        long uid = request.optLong("uid");
        String token = request.optString("access_token");
        if (uid <= 0 || mUc.uidOfAccessToken(token) != uid) {
            return Reply.error(401, "IM/TOKEN_INVALID", "no valid token");
        }
        if (mUc.isAccessTokenExpired(token)) {
            return Reply.error(401, "IM/TOKEN_EXPIRED", "token expired");
        }
        Session session = new Session("s" + (++nextId), uid, ++nextId, request);
        sessions.put(session.id, session);
        // the messages delivered while the user was offline, as one last pack
        JSONArray offline = new JSONArray();
        for (InboxItem item : inbox(uid)) {
            offline.put(item.message.toJson().put("inbox_msg_id", item.inboxId));
        }
        addEvent(session, new JSONObject().put("type", "offline").put("items", offline).put("more", 0));
        return ok(new JSONObject().put("session", session.id).put("login_time", session.loginTime)
                .put("server_time", System.currentTimeMillis()).put("point_id", session.pointId));
    }

    private Reply events(Map<String, String> query) throws JSONException, InterruptedException {
        long after = parseLong(query.get("after"));
        long deadline = System.currentTimeMillis() + 1000 * Math.min(parseLong(query.get("wait")), 30);
        synchronized (this) {
            while (true) {
                Session session = sessions.get(query.get("session"));
                if (session == null) {
                    return Reply.error(401, "IM/SESSION_INVALID", "no such session");
                }
                session.lastActiveTime = System.currentTimeMillis();
                JSONArray items = new JSONArray();
                for (int i = session.events.size() - 1; i >= 0; i--) {
                    if (session.events.get(i).getLong("seq") <= after) {
                        session.events.remove(i);
                    }
                }
                for (JSONObject event : session.events) {
                    items.put(event);
                }
                long left = deadline - System.currentTimeMillis();
                if (session.kicked) {
                    sessions.remove(session.id);
                }
                if (items.length() > 0 || left <= 0) {
                    return ok(new JSONObject().put("items", items));
                }
                wait(left);
            }
        }
    }

    private void addEvent(Session session, JSONObject event) throws JSONException {
        session.events.add(event.put("seq", ++session.eventSeq));
        notifyAll();
    }

    private List<Session> sessionsOf(long uid) {
        List<Session> result = new ArrayList<Session>();
        for (Session session : sessions.values()) {
            if (session.uid == uid && !session.kicked) {
                result.add(session);
            }
        }
        return result;
    }

    private List<InboxItem> inbox(long uid) {
        List<InboxItem> inbox = inboxes.get(uid);
        if (inbox == null) {
            inbox = new ArrayList<InboxItem>();
            inboxes.put(uid, inbox);
        }
        return inbox;
    }

    private Conversation memberConversation(Session session, String convId) {
        Conversation conversation = conversations.get(convId);
        return conversation != null && conversation.members.contains(session.uid) ? conversation : null;
    }

    private Message findMessage(Conversation conversation, long msgId) {
        for (Message message : conversation.messages) {
            if (message.msgId == msgId) {
                return message;
            }
        }
        return null;
    }

    private Reply send(Session session, JSONObject request) throws JSONException {
        String localMsgId = request.optString("local_msg_id");
        Message known = sent.get(session.uid + ":" + localMsgId);
        if (known != null) {
            return ok(new JSONObject().put("local_msg_id", localMsgId).put("msg_id", known.msgId).put("time", known.time));
        }
        Conversation conversation = memberConversation(session, request.optString("conv_id"));
        if (conversation == null) {
            return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
        }
        String content = request.optString("content");
        if ("ctl/force_offline".equals(header(content, "Content-Type"))) {
            // a control message to the user's own conversation: the named login point goes offline
            long pointId = new JSONObject(body(content)).optLong("point_id");
            for (Session other : sessionsOf(session.uid)) {
                if (other.pointId == pointId && other != session) {
                    addEvent(other, new JSONObject().put("type", "kick"));
                    other.kicked = true;
                }
            }
            return ok(new JSONObject().put("local_msg_id", localMsgId).put("msg_id", ++nextId)
                    .put("time", messageTime()));
        }
        Message message = store(session, conversation, request);
        deliver(session, conversation, message);
        return ok(new JSONObject().put("local_msg_id", localMsgId).put("msg_id", message.msgId).put("time", message.time));
    }

    private Message store(Session session, Conversation conversation, JSONObject request) {
        Message message = new Message();
        message.msgId = ++nextId;
        message.convMsgId = conversation.messages.size() + 1;
        message.time = messageTime();
        message.convId = conversation.convId;
        message.sender = session.uid;
        message.localMsgId = request.optString("local_msg_id");
        message.content = request.optString("content");
        message.qos = request.optInt("qos");
        message.type = request.optInt("type");
        conversation.messages.add(message);
        sent.put(session.uid + ":" + message.localMsgId, message);
        return message;
    }

    /**
     * Hands the message to every member's sessions but the sending one; the other members keep it in
     * their inbox until they acknowledge it.
     */
    private void deliver(Session from, Conversation conversation, Message message) throws JSONException {
        for (long member : conversation.members) {
            long inboxId = 0;
            if (member != message.sender) {
                inboxId = ++nextId;
                inbox(member).add(new InboxItem(inboxId, message));
            }
            for (Session session : sessionsOf(member)) {
                if (session != from) {
                    addEvent(session, new JSONObject().put("type", "message")
                            .put("message", message.toJson().put("inbox_msg_id", inboxId)));
                }
            }
        }
    }

    /** 64-bit message time: seconds in the upper 32 bits, a running number below */
    private long messageTime() {
        return (System.currentTimeMillis() / 1000) << 32 | (++nextId & 0xffffffffL);
    }

    private Reply ack(Session session, JSONObject request) {
        long inboxId = request.optLong("inbox_msg_id");
        List<InboxItem> inbox = inbox(session.uid);
        for (int i = inbox.size() - 1; i >= 0; i--) {
            if (inbox.get(i).inboxId == inboxId) {
                inbox.remove(i);
            }
        }
        return ok(new JSONObject());
    }

    /**
     * The request is a control message naming the message to recall in its body; only the sender
     * may recall. The original is marked recalled and the control message is delivered like any
     * other.
     */
    private Reply recall(Session session, JSONObject request) throws JSONException {
        Conversation conversation = memberConversation(session, request.optString("conv_id"));
        if (conversation == null) {
            return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
        }
        String content = request.optString("content");
        long originId = new JSONObject(body(content)).optLong("msg_id");
        Message origin = findMessage(conversation, originId);
        if (origin == null || origin.sender != session.uid || origin.recallFlag != 0 || origin.burned) {
            return Reply.error(403, "IM/RECALL_FORBIDDEN", "message can't be recalled");
        }
        origin.recallFlag = 2;
        Message message = store(session, conversation, request);
        deliver(session, conversation, message);
        return ok(new JSONObject().put("local_msg_id", message.localMsgId).put("origin_msg_id", String.valueOf(originId))
                .put("msg_id", message.msgId).put("time", message.time));
    }

    /** a received message that was read: it is burned for everybody */
    private Reply burn(Session session, JSONObject request) {
        Conversation conversation = memberConversation(session, request.optString("conv_id"));
        Message message = conversation == null ? null : findMessage(conversation, request.optLong("msg_id"));
        if (message == null || message.sender == session.uid) {
            return Reply.error(403, "IM/BURN_FORBIDDEN", "message can't be burned");
        }
        message.burned = true;
        return ok(new JSONObject());
    }

    /** moves the user's read cursor and tells the user's other sessions and the other members */
    private Reply read(Session session, JSONObject request) throws JSONException {
        Conversation conversation = memberConversation(session, request.optString("conv_id"));
        if (conversation == null) {
            return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
        }
        long msgId = request.optLong("msg_id");
        long[] cursor = conversation.readCursors.get(session.uid);
        if (cursor == null || cursor[0] < msgId) {
            cursor = new long[]{msgId, System.currentTimeMillis()};
            conversation.readCursors.put(session.uid, cursor);
        }
        for (long member : conversation.members) {
            for (Session other : sessionsOf(member)) {
                if (other != session) {
                    addEvent(other, cursorJson(conversation, session.uid).put("type", "read")
                            .put("self", member == session.uid));
                }
            }
        }
        return ok(new JSONObject());
    }

    private JSONObject cursorJson(Conversation conversation, long uid) throws JSONException {
        long[] cursor = conversation.readCursors.get(uid);
        return new JSONObject().put("conv_id", conversation.convId).put("uri", String.valueOf(uid))
                .put("msg_id", cursor == null ? 0 : cursor[0]).put("read_time", cursor == null ? 0 : cursor[1]);
    }

    /** direction 0: the count messages before msg_id (0: the latest); 1: the count after it */
    private Reply history(Session session, JSONObject request) throws JSONException {
        Conversation conversation = memberConversation(session, request.optString("conv_id"));
        if (conversation == null) {
            return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
        }
        long msgId = request.optLong("msg_id");
        int count = Math.max(1, request.optInt("count"));
        boolean newer = request.optInt("direction") == 1;
        List<Message> found = new ArrayList<Message>();
        for (Message message : conversation.messages) {
            boolean inRange = newer ? message.msgId > msgId : msgId <= 0 || message.msgId < msgId;
            if (inRange && !message.burned) {
                found.add(message);
            }
        }
        List<Message> page = newer ? found.subList(0, Math.min(count, found.size()))
                : found.subList(Math.max(0, found.size() - count), found.size());
        JSONArray items = new JSONArray();
        for (Message message : page) {
            items.put(message.toJson());
        }
        return ok(new JSONObject().put("items", items));
    }

    /** unacknowledged messages of the user from the given time (seconds) on */
    private Reply inbox(Session session, JSONObject request) throws JSONException {
        long fromTime = request.optLong("from_time");
        int limit = request.optInt("limit", 50);
        JSONArray items = new JSONArray();
        for (InboxItem item : inbox(session.uid)) {
            if ((item.message.time >> 32) >= fromTime && items.length() < limit) {
                items.put(item.message.toJson().put("inbox_msg_id", item.inboxId));
            }
        }
        return ok(new JSONObject().put("items", items));
    }

    private Reply readCursors(Session session, JSONObject request) throws JSONException {
        JSONArray convIds = request.optJSONArray("conv_ids");
        JSONArray items = new JSONArray();
        for (int i = 0; convIds != null && i < convIds.length(); i++) {
            Conversation conversation = memberConversation(session, convIds.optString(i));
            if (conversation != null) {
                items.put(cursorJson(conversation, session.uid));
            }
        }
        return ok(new JSONObject().put("items", items));
    }

    private Reply partnerReadCursors(Session session, JSONObject request) throws JSONException {
        JSONArray partners = request.optJSONArray("partners");
        JSONArray items = new JSONArray();
        for (int i = 0; partners != null && i < partners.length(); i++) {
            JSONObject partner = partners.optJSONObject(i);
            Conversation conversation = memberConversation(session, partner.optString("conv_id"));
            long uid = parseLong(partner.optString("uri"));
            if (conversation != null && conversation.members.contains(uid)) {
                items.put(cursorJson(conversation, uid));
            }
        }
        return ok(new JSONObject().put("items", items));
    }

    private Reply onlineInfo(JSONObject request) throws JSONException {
        JSONArray uids = request.optJSONArray("uids");
        JSONArray items = new JSONArray();
        for (int i = 0; uids != null && i < uids.length(); i++) {
            Set<String> platforms = new LinkedHashSet<String>();
            for (Session session : sessionsOf(parseLong(uids.optString(i)))) {
                platforms.add(session.client.optString("platform"));
            }
            items.put(new JSONObject().put("uid", uids.optString(i)).put("platforms", new JSONArray(platforms))
                    .put("ios_pushing", false));
        }
        return ok(new JSONObject().put("items", items));
    }

    private Reply loginDetail(Session self) throws JSONException {
        JSONArray items = new JSONArray();
        for (Session session : sessionsOf(self.uid)) {
            JSONObject client = session.client;
            items.put(new JSONObject().put("platform", client.optString("platform")).put("point_id", session.pointId)
                    .put("login_time", session.loginTime).put("last_active_time", session.lastActiveTime)
                    .put("model", client.optString("model")).put("network", client.optString("network"))
                    .put("version", client.optString("version")).put("ip", "127.0.0.1"));
        }
        return ok(new JSONObject().put("items", items));
    }

    private Reply receiptSummary(Session session, JSONObject request) throws JSONException {
        Conversation conversation = memberConversation(session, request.optString("conv_id"));
        if (conversation == null) {
            return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
        }
        JSONArray ids = request.optJSONArray("msg_ids");
        JSONArray items = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            Message message = findMessage(conversation, ids.optLong(i));
            if (message != null) {
                int read = readers(conversation, message).size();
                items.put(new JSONObject().put("msg_id", message.msgId).put("read", read)
                        .put("unread", conversation.members.size() - 1 - read));
            }
        }
        return ok(new JSONObject().put("items", items));
    }

    /** the members but the sender whose read cursor reached the message */
    private static List<Long> readers(Conversation conversation, Message message) {
        List<Long> readers = new ArrayList<Long>();
        for (long member : conversation.members) {
            long[] cursor = conversation.readCursors.get(member);
            if (member != message.sender && cursor != null && cursor[0] >= message.msgId) {
                readers.add(member);
            }
        }
        return readers;
    }

    // region IM core REST

    /**
     * GET /group_p2p?to_uri= (the P2P conversation with that user, made on first use) and ?convid=
     * (a conversation of the caller); GET /conversations/{conv}/messages/{msg}/receipts (who of a
     * group read a message); POST /ip_locations/actions/query.
     */
    private Reply answerCore(long uid, String method, String path, Map<String, String> query, JSONObject request)
            throws JSONException {
        String[] parts = path.split("/");
        if (path.equals("/group_p2p")) {
            return groupP2p(uid, query);
        } else if (parts.length == 7 && parts[1].equals("conversations") && parts[6].equals("receipts")) {
            Conversation conversation = conversations.get(parts[2]);
            Message message = conversation == null || !conversation.members.contains(uid) ? null
                    : findMessage(conversation, parseLong(parts[4]));
            if (message == null) {
                return Reply.error(404, "IM/MSG_NOT_EXIST", "no such message");
            }
            List<Long> readers = readers(conversation, message);
            JSONArray items = new JSONArray();
            for (long member : conversation.members) {
                if (member != message.sender) {
                    long[] cursor = conversation.readCursors.get(member);
                    items.put(new JSONObject().put("uri", String.valueOf(member)).put("read", readers.contains(member))
                            .put("read_time", readers.contains(member) ? cursor[1] : 0));
                }
            }
            return ok(new JSONObject().put("items", items));
        } else if (parts.length >= 4 && parts[1].equals("chatrooms") && parts[3].equals("members")) {
            return chatRoomMembers(uid, method, parts);
        } else if (path.equals("/ip_locations/actions/query") && method.equals("POST")) {
            JSONArray ips = request.optJSONArray("ips");
            JSONArray items = new JSONArray();
            for (int i = 0; ips != null && i < ips.length(); i++) {
                String ip = ips.optString(i);
                String address = ip.startsWith("127.") ? "localhost"
                        : ip.startsWith("10.") || ip.startsWith("192.168.") ? "local network" : "unknown";
                items.put(new JSONObject().put("address", address));
            }
            return ok(new JSONObject().put("items", items));
        }
        return Reply.error(404, "IM/NOT_FOUND", path);
    }

    /**
     * /chatrooms/{room}/members: POST enters the room (a live broadcast's chat room, named by the
     * broadcast's gid; made on the first entry) and answers its conference conversation;
     * DELETE /chatrooms/{room}/members/{uid} leaves it.
     */
    private Reply chatRoomMembers(long uid, String method, String[] parts) throws JSONException {
        long room = parseLong(parts[2]);
        if (room <= 0) {
            return Reply.error(404, "IM/CHATROOM_NOT_EXIST", "no such chat room");
        }
        Conversation conversation = chatRooms.get(room);
        if (method.equals("DELETE")) {
            if (conversation != null && parts.length == 5) {
                conversation.members.remove(parseLong(parts[4]));
            }
            return ok(new JSONObject());
        }
        if (conversation == null) {
            conversation = new Conversation(String.valueOf(++nextId), room, 2);
            conversations.put(conversation.convId, conversation);
            chatRooms.put(room, conversation);
        }
        conversation.members.add(uid);
        return ok(new JSONObject().put("conv_id", conversation.convId).put("room_id", String.valueOf(room))
                .put("member_num", conversation.members.size()));
    }

    private Reply groupP2p(long uid, Map<String, String> query) throws JSONException {
        Conversation conversation = null;
        if (query.containsKey("to_uri")) {
            long other = parseLong(query.get("to_uri"));
            if (other <= 0) {
                return Reply.error(400, "IM/INVALID_ARGUMENT", "bad to_uri");
            }
            for (Conversation known : conversations.values()) {
                if (known.type == 0 && known.members.contains(uid) && known.members.contains(other)
                        && known.members.size() == (other == uid ? 1 : 2)) {
                    conversation = known;
                }
            }
            if (conversation == null) {
                conversation = new Conversation(String.valueOf(++nextId), ++nextId, 0);
                conversation.members.add(uid);
                conversation.members.add(other);
                conversations.put(conversation.convId, conversation);
            }
        } else {
            conversation = conversations.get(query.get("convid"));
            if (conversation == null || conversation.type != 0 || !conversation.members.contains(uid)) {
                return Reply.error(404, "IM/CONV_NOT_EXIST", "no such conversation");
            }
        }
        return ok(new JSONObject().put("items", new JSONArray().put(conversation.toJson())));
    }

    // endregion

    // region history search

    /**
     * GET /api/msg/{conv}/actions/seach (the caller's conversation) and /api/msg/actions/search
     * (all the caller's conversations), by keyword in the text messages and time range
     */
    private Reply answerHistory(long uid, String path, Map<String, String> query) throws JSONException {
        String keyword = query.containsKey("keyword") ? query.get("keyword") : "";
        long begin = isoTime(query.get("begin_time"), 0);
        long end = isoTime(query.get("end_time"), Long.MAX_VALUE);
        int offset = (int) parseLong(query.get("$offset"));
        int limit = query.containsKey("$limit") ? (int) parseLong(query.get("$limit")) : 20;
        String[] parts = path.split("/");
        if (parts.length == 6 && parts[5].equals("seach")) {
            Conversation conversation = conversations.get(parts[3]);
            if (conversation == null || !conversation.members.contains(uid)) {
                return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
            }
            List<Message> found = matches(conversation, keyword, begin, end);
            JSONArray items = new JSONArray();
            for (int i = offset; i < found.size() && items.length() < limit; i++) {
                Message message = found.get(i);
                items.put(new JSONObject().put("msg_id", String.valueOf(message.msgId))
                        .put("conv_msg_id", String.valueOf(message.convMsgId)).put("sender", String.valueOf(message.sender))
                        .put("content", message.content));
            }
            return ok(new JSONObject().put("total", found.size()).put("items", items));
        } else if (path.equals("/api/msg/actions/search")) {
            JSONArray items = new JSONArray();
            int skipped = 0;
            for (Conversation conversation : conversations.values()) {
                List<Message> found = conversation.members.contains(uid) ? matches(conversation, keyword, begin, end)
                        : new ArrayList<Message>();
                if (found.isEmpty() || skipped++ < offset || items.length() >= limit) {
                    continue;
                }
                Message last = found.get(0);
                String chatter = "";
                for (long member : conversation.members) {
                    if (conversation.type == 0 && (member != uid || conversation.members.size() == 1)) {
                        chatter = String.valueOf(member);
                    }
                }
                items.put(new JSONObject().put("conv_id", conversation.convId).put("chatter_uri", chatter)
                        .put("match_count", found.size()).put("last_time", (last.time >> 32) * 1000)
                        .put("msg", new JSONObject().put("msg_id", String.valueOf(last.msgId))
                                .put("sender", String.valueOf(last.sender)).put("content", last.content)));
            }
            return ok(new JSONObject().put("items", items).put("offset", offset + items.length()));
        }
        return Reply.error(404, "IM/NOT_FOUND", path);
    }

    /** the conversation's text messages holding the keyword in the time range (ms), newest first */
    private static List<Message> matches(Conversation conversation, String keyword, long begin, long end) {
        List<Message> found = new ArrayList<Message>();
        for (Message message : conversation.messages) {
            long millis = (message.time >> 32) * 1000;
            if ("text/plain".equals(header(message.content, "Content-Type")) && body(message.content).contains(keyword)
                    && message.recallFlag == 0 && !message.burned && millis >= begin && millis <= end) {
                found.add(0, message);
            }
        }
        return found;
    }

    private static long isoTime(String value, long otherwise) {
        if (value == null || value.isEmpty()) {
            return otherwise;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return otherwise;
        }
    }

    // endregion

    // region conversation files

    /**
     * /conv/{cid}/files (GET list, POST register), /conv/{cid}/files/{fid} (DELETE, PATCH or PUT
     * rename) and /conv/{cid}/files/actions/get_token: a content-service upload session for the
     * conversation's folder im/{gid}
     */
    private Reply answerFiles(long uid, String method, String path, JSONObject request) throws JSONException {
        String[] parts = path.split("/");
        Conversation conversation = parts.length > 2 ? conversations.get(parts[2]) : null;
        if (parts.length < 4 || !parts[1].equals("conv") || !parts[3].equals("files")) {
            return Reply.error(404, "IM/NOT_FOUND", path);
        }
        if (conversation == null || !conversation.members.contains(uid)) {
            return Reply.error(403, "IM/FORBIDDEN", "not a member of the conversation");
        }
        if (parts.length == 6 && parts[4].equals("actions") && parts[5].equals("get_token")) {
            String token = UUID.randomUUID().toString();
            mContent.addSession(token, "im/" + conversation.gid);
            return ok(new JSONObject().put("token", token).put("policy", "upload").put("date_time", isoNow())
                    .put("expire_at", ""));
        } else if (parts.length == 4 && method.equals("GET")) {
            return ok(new JSONObject().put("items", new JSONArray(conversation.files.values())));
        } else if (parts.length == 4 && method.equals("POST")) {
            String dentry = request.optString("dentry_id");
            if (dentry.isEmpty()) {
                return Reply.error(400, "IM/INVALID_ARGUMENT", "dentry_id is required");
            }
            JSONObject file = new JSONObject().put("dentry_id", dentry).put("name", request.optString("name"))
                    .put("type", request.optInt("type")).put("uploader", String.valueOf(uid));
            conversation.files.put(dentry, file);
            return ok(file);
        } else if (parts.length == 5) {
            JSONObject file = conversation.files.get(parts[4]);
            if (file == null) {
                return Reply.error(404, "IM/FILE_NOT_EXIST", "no such file");
            }
            if (method.equals("DELETE")) {
                conversation.files.remove(parts[4]);
                return ok(new JSONObject());
            }
            if (request.has("name")) {
                file.put("name", request.optString("name"));
            }
            return ok(file);
        }
        return Reply.error(404, "IM/NOT_FOUND", path);
    }

    private static String isoNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    // endregion

    // region groups

    /**
     * /groups (GET mine, POST create), /groups/{gid} (GET, PATCH, DELETE by the owner),
     * /groups/{gid}/members (GET, POST add), /groups/{gid}/members/{uri} (GET, PATCH note), /groups/{gid}/level,
     * /groups/{gid}/avatar/actions/get_token, /level_config and /recommend/groups/{gid}/actions/join. Changes reach the members as group system messages.
     */
    private Reply answerGroups(long uid, String method, String path, JSONObject request) throws JSONException {
        String[] parts = path.split("/");
        if (path.equals("/level_config")) {
            return ok(new JSONObject().put("enable", true));
        }
        if (path.equals("/groups") && method.equals("GET")) {
            JSONArray items = new JSONArray();
            for (Group group : groups.values()) {
                if (group.members.containsKey(uid)) {
                    items.put(group.toJson(uid));
                }
            }
            return ok(new JSONObject().put("items", items));
        }
        if (path.equals("/groups") && method.equals("POST")) {
            Conversation conversation = new Conversation(String.valueOf(++nextId), ++nextId, 1);
            conversations.put(conversation.convId, conversation);
            Group group = new Group(conversation.gid, conversation, uid, request.optString("gname"));
            groups.put(group.gid, group);
            addMember(group, uid, ROLE_OWNER);
            JSONArray members = request.optJSONArray("members");
            for (int i = 0; members != null && i < members.length(); i++) {
                addMember(group, parseLong(members.optString(i)), ROLE_MEMBER);
            }
            groupEvent(group, "info");
            return ok(group.toJson(uid));
        }
        boolean join = parts.length == 6 && parts[1].equals("recommend") && parts[5].equals("join");
        Group group = groups.get(parseLong(parts.length > 2 ? parts[join ? 3 : 2] : ""));
        if (group == null || !parts[join ? 2 : 1].equals("groups")) {
            return Reply.error(404, "IM/GROUP_NOT_EXIST", "no such group");
        }
        if (join) {
            addMember(group, uid, ROLE_MEMBER);
            groupEvent(group, "member");
            return ok(new JSONObject().put("joined", true));
        }
        if (!group.members.containsKey(uid)) {
            return Reply.error(403, "IM/NOT_GROUP_MEMBER", "not a member of the group");
        }
        if (parts.length == 3) {
            if (method.equals("DELETE")) {
                if (group.owner != uid) {
                    return Reply.error(403, "IM/NOT_GROUP_OWNER", "only the owner dismisses the group");
                }
                groupEvent(group, "dismiss");
                groups.remove(group.gid);
                conversations.remove(group.conversation.convId);
                return ok(new JSONObject());
            } else if (method.equals("PATCH") && request.has("gname")) {
                group.name = request.optString("gname");
                groupEvent(group, "info");
            }
            return ok(group.toJson(uid));
        }
        if (parts.length == 4 && parts[3].equals("level")) {
            int level = 1 + group.members.size() / 10;
            return ok(new JSONObject().put("level", level).put("name", "Lv" + level).put("icon_url", ""));
        }
        if (parts.length == 6 && parts[3].equals("avatar") && parts[5].equals("get_token")) {
            String token = UUID.randomUUID().toString();
            mContent.addSession(token, "im_group/" + group.gid);
            return ok(new JSONObject().put("token", token).put("policy", "upload").put("date_time", isoNow()));
        }
        if (parts.length == 4 && parts[3].equals("members") && method.equals("POST")) {
            JSONArray members = request.optJSONArray("members");
            for (int i = 0; members != null && i < members.length(); i++) {
                addMember(group, parseLong(members.optString(i)), ROLE_MEMBER);
            }
            groupEvent(group, "member");
            return ok(new JSONObject().put("member_num", group.members.size()));
        }
        if (parts.length == 4 && parts[3].equals("members")) {
            return ok(new JSONObject().put("items", new JSONArray(group.members.values())));
        }
        if (parts.length == 5 && parts[3].equals("members")) {
            long member = parseLong(parts[4]);
            JSONObject detail = group.members.get(member);
            if (detail == null) {
                return Reply.error(404, "IM/MEMBER_NOT_EXIST", "not a member");
            }
            if (method.equals("PATCH")) {
                if (member != uid && group.owner != uid) {
                    return Reply.error(403, "IM/NOT_GROUP_OWNER", "only the owner changes others");
                }
                if (request.has("note")) {
                    detail.put("note", request.optString("note"));
                }
            }
            return ok(detail);
        }
        return Reply.error(404, "IM/NOT_FOUND", path);
    }

    private void addMember(Group group, long uid, int role) throws JSONException {
        if (uid > 0 && !group.members.containsKey(uid)) {
            group.members.put(uid, new JSONObject().put("uri", String.valueOf(uid)).put("grade", 0).put("role_id", role)
                    .put("note", "").put("add_type", uid == group.owner ? 3 : 1));
            group.conversation.members.add(uid);
        }
    }

    /** a group system message to every member's sessions (not kept in the history) */
    private void groupEvent(Group group, String event) throws JSONException {
        Message message = new Message();
        message.msgId = ++nextId;
        message.time = messageTime();
        message.convId = group.conversation.convId;
        message.type = 1;
        message.content = "Content-Type: sys/group\r\n\r\n" + new JSONObject().put("event", event).put("gid", group.gid);
        for (long member : group.members.keySet()) {
            for (Session session : sessionsOf(member)) {
                addEvent(session, new JSONObject().put("type", "message").put("message", message.toJson()));
            }
        }
    }

    // endregion

    // region friends, agents, language

    /** /friends: GET the caller's friends ($offset, $limit), POST add one (uid, remark_name) */
    private Reply answerFriends(long uid, String method, String path, Map<String, String> query, JSONObject request)
            throws JSONException {
        if (!path.equals("/friends")) {
            return Reply.error(404, "IM/NOT_FOUND", path);
        }
        Map<Long, String> mine = friends.get(uid);
        if (mine == null) {
            mine = new LinkedHashMap<Long, String>();
            friends.put(uid, mine);
        }
        if (method.equals("POST")) {
            long friend = parseLong(request.optString("uid"));
            if (friend <= 0 || friend == uid) {
                return Reply.error(400, "IM/INVALID_ARGUMENT", "bad uid");
            }
            mine.put(friend, request.optString("remark_name"));
            return ok(new JSONObject().put("uid", String.valueOf(friend)).put("remark_name", mine.get(friend)));
        }
        int offset = (int) parseLong(query.get("$offset"));
        int limit = query.containsKey("$limit") ? (int) parseLong(query.get("$limit")) : Integer.MAX_VALUE;
        JSONArray items = new JSONArray();
        int index = 0;
        for (Map.Entry<Long, String> friend : mine.entrySet()) {
            if (index++ >= offset && items.length() < limit) {
                items.put(new JSONObject().put("uid", String.valueOf(friend.getKey())).put("remark_name", friend.getValue()));
            }
        }
        return ok(new JSONObject().put("items", items));
    }

    /** /agents/users/{uri} */
    private Reply answerAgents(String path) {
        String prefix = "/agents/users/";
        JSONObject agent = path.startsWith(prefix) ? agents.get(path.substring(prefix.length())) : null;
        if (agent == null) {
            return Reply.error(404, "IM/AGENT_USER_NOT_EXIST", "no such agent user");
        }
        return ok(agent);
    }

    /** /resources?ids= and /templates?ids=: the texts of every language */
    private Reply answerLanguage(String path, Map<String, String> query) throws JSONException {
        boolean isTemplate = path.equals("/templates");
        if (!isTemplate && !path.equals("/resources")) {
            return Reply.error(404, "IM/NOT_FOUND", path);
        }
        JSONArray items = new JSONArray();
        String ids = query.containsKey("ids") ? query.get("ids") : "";
        for (String id : ids.split(",")) {
            Map<String, String> texts = (isTemplate ? templates : resources).get(id);
            if (texts == null) {
                continue;
            }
            for (Map.Entry<String, String> text : texts.entrySet()) {
                items.put(isTemplate
                        ? new JSONObject().put("template_id", id).put("language", text.getKey()).put("template", text.getValue())
                        : new JSONObject().put("res_id", id).put("language", text.getKey()).put("src", text.getValue()));
            }
        }
        return ok(new JSONObject().put("items", items));
    }

    // endregion

    /** a header of an encoded message content: header lines, an empty line, the body */
    private static String header(String content, String name) {
        for (String line : content.split("\r\n")) {
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }

    private static String body(String content) {
        int start = content.indexOf("\r\n\r\n");
        return start < 0 ? "{}" : content.substring(start + 4);
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
