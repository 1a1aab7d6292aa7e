/*
 * Stand-in for the birthday wishes service (birthday users, blessings, surprises), written for
 * this project; not the real service. The people are the UC stand-in's accounts: an account's
 * birthday is the "birthday" (yyyy-MM-dd) of its user info, or today when it has none. At the
 * start every account born today has a surprise from each other account (a wish and one photo,
 * a plain picture that the content stand-in holds); the rest comes from the calls it is sent,
 * keyed by the signed-in caller.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BirthdayStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static class Person {
        String uid;
        String realName;
        String nodeName;
        int month;
        int day;
    }

    private final UcStandIn mUc;
    /**
     * uid + "/" + year → callers who blessed that person that year
     */
    private final Map<String, Set<String>> mBlessings = new HashMap<String, Set<String>>();
    /**
     * caller + "/" + date → blessings the caller sent that day
     */
    private final Map<String, Integer> mDailyBlessings = new HashMap<String, Integer>();
    private final List<Map<String, Object>> mSurprises = new ArrayList<Map<String, Object>>();

    public BirthdayStandIn(UcStandIn uc, ContentStandIn files) {
        mUc = uc;
        Calendar today = Calendar.getInstance();
        Map<String, Person> people = people();
        for (Person to : people.values()) {
            if (to.month != today.get(Calendar.MONTH) + 1 || to.day != today.get(Calendar.DAY_OF_MONTH)) {
                continue;
            }
            for (Person from : people.values()) {
                if (from != to) {
                    Map<String, Object> image = new LinkedHashMap<String, Object>();
                    image.put("mime", "png");
                    image.put("dentry_id", "surprise-" + from.uid + "-" + to.uid);
                    files.putPicture(String.valueOf(image.get("dentry_id")), "birthday/" + image.get("dentry_id") + ".png", 0xd9904a);
                    image.put("width", 640);
                    image.put("height", 480);
                    List<Object> images = new ArrayList<Object>();
                    images.add(image);
                    Map<String, Object> content = new LinkedHashMap<String, Object>();
                    content.put("text", "Happy birthday, " + to.realName + "!");
                    content.put("images", images);
                    Map<String, Object> surprise = new LinkedHashMap<String, Object>();
                    surprise.put("type", "placed");
                    surprise.put("user_id", from.uid);
                    surprise.put("receive_uid", to.uid);
                    surprise.put("content", content);
                    store(from.uid, surprise);
                }
            }
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{"api.example", "social.api.example"};
    }

    /**
     * @return the UC accounts as people, by uid
     */
    private Map<String, Person> people() {
        Map<String, Person> people = new LinkedHashMap<String, Person>();
        Calendar today = Calendar.getInstance();
        for (JSONObject user : mUc.users()) {
            Person person = new Person();
            JSONObject org = user.optJSONObject("org_exinfo");
            person.uid = user.optString("user_id");
            person.realName = org != null && org.has("real_name") ? org.optString("real_name") : user.optString("nick_name");
            person.nodeName = org != null ? org.optString("node_name", org.optString("org_name")) : "";
            String[] birthday = user.optString("birthday").split("-");
            person.month = birthday.length == 3 ? Integer.parseInt(birthday[1]) : today.get(Calendar.MONTH) + 1;
            person.day = birthday.length == 3 ? Integer.parseInt(birthday[2]) : today.get(Calendar.DAY_OF_MONTH);
            people.put(person.uid, person);
        }
        return people;
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "IMB/AUTH_DENIED", "sign in first");
        }
        String caller = String.valueOf(uid);
        String[] parts = path.replaceFirst("^/v0\\.1", "").split("/");
        // parts[0] is empty: "/birthday_users/1/actions/bless" → ["", "birthday_users", "1", ...]
        if ("GET".equals(method) && parts.length == 2 && "birthday_users".equals(parts[1])) {
            return birthdayUsers(caller, query.get("date"));
        }
        if (parts.length >= 3 && "birthday_users".equals(parts[1])) {
            Person person = people().get(parts[2]);
            if (person == null) {
                return Reply.error(404, "IMB/USER_NOT_FOUND", "no such person");
            }
            if ("POST".equals(method) && parts.length == 5 && "bless".equals(parts[4])) {
                return bless(caller, person);
            }
            if ("GET".equals(method) && parts.length == 4 && "bless_info".equals(parts[3])) {
                return json(blessInfo(caller, person, Calendar.getInstance().get(Calendar.YEAR)));
            }
        }
        if ("surprises".equals(parts.length > 1 ? parts[1] : "")) {
            if ("POST".equals(method) && parts.length == 2) {
                return postSurprise(caller, body);
            }
            if ("GET".equals(method) && parts.length == 3) {
                return surprises(caller, parts[2], query);
            }
        }
        return Reply.error(404, "IMB/NOT_FOUND", method + " " + path);
    }

    private Reply birthdayUsers(String caller, String date) throws Exception {
        Calendar calendar = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            String[] ymd = date.split("-");
            calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        int year = calendar.get(Calendar.YEAR);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Person person : people().values()) {
            if (person.month == calendar.get(Calendar.MONTH) + 1 && person.day == calendar.get(Calendar.DAY_OF_MONTH)) {
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("user_id", person.uid);
                item.put("real_name", person.realName);
                item.put("node_name", person.nodeName);
                item.put("bless_info", blessInfo(caller, person, year));
                items.add(item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("items", items);
        result.put("update_time", calendar.getTimeInMillis());
        return json(result);
    }

    private Map<String, Object> blessInfo(String caller, Person person, int year) {
        Set<String> blessed = mBlessings.get(person.uid + "/" + year);
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("bless_count", blessed == null ? 0 : blessed.size());
        info.put("is_blessed", blessed != null && blessed.contains(caller) ? 1 : 0);
        return info;
    }

    /**
     * One blessing per caller, person and year, only on the person's birthday; the caller's first
     * blessing of the day earns experience.
     */
    private Reply bless(String caller, Person person) throws Exception {
        Calendar today = Calendar.getInstance();
        if (person.month != today.get(Calendar.MONTH) + 1 || person.day != today.get(Calendar.DAY_OF_MONTH)) {
            return Reply.error(400, "IMB/NOT_BIRTHDAY", "today is not the birthday of " + person.uid);
        }
        String key = person.uid + "/" + today.get(Calendar.YEAR);
        Set<String> blessed = mBlessings.get(key);
        if (blessed == null) {
            blessed = new HashSet<String>();
            mBlessings.put(key, blessed);
        }
        if (!blessed.add(caller)) {
            return Reply.error(403, "IMB/HAS_BLESSED", "already blessed");
        }
        String day = caller + "/" + today.get(Calendar.YEAR) + "-" + today.get(Calendar.DAY_OF_YEAR);
        Integer sent = mDailyBlessings.get(day);
        mDailyBlessings.put(day, sent == null ? 1 : sent + 1);
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("bless_count", String.valueOf(blessed.size()));
        result.put("exp", sent == null ? "5" : "0");
        return json(result);
    }

    @SuppressWarnings("unchecked")
    private Reply postSurprise(String caller, byte[] body) throws Exception {
        Map<String, Object> surprise = JSON.readValue(new String(body, StandardCharsets.UTF_8), LinkedHashMap.class);
        if (surprise.get("receive_uid") == null || !people().containsKey(String.valueOf(surprise.get("receive_uid")))) {
            return Reply.error(400, "IMB/INVALID_RECEIVER", "unknown receive_uid");
        }
        surprise.put("user_id", caller);
        return json(store(caller, surprise));
    }

    private Map<String, Object> store(String caller, Map<String, Object> surprise) {
        surprise.put("surprise_id", String.valueOf(mSurprises.size() + 1));
        if (surprise.get("bless_year") == null || ((Number) surprise.get("bless_year")).intValue() <= 0) {
            surprise.put("bless_year", Calendar.getInstance().get(Calendar.YEAR));
        }
        Map<String, Object> stored = new LinkedHashMap<String, Object>(surprise);
        stored.put("_caller", caller);
        mSurprises.add(stored);
        return surprise;
    }

    /**
     * received: filtered by type, year, receive_uid and send_uid; sent: the caller's, filtered by
     * type, bless_year and receive_uid. Paged by $offset and $limit.
     */
    private Reply surprises(String caller, String which, Map<String, String> query) throws Exception {
        boolean sent = "sent".equals(which);
        if (!sent && !"received".equals(which)) {
            return Reply.error(404, "IMB/NOT_FOUND", which);
        }
        String year = sent ? query.get("bless_year") : query.get("year");
        List<Map<String, Object>> matched = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> surprise : mSurprises) {
            if (sent && !caller.equals(surprise.get("_caller"))
                    || !matches(query.get("type"), surprise.get("type"))
                    || !matches(year, surprise.get("bless_year"))
                    || !matches(query.get("receive_uid"), surprise.get("receive_uid"))
                    || !sent && !caller.equals(String.valueOf(surprise.get("receive_uid")))
                    || !sent && !matches(query.get("send_uid"), surprise.get("user_id"))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<String, Object>(surprise);
            item.remove("_caller");
            matched.add(item);
        }
        int offset = query.containsKey("$offset") ? Integer.parseInt(query.get("$offset")) : 0;
        int limit = query.containsKey("$limit") ? Integer.parseInt(query.get("$limit")) : matched.size();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("total", matched.size());
        result.put("items", matched.subList(Math.min(offset, matched.size()), Math.min(offset + limit, matched.size())));
        return json(result);
    }

    private static boolean matches(String wanted, Object value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(value));
    }

    private static Reply json(Object value) throws Exception {
        return Reply.json(200, JSON.writeValueAsString(value));
    }
}
