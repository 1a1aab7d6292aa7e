/*
 * Stand-in for the live-broadcast server (im-broadcasts.debug.example), written for this project;
 * not the real service. It keeps in memory the live applications (forms: submit, cancel, audit),
 * the broadcasts an approved form creates for its host (begin, heartbeat, pause, resume, end,
 * edit), the viewers of each live broadcast (member counts), the push products and the upload
 * authorisations it hands out (as upload tokens of the content stand-in). The caller of each call
 * is the signed-in user, taken from the UC stand-in.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers requests for one host: it resolves the caller through mUc (rejecting an unknown caller
 * with 401), strips the /api/ prefix and routes the rest of the path to the clock, broadcast, form
 * or upload handlers, all under one lock. Forms and broadcasts are numbered from separate counters
 * and kept in insertion order; list replies come out newest first and are paged by $offset and
 * $limit. Auditing a waiting form as passed creates a ready broadcast for its owner, and a waiting
 * form whose begin time has passed is marked out of date whenever it is read. A GET of a live
 * broadcast by anyone but its owner records the viewer and the peak count; only the owner may edit
 * it or run its actions, and pause or end clears the current viewers. An upload authorisation
 * registers a random token with mContent for a path forced under the service prefix.
 */
public class LiveBroadcastStandIn extends StandIn {

    /** Form states: waiting, approved, refused, abandoned by the proposer, start time passed. */
    static final int FORM_WAITING = 0;
    static final int FORM_PASS = 1;
    static final int FORM_REFUSE = 2;
    static final int FORM_ABANDONED = 3;
    static final int FORM_OUT_OF_DATE = 4;
    /** Broadcast states: living, paused, ended, ready (approved, not begun yet). */
    static final int LIVE_LIVING = 1;
    static final int LIVE_PAUSED = 2;
    static final int LIVE_ENDED = 3;
    static final int LIVE_READY = 5;
    /** The product a new broadcast pushes with. */
    private static final int DEFAULT_PRODUCT = 2;
    private static final String UPLOAD_SERVICE = "live_broadcast";
    /** Times are written with an RFC 822 offset (+0800); read also with an ISO 8601 one (Z, +08:00). */
    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String TIME_FORMAT_READ = "yyyy-MM-dd'T'HH:mm:ss.SSSX";
    private static final long UPLOAD_LIFETIME = 3600L * 1000;

    static final class Form {
        int aid;
        long proposer;
        long owner;
        String name;
        String summary;
        int duration;
        JSONArray image = new JSONArray();
        String beginTime;
        long beginMillis;
        String createTime;
        int status;
        String reviewSummary;
        long auditor;
        int bid;
    }

    static final class Broadcast {
        int bid;
        long owner;
        int gid;
        String name;
        String summary;
        String presenter;
        String bannerId;
        int catalogId;
        int ifGuest;
        int ifVideo = 1;
        int anchorType = DEFAULT_PRODUCT;
        String beginTime;
        int duration;
        String createTime;
        int status = LIVE_READY;
        long lastHeart;
        final Set<Long> viewers = new HashSet<Long>();
        final Set<Long> audience = new HashSet<Long>();
        int pcu;
    }

    private final UcStandIn mUc;
    private final ContentStandIn mContent;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<Integer, Form> mForms = new LinkedHashMap<Integer, Form>();
    private final Map<Integer, Broadcast> mBroadcasts = new LinkedHashMap<Integer, Broadcast>();
    private final JSONArray mProducts = new JSONArray();
    private int mNextAid = 1;
    private int mNextBid = 1;
    private int mNextGid = 50001;

    public LiveBroadcastStandIn(UcStandIn uc, ContentStandIn content) {
        mUc = uc;
        mContent = content;
        try {
            addProduct(1, "SD", 640, 360, 0);
            addProduct(DEFAULT_PRODUCT, "HD", 960, 540, 0.5f);
            addProduct(3, "Full HD", 1280, 720, 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void addProduct(int pid, String name, int width, int height, float price) throws JSONException {
        mProducts.put(new JSONObject().put("pid", pid).put("name", name).put("desc", width + "x" + height)
                .put("status", 1).put("type", 1).put("price", price).put("width", width).put("height", height)
                .put("update_time", time(System.currentTimeMillis())));
    }

    @Override
    public String[] hosts() {
        return new String[]{"im-broadcasts.debug.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long caller = mUc.userOf(method, host, path, headers);
        if (caller == 0) {
            return Reply.error(401, "LIVE/AUTH_DENIED", "sign in first");
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JSONObject sent = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        String[] p = path.replaceFirst("^/api/", "").split("/");
        if (p.length == 1 && "server_time".equals(p[0])) {
            return ok(new JSONObject().put("server_time", System.currentTimeMillis()));
        }
        if ("broadcasts".equals(p[0]) && p.length >= 2) {
            if (p.length == 2 && "product".equals(p[1])) {
                return Reply.json(200, mProducts.toString());
            }
            if (p.length == 2 && "my".equals(p[1])) {
                return myBroadcasts(caller, query);
            }
            Broadcast broadcast = mBroadcasts.get(parseInt(p[1]));
            if (broadcast == null) {
                return Reply.error(404, "LIVE/BROADCAST_NOT_FOUND", "no broadcast " + p[1]);
            }
            return broadcast(method, caller, broadcast, p, sent);
        }
        if ("forms".equals(p[0])) {
            if (p.length == 1 && "POST".equals(method)) {
                return submit(caller, sent);
            }
            if (p.length == 2 && "my".equals(p[1])) {
                return myForms(caller, query);
            }
            Form form = p.length >= 2 ? mForms.get(parseInt(p[1])) : null;
            if (form == null) {
                return Reply.error(404, "LIVE/FORM_NOT_FOUND", "no form " + (p.length >= 2 ? p[1] : ""));
            }
            expire(form);
            if (p.length == 2) {
                return ok(toJson(form));
            }
            if (p.length == 4 && "cancel".equals(p[3])) {
                return cancel(caller, form);
            }
            if (p.length == 4 && "audit".equals(p[3])) {
                return audit(caller, form, sent);
            }
        }
        if (p.length == 3 && "files".equals(p[0]) && "auth_upload".equals(p[2])) {
            return authUpload(sent);
        }
        return Reply.error(404, "LIVE/NOT_FOUND", method + " " + path);
    }

    // ---- broadcasts

    private Reply myBroadcasts(long caller, Map<String, String> query) throws JSONException {
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (Broadcast broadcast : mBroadcasts.values()) {
            if (broadcast.owner == caller) {
                mine.add(0, toJson(broadcast));
            }
        }
        return page(mine, query);
    }

    private Reply broadcast(String method, long caller, Broadcast b, String[] p, JSONObject sent) throws JSONException {
        if (p.length == 2 && "GET".equals(method)) {
            if (caller != b.owner && b.status == LIVE_LIVING) {
                b.viewers.add(caller);
                b.audience.add(caller);
                b.pcu = Math.max(b.pcu, b.viewers.size());
            }
            return ok(toJson(b));
        }
        if (p.length == 3 && "GET".equals(method)) {
            int num = "num".equals(p[2]) ? b.viewers.size() : "audience".equals(p[2]) ? b.audience.size()
                    : "pcu".equals(p[2]) ? b.pcu : -1;
            return num < 0 ? Reply.error(404, "LIVE/NOT_FOUND", p[2]) : ok(new JSONObject().put("num", num));
        }
        if (caller != b.owner) {
            return Reply.error(403, "LIVE/NOT_OWNER", "only the host may change broadcast " + b.bid);
        }
        if (p.length == 2 && "PATCH".equals(method)) {
            b.name = sent.optString("name", b.name);
            b.summary = sent.optString("summary", b.summary);
            b.presenter = sent.optString("presenter", b.presenter);
            b.bannerId = sent.optString("banner_id", b.bannerId);
            b.catalogId = sent.optInt("catalog_id", b.catalogId);
            b.ifGuest = sent.optInt("if_guest", b.ifGuest);
            return ok(new JSONObject().put("bid", String.valueOf(b.bid)));
        }
        if (p.length != 4 || !"actions".equals(p[2]) || !"POST".equals(method)) {
            return Reply.error(404, "LIVE/NOT_FOUND", p.length > 3 ? p[3] : String.valueOf(b.bid));
        }
        String action = p[3];
        if (b.status == LIVE_ENDED) {
            return Reply.error(400, "LIVE/BROADCAST_ENDED", "broadcast " + b.bid + " has ended");
        }
        if ("begin".equals(action) || "recover".equals(action)) {
            b.status = LIVE_LIVING;
            b.lastHeart = System.currentTimeMillis();
            JSONObject reply = new JSONObject().put("bid", String.valueOf(b.bid))
                    .put("url", "rtmp://live-push.example/live/" + b.bid + "?token=" + random(8));
            if ("begin".equals(action)) {
                return ok(reply.put("anchor_type", b.anchorType).put("if_video", String.valueOf(b.ifVideo)));
            }
            return ok(reply.put("anchor_type", String.valueOf(b.anchorType)));
        }
        if ("heart".equals(action)) {
            if (b.status != LIVE_LIVING) {
                return Reply.error(400, "LIVE/NOT_LIVING", "broadcast " + b.bid + " is not live");
            }
            b.lastHeart = System.currentTimeMillis();
            return done();
        }
        if ("pause".equals(action)) {
            b.status = LIVE_PAUSED;
            b.viewers.clear();
            return ok(new JSONObject().put("bid", String.valueOf(b.bid)));
        }
        if ("end".equals(action)) {
            b.status = LIVE_ENDED;
            b.ifVideo = sent.optInt("if_video", 0);
            b.viewers.clear();
            return ok(new JSONObject().put("bid", String.valueOf(b.bid)));
        }
        return Reply.error(404, "LIVE/NOT_FOUND", action);
    }

    private JSONObject toJson(Broadcast b) throws JSONException {
        return new JSONObject().put("bid", b.bid).put("owner_id", String.valueOf(b.owner)).put("gid", b.gid)
                .put("name", b.name).put("summary", b.summary).put("presenter", b.presenter)
                .put("banner_id", b.bannerId).put("catalog_id", b.catalogId).put("if_guest", b.ifGuest)
                .put("if_video", b.ifVideo).put("anchor_type", b.anchorType).put("begin_time", b.beginTime)
                .put("duration", b.duration).put("create_time", b.createTime).put("broadcast_status", b.status)
                .put("num", b.viewers.size());
    }

    // ---- forms

    private Reply myForms(long caller, Map<String, String> query) throws JSONException {
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (Form form : mForms.values()) {
            if (form.proposer == caller) {
                expire(form);
                mine.add(0, toJson(form));
            }
        }
        return page(mine, query);
    }

    private Reply submit(long caller, JSONObject sent) throws JSONException {
        Form form = new Form();
        form.name = sent.optString("name").trim();
        form.summary = sent.optString("summary");
        form.duration = sent.optInt("duration");
        try {
            form.beginMillis = new SimpleDateFormat(TIME_FORMAT_READ, Locale.US).parse(sent.optString("begin_time")).getTime();
        } catch (ParseException e) {
            return Reply.error(400, "LIVE/INVALID_ARGUMENT", "begin_time is not a time: " + sent.optString("begin_time"));
        }
        form.beginTime = time(form.beginMillis);
        if (form.name.isEmpty() || form.duration <= 0 || form.beginMillis <= System.currentTimeMillis()) {
            return Reply.error(400, "LIVE/INVALID_ARGUMENT", "a name, a duration and a start time to come are needed");
        }
        String owner = sent.optString("owner_id");
        form.owner = owner.matches("[0-9]+") ? Long.parseLong(owner) : caller;
        form.proposer = caller;
        form.image = sent.optJSONArray("image") == null ? new JSONArray() : sent.getJSONArray("image");
        form.createTime = time(System.currentTimeMillis());
        form.aid = mNextAid++;
        mForms.put(form.aid, form);
        return ok(new JSONObject().put("aid", String.valueOf(form.aid)));
    }

    private Reply cancel(long caller, Form form) throws JSONException {
        if (form.proposer != caller) {
            return Reply.error(403, "LIVE/NOT_PROPOSER", "only the proposer may abandon form " + form.aid);
        }
        if (form.status != FORM_WAITING) {
            return Reply.error(400, "LIVE/FORM_NOT_WAITING", "form " + form.aid + " is no longer waiting");
        }
        form.status = FORM_ABANDONED;
        return done();
    }

    /**
     * Approving a waiting form creates its broadcast for the host; refusing keeps the reason.
     */
    private Reply audit(long caller, Form form, JSONObject sent) throws JSONException {
        int status = sent.optInt("status");
        if (status != FORM_PASS && status != FORM_REFUSE) {
            return Reply.error(400, "LIVE/INVALID_ARGUMENT", "status must be 1 (pass) or 2 (refuse)");
        }
        if (form.status != FORM_WAITING) {
            return Reply.error(400, "LIVE/FORM_NOT_WAITING", "form " + form.aid + " is no longer waiting");
        }
        form.status = status;
        form.reviewSummary = sent.optString("summary");
        form.auditor = caller;
        if (status == FORM_PASS) {
            Broadcast b = new Broadcast();
            b.bid = mNextBid++;
            b.gid = mNextGid++;
            b.owner = form.owner;
            b.name = form.name;
            b.summary = form.summary;
            b.beginTime = form.beginTime;
            b.duration = form.duration;
            b.bannerId = form.image.length() > 0 ? form.image.optString(0) : null;
            b.createTime = time(System.currentTimeMillis());
            mBroadcasts.put(b.bid, b);
            form.bid = b.bid;
        }
        return done();
    }

    /**
     * A waiting form whose start time has passed can no longer be audited.
     */
    private void expire(Form form) {
        if (form.status == FORM_WAITING && form.beginMillis <= System.currentTimeMillis()) {
            form.status = FORM_OUT_OF_DATE;
        }
    }

    private JSONObject toJson(Form f) throws JSONException {
        JSONObject json = new JSONObject().put("aid", f.aid).put("proposer_id", String.valueOf(f.proposer))
                .put("owner_id", String.valueOf(f.owner)).put("name", f.name).put("summary", f.summary)
                .put("duration", f.duration).put("image", f.image).put("begin_time", f.beginTime)
                .put("create_time", f.createTime).put("status", f.status).put("bid", f.bid);
        if (f.auditor != 0) {
            json.put("review", new JSONObject().put("summary", f.reviewSummary).put("audit_id", String.valueOf(f.auditor)));
        }
        return json;
    }

    // ---- uploads

    /**
     * An upload authorisation for the content service, under this server's service name: a token
     * that lets the content stand-in take files below the path.
     */
    private Reply authUpload(JSONObject sent) throws JSONException {
        String dir = sent.optString("path", "/broadcast");
        long now = System.currentTimeMillis();
        String path = dir.startsWith("/" + UPLOAD_SERVICE + "/") ? dir : "/" + UPLOAD_SERVICE + (dir.startsWith("/") ? dir : "/" + dir);
        JSONObject policy = new JSONObject().put("path", path).put("type", sent.optString("token_type"))
                .put("expire_at", now + UPLOAD_LIFETIME);
        String token = random(16);
        mContent.addSession(token, path);
        return ok(new JSONObject().put("token", token).put("policy", policy.toString())
                .put("date_time", time(now)).put("expire_at", time(now + UPLOAD_LIFETIME)).put("path", path));
    }

    // ---- helpers

    private static Reply page(List<JSONObject> items, Map<String, String> query) throws JSONException {
        int offset = Math.max(0, parseInt(query.get("$offset")));
        int limit = query.containsKey("$limit") ? parseInt(query.get("$limit")) : items.size();
        JSONArray page = new JSONArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            page.put(items.get(i));
        }
        return ok(new JSONObject().put("count", items.size()).put("items", page));
    }

    /**
     * Heartbeats, cancels and audits are answered with no body.
     */
    private static Reply done() {
        return new Reply(204, "application/json", new byte[0]);
    }

    private static Reply ok(JSONObject json) {
        return Reply.json(200, json.toString());
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date(millis));
    }

    private String random(int bytes) {
        byte[] data = new byte[bytes];
        mRandom.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
