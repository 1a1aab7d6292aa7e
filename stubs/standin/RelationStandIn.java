/*
 * Stand-in for the relation service (relation.social.example), written for this project from the
 * calls the relation SDK makes: relations between users, the question asked before a relation is
 * established, the blacklist, who may see one's relations, which relation is displayed where, and
 * the relation tags. Holds everything in memory. Not the real service.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls under https://relation.social.example/v0.1, signed by a UC user (the caller, "me"); bodies
 * and answers are JSON with snake_case names; errors are {code, message}:
 * POST relations {target_user_id, word_one, word_two}, PUT relations/{id} {relation_state} (by its
 * target), DELETE relations/{id} (by either side); GET relation_tags?$filter=category eq DEFAULT;
 * GET users/{uid}/relations?offset&amp;limit (uid's accepted relations, if I may see them);
 * GET|PUT question, GET users/{uid}/question/judge, POST users/{uid}/question/valid {answer};
 * GET|PUT visibility, GET users/{uid}/visibility/valid; GET|POST blacklist, POST blacklist/batch
 * {items}, DELETE blacklist/{uid}; GET|PUT displays/{WEIBO|IM}, GET users/{uid}/displays/{type}/relation.
 * A relation's user_name is the name of the other side, seen from the user it is listed for.
 */
public class RelationStandIn extends StandIn {

    public static final String HOST = "relation.social.example";
    private static final String PREFIX = "/v0.1";
    private static final int STATE_REQUEST = 0;
    private static final int STATE_ACCEPT = 1;
    private static final int STATE_REJECT = 2;
    private static final int VISIBLE_ALL = 255;
    private static final int VISIBLE_RELATIONS = 2;

    private final UcStandIn mUc;
    private final ObjectMapper mMapper = new ObjectMapper();
    private final Map<Long, Map<String, Object>> mRelations = new LinkedHashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<String, Object>> mQuestions = new HashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<Long, Map<String, Object>>> mBlacklists = new HashMap<Long, Map<Long, Map<String, Object>>>();
    private final Map<Long, Integer> mVisibility = new HashMap<Long, Integer>();
    private final Map<String, Long> mDisplays = new HashMap<String, Long>();
    private final List<Map<String, Object>> mTags = new ArrayList<Map<String, Object>>();
    private long mNextId = 1;

    public RelationStandIn(UcStandIn uc) {
        mUc = uc;
        // the service's preset tags (category DEFAULT); relations add CUSTOM ones
        addTag("Teacher", "Student", "DEFAULT");
        addTag("Parent", "Child", "DEFAULT");
        addTag("Classmate", "Classmate", "DEFAULT");
    }

    @Override
    public String[] hosts() {
        return new String[]{HOST};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        if (!path.startsWith(PREFIX + "/")) {
            return Reply.error(404, "RELATIONSHIP/NOT_FOUND", "no such resource");
        }
        long me = mUc.userOf(method, host, path, headers);
        if (me == 0) {
            return Reply.error(401, "WAF/GUEST_ACCESS_DENIED", "sign in first");
        }
        String[] p = path.substring(PREFIX.length() + 1).split("/");
        Map<String, Object> in = body.length == 0 ? new HashMap<String, Object>() : mMapper.readValue(body, Map.class);
        try {
            if ("relations".equals(p[0])) {
                return p.length == 1 ? createRelation(me, in) : relation(method, me, Long.parseLong(p[1]), in);
            }
            if ("relation_tags".equals(p[0])) {
                return json(tags(query.get("$filter")));
            }
            if ("question".equals(p[0])) {
                Map<String, Object> question = question(me);
                if ("PUT".equals(method)) {
                    question.put("question", in.get("question"));
                    question.put("answer", in.get("answer"));
                    question.put("enabled", Boolean.TRUE.equals(in.get("enabled")));
                }
                return json(question);
            }
            if ("visibility".equals(p[0])) {
                return visibility(method, me, in);
            }
            if ("blacklist".equals(p[0])) {
                return blacklist(method, me, p, in);
            }
            if ("displays".equals(p[0]) && p.length == 2) {
                return display(method, me, p[1], in);
            }
            if ("users".equals(p[0]) && p.length >= 3) {
                return user(me, Long.parseLong(p[1]), p, query, in);
            }
        } catch (NumberFormatException e) {
            return Reply.error(400, "RELATIONSHIP/PARAM_ERROR", "invalid id");
        }
        return Reply.error(404, "RELATIONSHIP/NOT_FOUND", "no such resource");
    }

    /**
     * Another user's resources, as the caller me sees them.
     */
    private Reply user(long me, long uid, String[] p, Map<String, String> query, Map<String, Object> in) throws Exception {
        String what = p[2];
        if ("question".equals(what) && p.length == 4) {
            Map<String, Object> question = question(uid);
            if ("judge".equals(p[3])) {
                if (blacklist(uid).containsKey(me)) {
                    return Reply.error(403, "RELATIONSHIP/IN_BLACKLIST", "you can't establish a relation with this user");
                }
                Map<String, Object> out = new LinkedHashMap<String, Object>(question);
                out.remove("answer");
                return json(out);
            }
            if ("valid".equals(p[3])) {
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                Object answer = question.get("answer");
                out.put("valid", answer != null && String.valueOf(answer).trim().equalsIgnoreCase(String.valueOf(in.get("answer")).trim()));
                return json(out);
            }
        }
        if ("relations".equals(what)) {
            if (!canSee(me, uid)) {
                return Reply.error(403, "RELATIONSHIP/PRIVILEGE_USER_INVALID", "you may not see this user's relations");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> relation : accepted(uid)) {
                list.add(seenBy(relation, uid));
            }
            return json(page(list, query));
        }
        if ("visibility".equals(what) && p.length == 4 && "valid".equals(p[3])) {
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("valid", canSee(me, uid));
            return json(out);
        }
        if ("displays".equals(what) && p.length == 5 && "relation".equals(p[4])) {
            Long id = mDisplays.get(uid + "/" + p[3]);
            Map<String, Object> shown = id == null ? null : mRelations.get(id);
            return shown == null ? Reply.error(404, "RELATIONSHIP/DISPLAY_NOT_FOUND", "no relation displayed")
                    : json(seenBy(shown, uid));
        }
        return Reply.error(404, "RELATIONSHIP/NOT_FOUND", "no such resource");
    }

    private Reply visibility(String method, long me, Map<String, Object> in) throws Exception {
        if ("PUT".equals(method)) {
            int type = (int) number(String.valueOf(in.get("type")));
            if (type != VISIBLE_ALL && type != 1 && type != VISIBLE_RELATIONS) {
                return Reply.error(400, "RELATIONSHIP/PARAM_ERROR", "invalid visibility type");
            }
            mVisibility.put(me, type);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("type", visibility(me));
        return json(out);
    }

    private Reply createRelation(long from, Map<String, Object> in) throws Exception {
        long to = number(String.valueOf(in.get("target_user_id")));
        if (from <= 0 || to <= 0 || from == to || empty(in.get("word_one")) || empty(in.get("word_two"))) {
            return Reply.error(400, "RELATIONSHIP/PARAM_ERROR", "invalid relation");
        }
        if (blacklist(to).containsKey(from)) {
            return Reply.error(403, "RELATIONSHIP/IN_BLACKLIST", "you can't establish a relation with this user");
        }
        Map<String, Object> relation = new LinkedHashMap<String, Object>();
        relation.put("id", mNextId++);
        relation.put("user_id", from);
        relation.put("target_user_id", to);
        relation.put("word_one", in.get("word_one"));
        relation.put("word_two", in.get("word_two"));
        relation.put("relation_state", STATE_REQUEST);
        mRelations.put((Long) relation.get("id"), relation);
        addTag(String.valueOf(in.get("word_one")), String.valueOf(in.get("word_two")), "CUSTOM");
        return json(seenBy(relation, from));
    }

    private Reply relation(String method, long me, long id, Map<String, Object> in) throws Exception {
        Map<String, Object> relation = mRelations.get(id);
        if (relation == null) {
            return Reply.error(404, "RELATIONSHIP/RELATION_NOT_FOUND", "relation " + id + " not found");
        }
        boolean target = number(String.valueOf(relation.get("target_user_id"))) == me;
        if (!target && number(String.valueOf(relation.get("user_id"))) != me) {
            return Reply.error(403, "RELATIONSHIP/NOT_YOUR_RELATION", "not your relation");
        }
        if ("DELETE".equals(method)) {
            mRelations.remove(id);
        } else if ("PUT".equals(method)) {
            int state = (int) number(String.valueOf(in.get("relation_state")));
            if (state != STATE_ACCEPT && state != STATE_REJECT) {
                return Reply.error(400, "RELATIONSHIP/PARAM_ERROR", "invalid relation state");
            }
            if (!target) {
                return Reply.error(403, "RELATIONSHIP/NOT_YOUR_REQUEST", "only the requested user may answer");
            }
            if (((Integer) relation.get("relation_state")) != STATE_REQUEST) {
                return Reply.error(409, "RELATIONSHIP/ALREADY_HANDLED", "the request was already handled");
            }
            relation.put("relation_state", state);
        }
        return json(seenBy(relation, me));
    }

    private Reply blacklist(String method, long uid, String[] p, Map<String, Object> in) throws Exception {
        Map<Long, Map<String, Object>> blacklist = blacklist(uid);
        if ("DELETE".equals(method) && p.length == 2) {
            Map<String, Object> item = blacklist.remove(number(p[1]));
            return item == null ? Reply.error(404, "RELATIONSHIP/NOT_IN_BLACKLIST", "the user is not in the blacklist") : json(item);
        }
        if ("POST".equals(method) && p.length == 2 && "batch".equals(p[1])) {
            List<Object> added = new ArrayList<Object>();
            for (Object item : (List) in.get("items")) {
                long target = number(String.valueOf(((Map) item).get("user_id")));
                if (target > 0 && target != uid) {
                    added.add(block(uid, target, 0));
                }
            }
            return json(added);
        }
        if ("POST".equals(method)) {
            long target = number(String.valueOf(in.get("user_id")));
            long relationId = in.get("relation_id") == null ? 0 : number(String.valueOf(in.get("relation_id")));
            if (target <= 0 || target == uid) {
                return Reply.error(400, "RELATIONSHIP/PARAM_ERROR", "invalid user");
            }
            return json(block(uid, target, relationId));
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("items", new ArrayList<Object>(blacklist.values()));
        return json(out);
    }

    /**
     * Puts target on uid's blacklist; a pending request of target's (relationId) is rejected.
     */
    private Map<String, Object> block(long uid, long target, long relationId) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("user_id", target);
        item.put("user_name", name(target));
        item.put("relation_id", relationId);
        blacklist(uid).put(target, item);
        Map<String, Object> relation = mRelations.get(relationId);
        if (relation != null && number(String.valueOf(relation.get("user_id"))) == target
                && ((Integer) relation.get("relation_state")) == STATE_REQUEST) {
            relation.put("relation_state", STATE_REJECT);
        }
        return item;
    }

    private Reply display(String method, long me, String type, Map<String, Object> in) throws Exception {
        String key = me + "/" + type;
        if ("PUT".equals(method)) {
            long id = number(String.valueOf(in.get("relation_id")));
            if (!accepted(me).contains(mRelations.get(id))) {
                return Reply.error(400, "RELATIONSHIP/PARAM_ERROR", "not one of your relations");
            }
            mDisplays.put(key, id);
        }
        Long id = mDisplays.get(key);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("display_type", type);
        out.put("relation_id", id == null || !mRelations.containsKey(id) ? 0 : id);
        return json(out);
    }

    /**
     * @return a copy of the relation whose user_name is the other side's, seen from uid
     */
    private Map<String, Object> seenBy(Map<String, Object> relation, long uid) {
        Map<String, Object> out = new LinkedHashMap<String, Object>(relation);
        long from = number(String.valueOf(relation.get("user_id")));
        out.put("user_name", name(from == uid ? number(String.valueOf(relation.get("target_user_id"))) : from));
        return out;
    }

    private String name(long uid) {
        String name = mUc.nameOf(uid);
        return name == null ? String.valueOf(uid) : name;
    }

    private List<Map<String, Object>> accepted(long uid) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> relation : mRelations.values()) {
            if (((Integer) relation.get("relation_state")) == STATE_ACCEPT
                    && (number(String.valueOf(relation.get("user_id"))) == uid
                    || number(String.valueOf(relation.get("target_user_id"))) == uid)) {
                list.add(relation);
            }
        }
        return list;
    }

    private boolean canSee(long viewer, long uid) {
        int type = visibility(uid);
        if (viewer == uid || type == VISIBLE_ALL) {
            return true;
        }
        if (type == VISIBLE_RELATIONS) {
            for (Map<String, Object> relation : accepted(uid)) {
                if (number(String.valueOf(relation.get("user_id"))) == viewer
                        || number(String.valueOf(relation.get("target_user_id"))) == viewer) {
                    return true;
                }
            }
        }
        // friends are kept by the IM service, which this stand-in does not know
        return false;
    }

    private Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> query) {
        int offset = query.containsKey("offset") ? (int) number(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? (int) number(query.get("limit")) : 20;
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("count", all.size());
        out.put("items", all.subList(Math.min(Math.max(offset, 0), all.size()), Math.min(Math.max(offset, 0) + Math.max(limit, 0), all.size())));
        return out;
    }

    /**
     * @param filter "field eq VALUE", or null for every tag
     */
    private Map<String, Object> tags(String filter) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        String[] f = filter == null ? null : filter.trim().split("\\s+eq\\s+");
        for (Map<String, Object> tag : mTags) {
            if (f == null || f.length != 2 || f[1].equals(String.valueOf(tag.get(f[0])))) {
                items.add(tag);
            }
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("items", items);
        return out;
    }

    private void addTag(String wordOne, String wordTwo, String category) {
        for (Map<String, Object> tag : mTags) {
            if (wordOne.equals(tag.get("word_one")) && wordTwo.equals(tag.get("word_two"))) {
                return;
            }
        }
        Map<String, Object> tag = new LinkedHashMap<String, Object>();
        tag.put("word_one", wordOne);
        tag.put("word_two", wordTwo);
        tag.put("category", category);
        mTags.add(tag);
    }

    private Map<String, Object> question(long uid) {
        Map<String, Object> question = mQuestions.get(uid);
        if (question == null) {
            question = new LinkedHashMap<String, Object>();
            question.put("question", null);
            question.put("answer", null);
            question.put("enabled", false);
            mQuestions.put(uid, question);
        }
        return question;
    }

    private Map<Long, Map<String, Object>> blacklist(long uid) {
        Map<Long, Map<String, Object>> blacklist = mBlacklists.get(uid);
        if (blacklist == null) {
            blacklist = new LinkedHashMap<Long, Map<String, Object>>();
            mBlacklists.put(uid, blacklist);
        }
        return blacklist;
    }

    private int visibility(long uid) {
        Integer type = mVisibility.get(uid);
        return type == null ? VISIBLE_ALL : type;
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    private static long number(String value) {
        return value == null || "null".equals(value) ? 0 : Long.parseLong(value);
    }

    private Reply json(Object value) throws Exception {
        return Reply.json(200, mMapper.writeValueAsString(value));
    }
}
