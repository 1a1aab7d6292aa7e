/*
 * Stand-in for the backpack service (the caller's items and item log), written for this project;
 * not the real service. Items reach a bag through give (a gift from another user), kept in memory;
 * at the start every UC stand-in account holds a flower from each other account. The caller is
 * the signed-in user (through the UC stand-in).
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackpackStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Log type of a gift received from another user
     */
    private static final int LOG_TYPE_RECEIVED = 1;

    /**
     * caller → item name → item
     */
    private final Map<String, Map<String, Map<String, Object>>> mBags = new LinkedHashMap<String, Map<String, Map<String, Object>>>();
    private final Map<String, List<Map<String, Object>>> mLogs = new LinkedHashMap<String, List<Map<String, Object>>>();
    private long mNextItemId = 1;
    private int mNextLogId = 1;
    private final UcStandIn mUc;

    public BackpackStandIn(UcStandIn uc) {
        mUc = uc;
        for (JSONObject to : uc.users()) {
            for (JSONObject from : uc.users()) {
                if (to.optLong("user_id") != from.optLong("user_id")) {
                    give(to.optLong("user_id"), from.optLong("user_id"), "Flower", null, 1, 0);
                }
            }
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{"backpack.example"};
    }

    /**
     * Puts a gift from fromUid into the bag of toUid and logs it.
     *
     * @param expireTime milliseconds, 0 for items that don't expire
     */
    public synchronized void give(long toUid, long fromUid, String name, String icon, int amount, long expireTime) {
        String toCaller = String.valueOf(toUid);
        Map<String, Map<String, Object>> bag = mBags.get(toCaller);
        if (bag == null) {
            bag = new LinkedHashMap<String, Map<String, Object>>();
            mBags.put(toCaller, bag);
        }
        Map<String, Object> item = bag.get(name);
        if (item == null) {
            item = new LinkedHashMap<String, Object>();
            item.put("item_id", mNextItemId++);
            item.put("name", name);
            item.put("icon", icon);
            item.put("amount", 0);
            item.put("expire_time", expireTime);
            bag.put(name, item);
        }
        item.put("amount", ((Number) item.get("amount")).intValue() + amount);
        Map<String, Object> log = new LinkedHashMap<String, Object>();
        log.put("log_id", mNextLogId++);
        log.put("log_type", LOG_TYPE_RECEIVED);
        log.put("source_uid", fromUid);
        log.put("item_name", name);
        log.put("amount", amount);
        log.put("create_time", System.currentTimeMillis());
        List<Map<String, Object>> logs = mLogs.get(toCaller);
        if (logs == null) {
            logs = new ArrayList<Map<String, Object>>();
            mLogs.put(toCaller, logs);
        }
        logs.add(0, log);
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "BACKPACK/AUTH_DENIED", "sign in first");
        }
        String caller = String.valueOf(uid);
        String resource = path.replaceFirst("^/v0\\.1", "");
        if ("GET".equals(method) && "/items".equals(resource)) {
            boolean showInvalid = "true".equals(query.get("show_invalid"));
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            Map<String, Map<String, Object>> bag = mBags.get(caller);
            if (bag != null) {
                for (Map<String, Object> item : bag.values()) {
                    long expire = ((Number) item.get("expire_time")).longValue();
                    if (showInvalid || expire == 0 || expire > System.currentTimeMillis()) {
                        items.add(item);
                    }
                }
            }
            return page(items, query);
        }
        if ("GET".equals(method) && "/item_logs".equals(resource)) {
            List<Map<String, Object>> logs = mLogs.get(caller);
            return page(logs == null ? new ArrayList<Map<String, Object>>() : logs, query);
        }
        return Reply.error(404, "BACKPACK/NOT_FOUND", method + " " + path);
    }

    private static Reply page(List<Map<String, Object>> items, Map<String, String> query) throws Exception {
        int offset = query.containsKey("$offset") ? Integer.parseInt(query.get("$offset")) : 0;
        int limit = query.containsKey("$limit") ? Integer.parseInt(query.get("$limit")) : items.size();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("total", items.size());
        result.put("items", items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
        return Reply.json(200, JSON.writeValueAsString(result));
    }
}
