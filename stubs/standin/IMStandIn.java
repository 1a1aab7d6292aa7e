/*
 * Stand-in for the IM server (see StandIn): written for this project, answering on loopback, not
 * the real service. It logs users in with their UC access token, routes the messages of the
 * conversations it holds between the users' sessions (long-polled events), answers each request
 * with the sender's local message id, and keeps history, inboxes, read cursors, recall and burn
 * state and who is online, all in memory.
 * Hosts: im.example (the IM connection of the transport layer, TransportManager) and
 * im-core.example (the IM core REST service: P2P conversations).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IMStandIn extends StandIn {

    private static final Pattern MAC_ID = Pattern.compile("id=\"([^\"]+)\"");

    /** one logged-in client of a user */
    private static final class Session {
        final String id;
        final long uid;
        final long pointId;
        final JSONObject client;
        final long loginTime = System.currentTimeMillis();
        long lastActiveTime = loginTime;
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

    /** a P2P conversation (entity group) */
    private static final class Conversation {
        final String convId;
        final long gid;
        final long member1;
        final long member2;
        final long ctime = System.currentTimeMillis();
        final List<Message> messages = new ArrayList<Message>();
        /** uid → [read msg id, read time] */
        final Map<Long, long[]> readCursors = new HashMap<Long, long[]>();

        Conversation(String convId, long gid, long member1, long member2) {
            this.convId = convId;
            this.gid = gid;
            this.member1 = member1;
            this.member2 = member2;
        }

        Set<Long> members() {
            Set<Long> members = new LinkedHashSet<Long>();
            members.add(member1);
            members.add(member2);
            return members;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("gid", gid).put("convid", convId).put("member1", String.valueOf(member1))
                    .put("member2", String.valueOf(member2)).put("ctime", ctime);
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

    private final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    private final Map<String, Long> tokens = new HashMap<String, Long>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<String, Conversation>();
    private final Map<Long, List<InboxItem>> inboxes = new HashMap<Long, List<InboxItem>>();
    /** sender:localMsgId → message, so a resent request is answered with the same message */
    private final Map<String, Message> sent = new HashMap<String, Message>();
    private long nextId = 10000;

    @Override
    public String[] hosts() {
        return new String[]{"im.example", "im-core.example"};
    }

    @Override
    public Reply answer(String method, String host, String path, Map<String, String> query,
                        Map<String, String> headers, byte[] body) throws Exception {
        if ("im-core.example".equals(host)) {
            return answerCore(path, query, headers);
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
            if (session == null) {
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

    private synchronized Reply login(JSONObject request) throws JSONException {
        long uid = request.optLong("uid");
        String token = request.optString("access_token");
        if (uid <= 0 || token.isEmpty()) {
            return Reply.error(401, "IM/TOKEN_INVALID", "no valid token");
        }
        Long owner = tokens.get(token);
        if (owner != null && owner != uid) {
            return Reply.error(401, "IM/TOKEN_INVALID", "token of another user");
        }
        tokens.put(token, uid);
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
            if (session.uid == uid) {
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
        return conversation != null && conversation.members().contains(session.uid) ? conversation : null;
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
                    sessions.remove(other.id);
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
        for (long member : conversation.members()) {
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
        for (long member : conversation.members()) {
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
            if (conversation != null && conversation.members().contains(uid)) {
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

    /**
     * GET .../group_p2p?to_uri= (the P2P conversation with that user, made on first use) and
     * ?convid= (a conversation of the caller). The caller is the user of the MAC token in the
     * Authorization header, known from its IM login.
     */
    private synchronized Reply answerCore(String path, Map<String, String> query, Map<String, String> headers)
            throws JSONException {
        if (!path.endsWith("/group_p2p")) {
            return Reply.error(404, "IM/NOT_FOUND", path);
        }
        Matcher matcher = MAC_ID.matcher(String.valueOf(headers.get("authorization")));
        Long uid = matcher.find() ? tokens.get(matcher.group(1)) : null;
        if (uid == null) {
            return Reply.error(401, "IM/AUTH_DENIED", "unknown token");
        }
        Conversation conversation = null;
        if (query.containsKey("to_uri")) {
            long other = parseLong(query.get("to_uri"));
            if (other <= 0) {
                return Reply.error(400, "IM/INVALID_ARGUMENT", "bad to_uri");
            }
            for (Conversation known : conversations.values()) {
                if (known.members().contains(uid) && known.members().contains(other)
                        && known.members().size() == (other == uid ? 1 : 2)) {
                    conversation = known;
                }
            }
            if (conversation == null) {
                conversation = new Conversation(String.valueOf(++nextId), ++nextId, uid, other);
                conversations.put(conversation.convId, conversation);
            }
        } else {
            conversation = conversations.get(query.get("convid"));
            if (conversation == null || !conversation.members().contains(uid)) {
                return Reply.error(404, "IM/CONV_NOT_EXIST", "no such conversation");
            }
        }
        return ok(new JSONObject().put("items", new JSONArray().put(conversation.toJson())));
    }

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
