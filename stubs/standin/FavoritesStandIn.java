/*
 * Stand-in for the favourites service (add, list, delete, status by source), written for this
 * project; not the real service. Each signed-in caller (through the UC stand-in) has its own
 * favourites, kept in memory.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FavoritesStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String[] CONTENT_KEYS = {"title", "text", "content_type", "link", "link_title", "icon", "url"};

    private final List<Map<String, Object>> mFavorites = new ArrayList<Map<String, Object>>();
    private long mNextId = 1;
    private final UcStandIn mUc;

    public FavoritesStandIn(UcStandIn uc) {
        mUc = uc;
    }

    @Override
    public String[] hosts() {
        return new String[]{"favorites.example"};
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "FAV/AUTH_DENIED", "sign in first");
        }
        String caller = String.valueOf(uid);
        String[] parts = path.replaceFirst("^/v0\\.1", "").split("/");
        Map<String, Object> sent = body.length == 0 ? new LinkedHashMap<String, Object>()
                : JSON.readValue(new String(body, StandardCharsets.UTF_8), LinkedHashMap.class);
        if (parts.length == 2 && "favorites".equals(parts[1])) {
            if ("POST".equals(method)) {
                return add(caller, sent);
            }
            return list(caller, query);
        }
        if (parts.length == 3 && "favorites".equals(parts[1]) && "DELETE".equals(method)) {
            for (Map<String, Object> favorite : mFavorites) {
                if (caller.equals(favorite.get("_caller")) && parts[2].equals(String.valueOf(favorite.get("fav_id")))) {
                    mFavorites.remove(favorite);
                    return Reply.json(200, "{}");
                }
            }
            return Reply.error(404, "FAV/NOT_FOUND", "no favorite " + parts[2]);
        }
        if (parts.length == 2 && "tags".equals(parts[1]) && "GET".equals(method)) {
            return tags(caller);
        }
        if (parts.length == 5 && "favorites".equals(parts[1]) && "tags".equals(parts[3]) && "DELETE".equals(method)) {
            for (Map<String, Object> favorite : mFavorites) {
                if (caller.equals(favorite.get("_caller")) && parts[2].equals(String.valueOf(favorite.get("fav_id")))
                        && favorite.get("tags") instanceof List && ((List) favorite.get("tags")).remove(parts[4])) {
                    return Reply.json(200, "{}");
                }
            }
            return Reply.error(404, "FAV/TAG_NOT_FOUND", "no tag " + parts[4] + " on " + parts[2]);
        }
        if (parts.length == 3 && "favorites".equals(parts[1]) && "sources".equals(parts[2]) && "POST".equals(method)) {
            return bySources(caller, (List<Object>) sent.get("source_ids"));
        }
        return Reply.error(404, "FAV/NOT_FOUND", method + " " + path);
    }

    /**
     * A source is kept once per caller; the content keys go under content (a link's title stands
     * for a missing title), the score (for sorting) defaults to the title.
     */
    private Reply add(String caller, Map<String, Object> sent) throws Exception {
        Object sourceId = sent.get("source_id");
        if (sourceId == null && sent.get("source") == null) {
            return Reply.error(400, "FAV/INVALID_ARGUMENT", "source_id or source is required");
        }
        for (Map<String, Object> favorite : mFavorites) {
            if (sourceId != null && caller.equals(favorite.get("_caller")) && sourceId.equals(favorite.get("source_id"))) {
                return Reply.error(409, "FAV/FAVORITE_EXISTS", "already a favorite");
            }
        }
        Map<String, Object> favorite = new LinkedHashMap<String, Object>();
        favorite.put("fav_id", mNextId++);
        favorite.put("source_id", sourceId);
        favorite.put("source", sent.get("source"));
        Map<String, Object> content = new LinkedHashMap<String, Object>();
        for (String key : CONTENT_KEYS) {
            if (sent.containsKey(key)) {
                content.put(key, sent.get(key));
            }
        }
        if (!content.containsKey("title") && content.containsKey("link_title")) {
            content.put("title", content.get("link_title"));
        }
        favorite.put("content", content);
        favorite.put("create_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date()));
        favorite.put("score", sent.get("score") != null ? sent.get("score") : content.get("title"));
        favorite.put("tags", sent.get("tags") instanceof List ? new ArrayList<Object>((List) sent.get("tags"))
                : new ArrayList<Object>());
        Map<String, Object> stored = new LinkedHashMap<String, Object>(favorite);
        stored.put("_caller", caller);
        mFavorites.add(stored);
        return Reply.json(200, JSON.writeValueAsString(favorite));
    }

    /**
     * The caller's favourites of a source (all when none) and tag, newest first, or by score with
     * orderby=score; paged by $offset and $limit.
     */
    private Reply list(String caller, Map<String, String> query) throws Exception {
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> favorite : mFavorites) {
            Object tags = favorite.get("tags");
            String tag = query.get("tag");
            if (caller.equals(favorite.get("_caller"))
                    && (query.get("source") == null || query.get("source").equals(favorite.get("source")))
                    && (tag == null || tags instanceof List && ((List) tags).contains(tag))) {
                Map<String, Object> item = new LinkedHashMap<String, Object>(favorite);
                item.remove("_caller");
                mine.add(0, item);
            }
        }
        if ("score".equals(query.get("orderby"))) {
            Collections.sort(mine, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return String.valueOf(a.get("score")).compareTo(String.valueOf(b.get("score")));
                }
            });
        }
        int offset = query.containsKey("$offset") ? Integer.parseInt(query.get("$offset")) : 0;
        int limit = query.containsKey("$limit") ? Integer.parseInt(query.get("$limit")) : mine.size();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("total", mine.size());
        result.put("items", mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size())));
        return Reply.json(200, JSON.writeValueAsString(result));
    }

    /**
     * The caller's tags in the order first used, each with how many favourites carry it.
     */
    private Reply tags(String caller) throws Exception {
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Map<String, Object> favorite : mFavorites) {
            if (caller.equals(favorite.get("_caller"))) {
                for (Object tag : (List) favorite.get("tags")) {
                    Integer count = counts.get(String.valueOf(tag));
                    counts.put(String.valueOf(tag), count == null ? 1 : count + 1);
                }
            }
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("tag", entry.getKey());
            item.put("count", entry.getValue());
            items.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("total", items.size());
        result.put("items", items);
        return Reply.json(200, JSON.writeValueAsString(result));
    }

    /**
     * For each source: the caller's fav_id (0 when not a favorite) and how many callers keep it.
     */
    private Reply bySources(String caller, List<Object> sourceIds) throws Exception {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        if (sourceIds != null) {
            for (Object sourceId : sourceIds) {
                long favId = 0;
                int count = 0;
                for (Map<String, Object> favorite : mFavorites) {
                    if (String.valueOf(sourceId).equals(favorite.get("source_id"))) {
                        count++;
                        if (caller.equals(favorite.get("_caller"))) {
                            favId = ((Number) favorite.get("fav_id")).longValue();
                        }
                    }
                }
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("source_id", String.valueOf(sourceId));
                item.put("fav_id", favId);
                item.put("count", count);
                items.add(item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("total", items.size());
        result.put("items", items);
        return Reply.json(200, JSON.writeValueAsString(result));
    }
}
