/*
 * Stand-in for the microblog server and its comment-and-interaction server (written for this
 * project, see StandIn): holds posts, forwards, comments, praises, treads, shares, reports and
 * circles in memory and answers from them. The caller is the user whose token the UC
 * stand-in issued (0 for a call that is not signed). A post's publish type decides who reads it:
 * 0 everyone, 1 its author, 2 its author's followers, 3 the permitted users, 4 all but the forbidden.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MicroblogStandIn extends StandIn {

    /** How many times one user may praise one object (multi-praise). */
    static final int MAX_PRAISE = 10;
    private static final Pattern TOPIC = Pattern.compile("#([^#\\s]+)#");

    private final ObjectMapper mMapper = new ObjectMapper();
    private long mNextId = 1000;
    /** posts by mid, forwards included */
    private final Map<Long, ObjectNode> mPosts = new LinkedHashMap<Long, ObjectNode>();
    /** comments by cmt_id */
    private final Map<Long, ObjectNode> mComments = new LinkedHashMap<Long, ObjectNode>();
    /** praises, treads and shares: {irt_id, object_id, object_type, object_uid, uid, type, times, timestamp} */
    private final List<ObjectNode> mInteractions = new ArrayList<ObjectNode>();
    private final Map<Long, List<ObjectNode>> mCircles = new HashMap<Long, List<ObjectNode>>();
    private final Map<Long, Set<Long>> mFollowings = new HashMap<Long, Set<Long>>();
    private final List<ObjectNode> mReports = new ArrayList<ObjectNode>();
    private final UcStandIn mUc;

    public MicroblogStandIn(UcStandIn uc) {
        mUc = uc;
    }

    @Override
    public String[] hosts() {
        return new String[]{"microblog.example", "cmtirt.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long caller = mUc.userOf(method, host, path, headers);
        String[] p = path.replaceFirst("^/v0\\.1/", "").split("/");
        JsonNode in = body.length == 0 ? mMapper.createObjectNode() : mMapper.readTree(body);
        if (caller == 0 && !"GET".equals(method)) {
            return Reply.error(401, "AUTH/UNAUTHORIZED", "not signed in");
        }
        if ("microblog.example".equals(host)) {
            return microblog(method, p, query, in, caller);
        }
        return interaction(method, p, query, in, caller);
    }

    // region microblogs, circles, followings

    private Reply microblog(String method, String[] p, Map<String, String> q, JsonNode in, long caller) {
        String head = p[0];
        if ("microblogs".equals(head) && p.length == 1 && "POST".equals(method)) {
            return ok(createPost(in, caller, null));
        }
        if ("microblogs".equals(head) && p.length == 1) {
            List<ObjectNode> found = new ArrayList<ObjectNode>();
            for (String id : q.containsKey("ids") ? q.get("ids").split(",") : new String[0]) {
                ObjectNode post = post(id);
                if (post != null) {
                    found.add(view(post));
                }
            }
            return ok(page(found, found.size(), true));
        }
        if ("microblogs".equals(head) && p.length == 2 && "public".equals(p[1])) {
            List<ObjectNode> all = new ArrayList<ObjectNode>();
            for (ObjectNode post : mPosts.values()) {
                if (("0".equals(post.path("scope_type").asText("0")) || isMember(caller, post)) && canRead(caller, post)
                        && (!q.containsKey("topic") || post.path("content").asText().contains("#" + q.get("topic") + "#"))) {
                    all.add(post);
                }
            }
            return timeline(all, q);
        }
        if ("users".equals(head) && p.length == 3 && "microblogs".equals(p[2])) {
            long uid = Long.parseLong(p[1]);
            List<ObjectNode> all = new ArrayList<ObjectNode>();
            for (ObjectNode post : mPosts.values()) {
                if (post.path("uid").asLong() == uid && canRead(caller, post)) {
                    all.add(post);
                }
            }
            return timeline(all, q);
        }
        if ("users".equals(head) && p.length == 3 && "scopes".equals(p[2])) {
            return circles(method, Long.parseLong(p[1]), in);
        }
        if ("users".equals(head) && p.length >= 3 && "followings".equals(p[2])) {
            return followings(method, p, q, caller);
        }
        if ("topics".equals(head)) {
            return topics(q);
        }
        ObjectNode post = "microblogs".equals(head) && p.length >= 2 ? post(p[1]) : null;
        if (post == null) {
            return Reply.error(404, "MICROBLOG/MICROBLOG_NOT_FOUND", "no such microblog");
        }
        String action = p.length > 2 ? p[2] : "";
        if (p.length == 2 && "DELETE".equals(method)) {
            if (post.path("uid").asLong() != caller) {
                return Reply.error(403, "MICROBLOG/FORBIDDEN", "not the author");
            }
            mPosts.remove(post.path("mid").asLong());
            return ok(post);
        }
        if (p.length == 2) {
            return ok(view(post));
        }
        if ("reposts".equals(action) && "POST".equals(method)) {
            ObjectNode repost = createPost(in, caller, post);
            if (q.containsKey("compose_more") && Boolean.parseBoolean(q.get("compose_more"))) {
                createComment(post.path("id").asText(), post.path("uid").asLong(), in.path("content").asText(), null, caller);
            }
            return ok(repost);
        }
        if ("reposts".equals(action)) {
            List<ObjectNode> reposts = new ArrayList<ObjectNode>();
            for (ObjectNode each : mPosts.values()) {
                if (post.path("id").asText().equals(each.path("root_id").asText(null))) {
                    reposts.add(each);
                }
            }
            return timeline(reposts, q);
        }
        if ("glances".equals(action)) {
            post.put("glance_num", post.path("glance_num").asInt() + 1);
            return ok(post);
        }
        if ("reports".equals(action)) {
            ObjectNode report = ((ObjectNode) in.deepCopy()).put("object_id", post.path("id").asText()).put("uid", caller);
            mReports.add(report);
            return ok(report);
        }
        return Reply.error(404, "MICROBLOG/NOT_FOUND", "no such call");
    }

    private ObjectNode createPost(JsonNode in, long caller, ObjectNode root) {
        long mid = ++mNextId;
        ObjectNode post = ((ObjectNode) in.deepCopy());
        post.put("mid", mid).put("id", String.valueOf(mid)).put("uid", caller)
                .put("timestamp", System.currentTimeMillis()).put("glance_num", 0);
        if (!post.hasNonNull("scope_type")) {
            post.put("scope_type", "0").put("scope_id", "0");
        }
        post.put("scope_name", scopeName(caller, post.path("scope_type").asText(), post.path("scope_id").asText()));
        if (root != null) {
            post.put("root_id", root.path("id").asText());
        }
        mPosts.put(mid, post);
        return view(post);
    }

    /**
     * @return the post as the app sees it: forwards carry their original, the forward count is
     * computed
     */
    private ObjectNode view(ObjectNode post) {
        ObjectNode view = post.deepCopy();
        int reposts = 0;
        for (ObjectNode each : mPosts.values()) {
            if (post.path("id").asText().equals(each.path("root_id").asText(null))) {
                reposts++;
            }
        }
        view.put("retweet_num", reposts);
        if (post.hasNonNull("root_id")) {
            ObjectNode root = post(post.path("root_id").asText());
            if (root != null) {
                view.set("root", view(root));
            }
        }
        return view;
    }

    private ObjectNode post(String id) {
        try {
            return mPosts.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Newest first, below max_id, limit rows.
     */
    private Reply timeline(List<ObjectNode> posts, Map<String, String> q) {
        long maxId = q.containsKey("max_id") ? Long.parseLong(q.get("max_id")) : Long.MAX_VALUE;
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 20;
        List<ObjectNode> sorted = new ArrayList<ObjectNode>(posts);
        Collections.reverse(sorted);
        List<ObjectNode> page = new ArrayList<ObjectNode>();
        int below = 0;
        for (ObjectNode post : sorted) {
            if (post.path("mid").asLong() < maxId) {
                below++;
                if (page.size() < limit) {
                    page.add(view(post));
                }
            }
        }
        return ok(page(page, posts.size(), below <= limit));
    }

    private Reply circles(String method, long uid, JsonNode in) {
        List<ObjectNode> circles = mCircles.get(uid);
        if (circles == null) {
            circles = new ArrayList<ObjectNode>();
            mCircles.put(uid, circles);
        }
        if ("POST".equals(method)) {
            ObjectNode circle = mMapper.createObjectNode().put("scope_type", in.path("scope_type").asText("1"))
                    .put("scope_id", String.valueOf(++mNextId)).put("scope_name", in.path("scope_name").asText())
                    .put("branch", in.path("branch").asInt());
            circles.add(circle);
            return ok(circle);
        }
        List<ObjectNode> items = new ArrayList<ObjectNode>(circles);
        return ok(page(items, items.size(), true));
    }

    private boolean isMember(long uid, ObjectNode post) {
        for (ObjectNode circle : mCircles.containsKey(uid) ? mCircles.get(uid) : new ArrayList<ObjectNode>()) {
            if (circle.path("scope_id").asText().equals(post.path("scope_id").asText())) {
                return true;
            }
        }
        return false;
    }

    private boolean canRead(long caller, ObjectNode post) {
        long author = post.path("uid").asLong();
        switch (post.path("publish_type").asInt()) {
            case 1:
                return caller == author;
            case 2:
                return caller == author || (mFollowings.containsKey(caller) && mFollowings.get(caller).contains(author));
            case 3:
                return caller == author || contains(post.path("permit_uids"), caller);
            case 4:
                return !contains(post.path("forbid_uids"), caller);
            default:
                return true;
        }
    }

    private static boolean contains(JsonNode uids, long uid) {
        for (JsonNode each : uids) {
            if (each.asLong() == uid) {
                return true;
            }
        }
        return false;
    }

    private String scopeName(long uid, String type, String id) {
        for (ObjectNode circle : mCircles.containsKey(uid) ? mCircles.get(uid) : new ArrayList<ObjectNode>()) {
            if (circle.path("scope_type").asText().equals(type) && circle.path("scope_id").asText().equals(id)) {
                return circle.path("scope_name").asText();
            }
        }
        return "";
    }

    private Reply followings(String method, String[] p, Map<String, String> q, long caller) {
        long uid = Long.parseLong(p[1]);
        Set<Long> idols = mFollowings.get(uid);
        if (idols == null) {
            idols = new HashSet<Long>();
            mFollowings.put(uid, idols);
        }
        if ("POST".equals(method) && p.length == 4) {
            if (uid != caller) {
                return Reply.error(403, "RELATION/FORBIDDEN", "not your followings");
            }
            long idol = Long.parseLong(p[3]);
            idols.add(idol);
            return ok(mMapper.createObjectNode().put("uid", idol).put("fid", idol).put("idol_uid", idol));
        }
        List<ObjectNode> items = new ArrayList<ObjectNode>();
        for (Long idol : idols) {
            items.add(mMapper.createObjectNode().put("uid", idol).put("fid", idol).put("idol_uid", idol));
        }
        return ok(page(items, items.size(), true));
    }

    /**
     * Topics are the #name# marks in posts, most used first, page from 0.
     */
    private Reply topics(Map<String, String> q) {
        final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (ObjectNode post : mPosts.values()) {
            Matcher m = TOPIC.matcher(post.path("content").asText());
            while (m.find()) {
                Integer n = counts.get(m.group(1));
                counts.put(m.group(1), n == null ? 1 : n + 1);
            }
        }
        List<String> names = new ArrayList<String>(counts.keySet());
        Collections.sort(names, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return counts.get(b) - counts.get(a);
            }
        });
        int size = q.containsKey("size") ? Integer.parseInt(q.get("size")) : 20;
        int from = (q.containsKey("page") ? Integer.parseInt(q.get("page")) : 0) * size;
        List<ObjectNode> items = new ArrayList<ObjectNode>();
        for (int i = from; i < Math.min(names.size(), from + size); i++) {
            items.add(mMapper.createObjectNode().put("name", names.get(i)).put("count", counts.get(names.get(i))));
        }
        return ok(page(items, names.size(), from + size >= names.size()));
    }

    // endregion

    // region comments, interactions, counters, favourites

    private Reply interaction(String method, String[] p, Map<String, String> q, JsonNode in, long caller) {
        String head = p[0];
        if ("comments".equals(head)) {
            return comments(method, p, q, in, caller);
        }
        if ("interactions".equals(head) && p.length == 1 && "POST".equals(method)) {
            return interact(in, caller);
        }
        if ("interactions".equals(head) && p.length == 1 && "DELETE".equals(method)) {
            return cancel(q.get("object_id"), q.containsKey("type") ? q.get("type") : "PRAISE", caller);
        }
        if ("interactions".equals(head) && p.length == 2 && "praises".equals(p[1])) {
            return praises(q);
        }
        if ("interactions".equals(head) && p.length == 2 && "mine".equals(p[1])) {
            return praisedMine(q, caller);
        }
        if ("counters".equals(head)) {
            ArrayNode items = mMapper.createArrayNode();
            for (String id : q.containsKey("object_ids") ? q.get("object_ids").split(",") : new String[0]) {
                items.add(counter(id, caller));
            }
            return ok(mMapper.createObjectNode().set("items", items));
        }
        return Reply.error(404, "INTERACTION/NOT_FOUND", "no such call");
    }

    private Reply comments(String method, String[] p, Map<String, String> q, JsonNode in, long caller) {
        if (p.length == 1 && "POST".equals(method)) {
            String objectId = in.path("object_id").asText();
            ObjectNode post = post(objectId);
            if (post == null) {
                return Reply.error(404, "COMMENT/OBJECT_NOT_FOUND", "no such microblog");
            }
            ObjectNode comment = createComment(objectId, post.path("uid").asLong(), in.path("content").asText(),
                    in.path("reply_id").asText(null), caller);
            if (in.path("compose_more").asBoolean()) {
                ObjectNode repost = mMapper.createObjectNode().put("content", in.path("content").asText());
                createPost(repost, caller, post);
            }
            return ok(comment);
        }
        if (p.length == 1 && q.containsKey("ids")) {
            List<ObjectNode> found = new ArrayList<ObjectNode>();
            for (String id : q.get("ids").split(",")) {
                ObjectNode comment = comment(id);
                if (comment != null) {
                    found.add(comment);
                }
            }
            return ok(page(found, found.size(), true));
        }
        if (p.length == 1) {
            String objectId = q.get("object_id");
            long maxId = q.containsKey("max_id") ? Long.parseLong(q.get("max_id")) : Long.MAX_VALUE;
            long minId = q.containsKey("min_id") ? Long.parseLong(q.get("min_id")) : 0;
            int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 20;
            boolean asc = "asc".equals(q.get("sort"));
            List<ObjectNode> all = new ArrayList<ObjectNode>();
            for (ObjectNode comment : mComments.values()) {
                if (comment.path("object_id").asText().equals(objectId)) {
                    all.add(comment);
                }
            }
            List<ObjectNode> sorted = new ArrayList<ObjectNode>(all);
            if (!asc) {
                Collections.reverse(sorted);
            }
            List<ObjectNode> page = new ArrayList<ObjectNode>();
            for (ObjectNode comment : sorted) {
                long id = comment.path("cmt_id").asLong();
                if (id < maxId && id > minId && page.size() < limit) {
                    page.add(comment);
                }
            }
            return ok(page(page, all.size(), page.size() < limit));
        }
        if ("praise_order".equals(p[1])) {
            final Map<String, Integer> praise = new HashMap<String, Integer>();
            List<String> ids = new ArrayList<String>();
            for (ObjectNode comment : mComments.values()) {
                if (comment.path("object_id").asText().equals(q.get("object_id"))) {
                    String id = comment.path("id").asText();
                    ids.add(id);
                    praise.put(id, counter(id, 0).path("praise").asInt());
                }
            }
            Collections.sort(ids, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return praise.get(b) - praise.get(a);
                }
            });
            List<ObjectNode> items = new ArrayList<ObjectNode>();
            for (String id : ids) {
                items.add(mMapper.createObjectNode().put("object_id", id).put("praise", praise.get(id)));
            }
            return ok(page(items, items.size(), true));
        }
        ObjectNode comment = comment(p[1]);
        if (comment == null) {
            return Reply.error(404, "COMMENT/COMMENT_NOT_FOUND", "no such comment");
        }
        if (p.length == 2 && "DELETE".equals(method)) {
            if (comment.path("uid").asLong() != caller) {
                return Reply.error(403, "COMMENT/FORBIDDEN", "not the author");
            }
            mComments.remove(comment.path("cmt_id").asLong());
            return ok(comment);
        }
        if (p.length == 3 && "reports".equals(p[2])) {
            ObjectNode report = ((ObjectNode) in.deepCopy()).put("comment_id", p[1]).put("uid", caller);
            mReports.add(report);
            return ok(report);
        }
        return ok(comment);
    }

    private ObjectNode createComment(String objectId, long objectUid, String content, String replyId, long caller) {
        long id = ++mNextId;
        ObjectNode comment = mMapper.createObjectNode().put("id", String.valueOf(id)).put("cmt_id", id)
                .put("object_id", objectId).put("object_uid", objectUid).put("uid", caller)
                .put("content", content).put("timestamp", System.currentTimeMillis());
        if (replyId != null) {
            comment.put("reply_id", replyId);
        }
        mComments.put(id, comment);
        return comment;
    }

    private ObjectNode comment(String id) {
        try {
            return mComments.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A praise (times 1 to MAX_PRAISE, summed), tread or share. A plain praise or tread that is
     * already there is refused.
     */
    private Reply interact(JsonNode in, long caller) {
        String objectId = in.path("object_id").asText();
        String type = in.path("type").asText("PRAISE");
        int times = Math.max(1, in.path("times").asInt(1));
        ObjectNode existing = find(objectId, type, caller);
        if (existing != null && !"SHARE".equals(type)) {
            int already = existing.path("times").asInt();
            if (!in.has("times") || already >= MAX_PRAISE) {
                return Reply.error(409, "INTERACTION/INTERACTION_EXISTS", "already there");
            }
            existing.put("times", Math.min(MAX_PRAISE, already + times)).put("timestamp", System.currentTimeMillis());
            return ok(existing);
        }
        ObjectNode action = mMapper.createObjectNode().put("irt_id", ++mNextId).put("object_id", objectId)
                .put("object_type", in.path("object_type").asText("OBJECT")).put("object_uid", in.path("object_uid").asLong())
                .put("uid", caller).put("type", type).put("times", Math.min(MAX_PRAISE, times))
                .put("timestamp", System.currentTimeMillis());
        mInteractions.add(action);
        return ok(action);
    }

    private Reply cancel(String objectId, String type, long caller) {
        ObjectNode existing = find(objectId, type, caller);
        if (existing == null) {
            return Reply.error(404, "INTERACTION/INTERACTION_NOT_FOUND", "nothing to cancel");
        }
        mInteractions.remove(existing);
        return ok(existing);
    }

    private ObjectNode find(String objectId, String type, long uid) {
        for (ObjectNode action : mInteractions) {
            if (action.path("object_id").asText().equals(objectId) && action.path("type").asText().equals(type)
                    && action.path("uid").asLong() == uid) {
                return action;
            }
        }
        return null;
    }

    /**
     * One object: its praises newest first below max_id. Several objects: a map from each id to
     * a page {items: [{uid, time}], count}.
     */
    private Reply praises(Map<String, String> q) {
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 20;
        if (q.containsKey("object_id")) {
            long maxId = q.containsKey("max_id") ? Long.parseLong(q.get("max_id")) : Long.MAX_VALUE;
            List<ObjectNode> all = praisesOf(q.get("object_id"));
            List<ObjectNode> page = new ArrayList<ObjectNode>();
            for (ObjectNode action : all) {
                if (action.path("irt_id").asLong() < maxId && page.size() < limit) {
                    page.add(action);
                }
            }
            return ok(page(page, all.size(), page.size() < limit));
        }
        int offset = (q.containsKey("page") ? Integer.parseInt(q.get("page")) : 0) * limit;
        ObjectNode map = mMapper.createObjectNode();
        for (String id : q.containsKey("object_ids") ? q.get("object_ids").split(",") : new String[0]) {
            List<ObjectNode> all = praisesOf(id);
            List<ObjectNode> users = new ArrayList<ObjectNode>();
            for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
                users.add(mMapper.createObjectNode().put("uid", all.get(i).path("uid").asLong())
                        .put("time", all.get(i).path("timestamp").asLong()));
            }
            map.set(id, page(users, all.size(), true));
        }
        return ok(map);
    }

    private List<ObjectNode> praisesOf(String objectId) {
        List<ObjectNode> all = new ArrayList<ObjectNode>();
        for (ObjectNode action : mInteractions) {
            if (action.path("object_id").asText().equals(objectId) && "PRAISE".equals(action.path("type").asText())) {
                all.add(0, action);
            }
        }
        return all;
    }

    /**
     * The caller's posts and comments that others praised, most recently praised first.
     */
    private Reply praisedMine(Map<String, String> q, long caller) {
        Map<String, ObjectNode> objects = new LinkedHashMap<String, ObjectNode>();
        for (ObjectNode action : mInteractions) {
            String id = action.path("object_id").asText();
            boolean comment = comment(id) != null && post(id) == null;
            long owner = comment ? comment(id).path("uid").asLong() : post(id) == null ? 0 : post(id).path("uid").asLong();
            if (!"PRAISE".equals(action.path("type").asText()) || owner != caller || action.path("uid").asLong() == caller) {
                continue;
            }
            ObjectNode object = objects.get(id);
            if (object == null) {
                object = mMapper.createObjectNode().put("object_id", id).put("object_type", comment ? "COMMENT" : "OBJECT")
                        .put("owner_irt_num", 0);
                objects.put(id, object);
            }
            object.put("last_time", Math.max(object.path("last_time").asLong(), action.path("timestamp").asLong()));
            object.put("owner_irt_num", object.path("owner_irt_num").asInt() + 1);
        }
        List<ObjectNode> items = new ArrayList<ObjectNode>(objects.values());
        Collections.sort(items, new Comparator<ObjectNode>() {
            @Override
            public int compare(ObjectNode a, ObjectNode b) {
                return Long.compare(b.path("last_time").asLong(), a.path("last_time").asLong());
            }
        });
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        ArrayNode page = mMapper.createArrayNode();
        for (int i = offset; i < Math.min(items.size(), offset + 20); i++) {
            page.add(items.get(i));
        }
        return ok(page);
    }

    private ObjectNode counter(String objectId, long caller) {
        int praise = 0;
        int tread = 0;
        int share = 0;
        int mine = 0;
        boolean treaded = false;
        int ownerPraise = 0;
        ObjectNode comment = comment(objectId);
        long postOwner = comment == null ? -1 : comment.path("object_uid").asLong();
        for (ObjectNode action : mInteractions) {
            if (!action.path("object_id").asText().equals(objectId)) {
                continue;
            }
            String type = action.path("type").asText();
            boolean byCaller = action.path("uid").asLong() == caller;
            if ("PRAISE".equals(type)) {
                praise += action.path("times").asInt(1);
                mine += byCaller ? action.path("times").asInt(1) : 0;
                ownerPraise += action.path("uid").asLong() == postOwner ? 1 : 0;
            } else if ("TREAD".equals(type)) {
                tread++;
                treaded |= byCaller;
            } else if ("SHARE".equals(type)) {
                share++;
            }
        }
        int comments = 0;
        for (ObjectNode each : mComments.values()) {
            comments += each.path("object_id").asText().equals(objectId) ? 1 : 0;
        }
        return mMapper.createObjectNode().put("object_id", objectId).put("comment", comments).put("praise", praise)
                .put("praised", mine > 0).put("praised_already", mine).put("praised_remain", MAX_PRAISE - mine)
                .put("share", share).put("tread", tread).put("treaded", treaded).put("owner_praise_num", ownerPraise);
    }

    // endregion

    private ObjectNode page(List<ObjectNode> items, int count, boolean finished) {
        ObjectNode page = mMapper.createObjectNode();
        page.putArray("items").addAll(items);
        return page.put("count", count).put("finished", finished);
    }

    private Reply ok(JsonNode json) {
        try {
            return Reply.json(200, mMapper.writeValueAsString(json));
        } catch (Exception e) {
            return Reply.error(500, "STANDIN/ERROR", String.valueOf(e.getMessage()));
        }
    }
}
