/*
 * Stand-in for the UC sign-in server (uc.example), written for this project: it keeps in memory
 * the accounts it was given (system property uc.standin.accounts =
 * "name:password[:nick[:orgId[:realName]]],..."; accounts of one person in uc.standin.associates =
 * "name:name...,..."), refuses a wrong password, issues MAC tokens (with the person's other accounts
 * as user items) and checks the MAC of signed calls, and answers the user, token, server-time,
 * session, SMS, switch and third-party user calls the account SDK makes, and the organisations of
 * the accounts (a root node each, more nodes with addOrgNode). Not the real service.
 */
package standin;

import android.util.Base64;

import com.nd.smartcan.accountclient.UCUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UcStandIn extends StandIn {

    public static final String ACCOUNTS_PROPERTY = "uc.standin.accounts";
    public static final String ASSOCIATES_PROPERTY = "uc.standin.associates";
    /** Tokens live this long (ms) unless expireTokens is called. */
    private static final long TOKEN_LIFETIME = 7L * 24 * 3600 * 1000;
    private static final long MAX_CLOCK_SKEW = 5L * 60 * 1000;
    private static final Pattern AUTHORIZATION = Pattern.compile("MAC id=\"([^\"]*)\",nonce=\"([^\"]*)\",mac=\"([^\"]*)\"");

    static final class Account {
        long uid;
        String loginName;
        String password;
        String mobile = "";
        JSONObject info = new JSONObject();
        /** the uids of the same person's other accounts */
        final List<Long> associates = new ArrayList<Long>();
        /** source platform → open id of the bound third-party users */
        final Map<String, String> thirdUsers = new java.util.LinkedHashMap<String, String>();
    }

    static final class Token {
        long uid;
        String accessToken;
        String refreshToken;
        String macKey;
        long expiresAt;
    }

    private final Map<String, Account> mByName = new HashMap<String, Account>();
    private final Map<Long, Account> mByUid = new HashMap<Long, Account>();
    private final Map<String, Token> mByAccess = new HashMap<String, Token>();
    private final Map<String, Token> mByRefresh = new HashMap<String, Token>();
    private final Map<String, String> mSmsCodes = new HashMap<String, String>();
    private final SecureRandom mRandom = new SecureRandom();
    private long mNextUid = 100001;
    /** node id → {node_id, org_id, parent_id, node_name} of the organisations' nodes */
    private final Map<Long, JSONObject> mNodes = new java.util.LinkedHashMap<Long, JSONObject>();
    private long mNextNodeId = 1;

    public UcStandIn() {
        String accounts = System.getProperty(ACCOUNTS_PROPERTY, "");
        for (String account : accounts.split(",")) {
            String[] parts = account.trim().split(":");
            if (parts.length >= 2 && parts[0].length() > 0) {
                Account added = addAccount(parts[0], parts[1], parts.length > 2 ? parts[2] : parts[0]);
                try {
                    if (parts.length > 3) {
                        added.info.getJSONObject("org_exinfo").put("org_id", Long.parseLong(parts[3]));
                    }
                    if (parts.length > 4) {
                        added.info.getJSONObject("org_exinfo").put("real_name", parts[4]);
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException("bad account " + account, e);
                }
            }
        }
        for (String person : System.getProperty(ASSOCIATES_PROPERTY, "").split(",")) {
            String[] names = person.trim().split(":");
            for (String name : names.length > 1 ? names : new String[0]) {
                for (String other : names) {
                    if (!mByName.containsKey(name) || !mByName.containsKey(other)) {
                        throw new IllegalArgumentException("no account " + (mByName.containsKey(name) ? other : name));
                    }
                    if (!other.equals(name)) {
                        mByName.get(name).associates.add(mByName.get(other).uid);
                    }
                }
            }
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{"uc.example"};
    }

    synchronized Account addAccount(String loginName, String password, String nickName) {
        Account account = new Account();
        account.uid = mNextUid++;
        account.loginName = loginName;
        account.password = password;
        try {
            account.info.put("user_id", account.uid).put("user_name", loginName).put("nick_name", nickName)
                    .put("org_exinfo", new JSONObject()).put("realm_exinfo", new JSONObject());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mByName.put(loginName, account);
        mByUid.put(account.uid, account);
        return account;
    }

    /** Makes every issued access token expired (the next signed call gets UC/AUTH_TOKEN_EXPIRED). */
    public synchronized void expireTokens() {
        for (Token token : mByAccess.values()) {
            token.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    /** @return the last SMS code sent to the mobile, as a phone would show it */
    public synchronized String lastSmsCode(String mobile) {
        return mSmsCodes.get(mobile);
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String p = path.replaceFirst("^/v0\\.93", "");
        JSONObject in = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
        String[] seg = p.substring(1).split("/");
        if (p.equals("/server/time") && method.equals("GET")) {
            return Reply.json(200, new JSONObject().put("server_time", time(System.currentTimeMillis())).toString());
        }
        if (p.equals("/tokens") && method.equals("POST")) {
            return login(in);
        }
        if (seg[0].equals("tokens") && seg.length == 2 && method.equals("DELETE")) {
            Token token = mByAccess.remove(seg[1]);
            if (token != null) {
                mByRefresh.remove(token.refreshToken);
            }
            return Reply.json(200, "{}");
        }
        if (seg[0].equals("refresh_tokens") && seg.length == 2 && method.equals("DELETE")) {
            mByRefresh.remove(seg[1]);
            return Reply.json(200, "{}");
        }
        if (p.matches("/tokens/[^/]+/actions/refresh")) {
            Token old = mByRefresh.remove(seg[1]);
            if (old == null) {
                return Reply.error(401, "UC/AUTH_INVALID_TOKEN", "invalid refresh token");
            }
            mByAccess.remove(old.accessToken);
            return Reply.json(201, tokenJson(issue(old.uid)));
        }
        if (p.equals("/users") && method.equals("POST")) {
            return register(in, false);
        }
        if (p.equals("/users/actions/register") && method.equals("POST")) {
            return register(in, true);
        }
        if (p.equals("/smses") && method.equals("POST")) {
            // a run whose steps are set before it starts gives the code in uc.standin.sms.code
            String code = System.getProperty("uc.standin.sms.code", String.format(Locale.US, "%06d", mRandom.nextInt(1000000)));
            mSmsCodes.put(in.optString("mobile"), code);
            System.out.println("[uc stand-in] SMS to " + in.optString("mobile") + ": " + code);
            return Reply.json(201, "{}");
        }
        if (p.equals("/users/password/actions/reset") && method.equals("PUT")) {
            Account account = byMobile(in.optString("mobile"));
            if (account == null || !in.optString("mobile_code").equals(mSmsCodes.remove(in.optString("mobile")))) {
                return Reply.error(400, "UC/SMS_INVALID", "SMS code is not valid");
            }
            account.password = null;
            account.info.put("password_hash", in.optString("new_password"));
            return Reply.json(200, "{}");
        }
        if (p.equals("/third_tokens") && method.equals("POST")) {
            Account account = byThirdUser(in.optString("source_plat"), in.optString("open_id"));
            if (account == null) {
                return Reply.error(400, "UC/THIRD_USER_NOT_BOUND", "the " + in.optString("source_plat") + " user is bound to no account");
            }
            return Reply.json(201, tokenJson(issue(account.uid)));
        }
        if (p.equals("/session") && method.equals("POST")) {
            return Reply.json(201, new JSONObject().put("session_id", java.util.UUID.randomUUID().toString())
                    .put("session_key", random(4)).put("identify_code_required", false).toString());
        }
        // the rest are signed calls
        Object caller = caller(method, host, path, headers);
        if (caller instanceof Reply) {
            return (Reply) caller;
        }
        Token token = (Token) caller;
        Account me = mByUid.get(token.uid);
        if (p.matches("/tokens/[^/]+/actions/(clone|valid)")) {
            return p.endsWith("clone") ? Reply.json(201, tokenJson(issue(me.uid))) : Reply.json(200, "{}");
        }
        if (seg[0].equals("users") && seg.length >= 2 && seg[1].matches("\\d+")) {
            Account user = mByUid.get(Long.parseLong(seg[1]));
            if (user == null) {
                return Reply.error(404, "UC/USER_NOT_EXIST", "user not exist");
            }
            String action = seg.length > 2 ? seg[2] : "";
            boolean self = user == me;
            if (action.isEmpty() && method.equals("GET")) {
                return Reply.json(200, user.info.toString());
            }
            if (action.equals("actions") && seg.length > 3 && seg[3].equals("switch")) {
                if (!self && !me.associates.contains(user.uid)) {
                    return Reply.error(403, "UC/USER_NOT_ASSOCIATED", "user " + user.uid + " is not an account of this person");
                }
                return Reply.json(201, tokenJson(issue(user.uid)));
            }
            if (!self) {
                return Reply.error(403, "UC/ACCESS_DENIED", "only the user may do this");
            }
            if (action.isEmpty() && method.equals("PATCH")) {
                for (Iterator<String> keys = in.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (in.get(key) instanceof JSONObject && user.info.optJSONObject(key) != null) {
                        JSONObject target = user.info.getJSONObject(key);
                        JSONObject values = in.getJSONObject(key);
                        for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                            String name = names.next();
                            target.put(name, values.get(name));
                        }
                    } else if (!key.equals("user_id")) {
                        user.info.put(key, in.get(key));
                    }
                }
                return Reply.json(200, user.info.toString());
            }
            if (action.equals("password") && method.equals("PUT")) {
                if (!hash(user).equals(in.optString("old_password"))) {
                    return Reply.error(400, "UC/PASSWORD_NOT_CORRECT", "old password is not correct");
                }
                if (in.optString("new_password").equals(in.optString("old_password"))) {
                    return Reply.error(400, "UC/PASSWORD_SAME", "the new password is the old one");
                }
                user.password = null;
                user.info.put("password_hash", in.optString("new_password"));
                revokeTokens(user.uid);
                return Reply.json(200, tokenJson(issue(user.uid)));
            }
            if (action.equals("mobile") && method.equals("GET")) {
                return Reply.json(200, new JSONObject().put("mobile", user.mobile).toString());
            }
            if (action.equals("mobile") && method.equals("PUT")) {
                if (!in.optString("mobile_code").equals(mSmsCodes.remove(in.optString("mobile")))) {
                    return Reply.error(400, "UC/SMS_INVALID", "SMS code is not valid");
                }
                user.mobile = in.optString("mobile");
                return Reply.json(200, "{}");
            }
            if (action.equals("third_users") && method.equals("POST")) {
                Account bound = byThirdUser(in.optString("source_plat"), in.optString("open_id"));
                if (bound != null && bound != user) {
                    return Reply.error(400, "UC/THIRD_USER_BOUND", "the " + in.optString("source_plat") + " user is bound to another account");
                }
                user.thirdUsers.put(in.optString("source_plat"), in.optString("open_id"));
                return Reply.json(201, new JSONObject().put("user_id", String.valueOf(user.uid))
                        .put("source_plat", in.optString("source_plat")).put("open_id", in.optString("open_id")).toString());
            }
            if (action.equals("third_users") && method.equals("GET")) {
                JSONArray items = new JSONArray();
                for (Map.Entry<String, String> third : user.thirdUsers.entrySet()) {
                    items.put(new JSONObject().put("source_plat", third.getKey()).put("open_id", third.getValue()));
                }
                return Reply.json(200, new JSONObject().put("items", items).toString());
            }
            if (action.equals("source_plats") && seg.length > 3 && method.equals("DELETE")) {
                user.thirdUsers.remove(seg[3]);
                return Reply.json(200, "{}");
            }
            if (action.equals("roles")) {
                return Reply.json(200, "{\"items\":[]}");
            }
        }
        if (seg[0].equals("organizations") && seg.length >= 2 && method.equals("GET")) {
            return organization(Long.parseLong(seg[1]), seg, query);
        }
        if (p.equals("/users") && method.equals("GET")) {
            String key = query.containsKey("$key") ? query.get("$key") : "";
            JSONArray items = new JSONArray();
            for (Account account : mByUid.values()) {
                if (account.loginName.contains(key) || account.info.optString("nick_name").contains(key)) {
                    items.put(account.info);
                }
            }
            return Reply.json(200, new JSONObject().put("items", items).put("count", items.length()).toString());
        }
        if (p.equals("/users/actions/query") && method.equals("POST")) {
            JSONArray ids = new JSONArray(new String(body, StandardCharsets.UTF_8));
            JSONArray items = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                Account account = mByUid.get(ids.getJSONObject(i).optLong("user_id"));
                if (account != null) {
                    items.put(account.info);
                }
            }
            return Reply.json(200, new JSONObject().put("items", items).toString());
        }
        return Reply.error(404, "UC/NOT_FOUND", method + " " + p + " is not answered");
    }

    private Reply login(JSONObject in) throws Exception {
        String name = in.optString("login_name");
        if (name.isEmpty()) {
            return Reply.error(400, "UC/REQUIRE_ARGUMENT", "login_name is required");
        }
        if (in.has("mobile_code")) {
            Account account = byMobile(name);
            if (account == null || !in.optString("mobile_code").equals(mSmsCodes.remove(name))) {
                return Reply.error(400, "UC/SMS_INVALID", "SMS code is not valid");
            }
            return Reply.json(201, tokenJson(issue(account.uid)));
        }
        Account account = mByName.get(name);
        if (account == null) {
            return Reply.error(400, "UC/ACCOUNT_NOT_EXIST", "account " + name + " does not exist");
        }
        if (!hash(account).equals(in.optString("password"))) {
            return Reply.error(400, "UC/PASSWORD_NOT_CORRECT", "password is not correct");
        }
        if (in.has("org_name")) {
            account.info.getJSONObject("org_exinfo").put("org_name", in.optString("org_name"));
        }
        return Reply.json(201, tokenJson(issue(account.uid)));
    }

    private Reply register(JSONObject in, boolean login) throws Exception {
        String name = in.optString("user_name", in.optString("mobile"));
        if (name.isEmpty() || in.optString("password").isEmpty()) {
            return Reply.error(400, "UC/REQUIRE_ARGUMENT", "user_name and password are required");
        }
        if (mByName.containsKey(name)) {
            return Reply.error(400, "UC/LOGIN_NAME_EXIST", "account " + name + " already exists");
        }
        Account account = addAccount(name, null, in.optString("nick_name", name));
        account.info.put("password_hash", in.optString("password"));
        account.mobile = in.optString("mobile");
        return login ? Reply.json(201, tokenJson(issue(account.uid))) : Reply.json(201, account.info.toString());
    }

    /** @return the password as the SDK sends it */
    private static String hash(Account account) {
        return account.password != null ? UCUtil.encryptMD5WithSalt(account.password) : account.info.optString("password_hash");
    }

    private Account byMobile(String mobile) {
        for (Account account : mByUid.values()) {
            if (!mobile.isEmpty() && mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    private Account byThirdUser(String sourcePlat, String openId) {
        for (Account account : mByUid.values()) {
            if (!openId.isEmpty() && openId.equals(account.thirdUsers.get(sourcePlat))) {
                return account;
            }
        }
        return null;
    }

    /**
     * @return the caller's token, or the error reply for a missing, unknown, expired or badly signed one
     */
    Object caller(String method, String host, String path, Map<String, String> headers) throws Exception {
        String authorization = headers.get("authorization");
        if (authorization == null) {
            return Reply.error(401, "WAF/GUEST_ACCESS_DENIED", "sign in first");
        }
        Matcher m = AUTHORIZATION.matcher(authorization.trim());
        if (!m.matches()) {
            return Reply.error(401, "UC/AUTH_INVALID_TOKEN", "bad Authorization header");
        }
        Token token = mByAccess.get(m.group(1));
        if (token == null) {
            return Reply.error(401, "UC/AUTH_INVALID_TOKEN", "unknown token");
        }
        if (System.currentTimeMillis() > token.expiresAt) {
            return Reply.error(401, "UC/AUTH_TOKEN_EXPIRED", "token expired");
        }
        String nonce = m.group(2);
        long time = Long.parseLong(nonce.substring(0, nonce.indexOf(':')));
        if (Math.abs(time - System.currentTimeMillis()) > MAX_CLOCK_SKEW) {
            return Reply.error(401, "UC/AUTH_INVALID_TIMESTAMP", "nonce time is too far from the server time");
        }
        String uri = headers.get(":raw-uri");
        String plain = nonce + "\n" + method + "\n" + uri + "\n" + host + "\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(token.macKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = Base64.encodeToString(mac.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        if (!expected.equals(m.group(3))) {
            return Reply.error(401, "UC/MAC_SIGN_INVALID", "MAC does not match");
        }
        return token;
    }

    /**
     * Adds a node (department) to an organisation; parent 0 puts it under the organisation's root
     * node. Accounts are put into a node with putInOrgNode; the others are in the root node.
     */
    public synchronized void addOrgNode(long orgId, long nodeId, long parentId, String name) {
        try {
            rootNode(orgId);
            mNodes.put(nodeId, new JSONObject().put("node_id", nodeId).put("org_id", orgId)
                    .put("parent_id", parentId == 0 ? rootNode(orgId).getLong("node_id") : parentId).put("node_name", name));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void putInOrgNode(long uid, long nodeId) {
        try {
            mByUid.get(uid).info.getJSONObject("org_exinfo").put("node_id", nodeId)
                    .put("node_name", mNodes.get(nodeId).getString("node_name"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the organisation's root node, made on first use and named like the organisation */
    private JSONObject rootNode(long orgId) throws Exception {
        for (JSONObject node : mNodes.values()) {
            if (node.getLong("org_id") == orgId && node.getLong("parent_id") == 0) {
                return node;
            }
        }
        String name = "Org " + orgId;
        for (Account account : mByUid.values()) {
            JSONObject org = account.info.getJSONObject("org_exinfo");
            if (org.optLong("org_id") == orgId && org.has("org_name")) {
                name = org.getString("org_name");
            }
        }
        JSONObject node = new JSONObject().put("node_id", mNextNodeId).put("org_id", orgId).put("parent_id", 0)
                .put("node_name", name);
        mNodes.put(mNextNodeId++, node);
        return node;
    }

    /**
     * /organizations/{org}, its nodes' children (/orgnodes/{node}/orgnodes, node 0: the top),
     * a node, a node's users and /orgnodes/actions/search?name=
     */
    private Reply organization(long orgId, String[] seg, Map<String, String> query) throws Exception {
        JSONObject root = rootNode(orgId);
        if (seg.length == 2) {
            return Reply.json(200, new JSONObject().put("org_id", orgId).put("org_name", root.getString("node_name")).toString());
        }
        JSONArray items = new JSONArray();
        if (seg.length == 5 && seg[3].equals("actions") && seg[4].equals("search")) {
            String name = query.containsKey("name") ? query.get("name") : "";
            for (JSONObject node : mNodes.values()) {
                if (node.getLong("org_id") == orgId && node.getString("node_name").contains(name)) {
                    items.put(node);
                }
            }
        } else if (seg.length >= 4 && seg[2].equals("orgnodes")) {
            long nodeId = Long.parseLong(seg[3]);
            if (seg.length == 4) {
                JSONObject node = mNodes.get(nodeId);
                return node == null ? Reply.error(404, "UC/ORGNODE_NOT_EXIST", "no node " + nodeId) : Reply.json(200, node.toString());
            }
            if (seg[4].equals("orgnodes")) {
                for (JSONObject node : mNodes.values()) {
                    boolean top = nodeId == 0 && node.getLong("parent_id") == 0;
                    if (node.getLong("org_id") == orgId && (top || nodeId != 0 && node.getLong("parent_id") == nodeId)) {
                        items.put(node);
                    }
                }
            } else if (seg[4].equals("users")) {
                for (Account account : mByUid.values()) {
                    JSONObject org = account.info.getJSONObject("org_exinfo");
                    long in = org.optLong("node_id", root.getLong("node_id"));
                    if (org.optLong("org_id") == orgId && in == nodeId) {
                        items.put(account.info);
                    }
                }
            }
        }
        int offset = query.containsKey("$offset") ? Integer.parseInt(query.get("$offset")) : 0;
        int limit = query.containsKey("$limit") ? Integer.parseInt(query.get("$limit")) : Integer.MAX_VALUE;
        JSONArray page = new JSONArray();
        for (int i = offset; i < items.length() && page.length() < limit; i++) {
            page.put(items.get(i));
        }
        return Reply.json(200, new JSONObject().put("items", page).put("count", items.length()).toString());
    }

    /** @return a copy of every account's user info (user_id, nick_name, org_exinfo ...), by uid */
    public synchronized List<JSONObject> users() {
        List<JSONObject> users = new ArrayList<JSONObject>();
        try {
            for (Account account : new java.util.TreeMap<Long, Account>(mByUid).values()) {
                users.add(new JSONObject(account.info.toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return users;
    }

    /** @return the user of a known access token (expired or not), or 0: for servers that log users in with it */
    public synchronized long uidOfAccessToken(String accessToken) {
        Token token = accessToken == null ? null : mByAccess.get(accessToken);
        return token == null ? 0 : token.uid;
    }

    /** @return whether a known access token has expired */
    public synchronized boolean isAccessTokenExpired(String accessToken) {
        Token token = accessToken == null ? null : mByAccess.get(accessToken);
        return token != null && System.currentTimeMillis() > token.expiresAt;
    }

    /** @return the user's nick name, or null for an unknown user */
    public synchronized String nameOf(long uid) {
        Account account = mByUid.get(uid);
        return account == null ? null : account.info.optString("nick_name", account.loginName);
    }

    /** @return the signed-in user's id for a signed call, or 0 */
    public synchronized long userOf(String method, String host, String path, Map<String, String> headers) throws Exception {
        Object caller = caller(method, host, path, headers);
        return caller instanceof Token ? ((Token) caller).uid : 0;
    }

    private Token issue(long uid) {
        Token token = new Token();
        token.uid = uid;
        token.accessToken = random(16);
        token.refreshToken = random(16);
        token.macKey = random(8);
        token.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME;
        mByAccess.put(token.accessToken, token);
        mByRefresh.put(token.refreshToken, token);
        return token;
    }

    private void revokeTokens(long uid) {
        for (Iterator<Token> it = mByAccess.values().iterator(); it.hasNext(); ) {
            Token token = it.next();
            if (token.uid == uid) {
                mByRefresh.remove(token.refreshToken);
                it.remove();
            }
        }
    }

    private String tokenJson(Token token) throws Exception {
        List<Long> associates = mByUid.get(token.uid).associates;
        return new JSONObject().put("user_id", String.valueOf(token.uid)).put("access_token", token.accessToken)
                .put("refresh_token", token.refreshToken).put("mac_key", token.macKey).put("mac_algorithm", "hmac-sha-256")
                .put("expires_at", time(token.expiresAt)).put("server_time", time(System.currentTimeMillis()))
                .put("user_items", associates.isEmpty() ? null : android.text.TextUtils.join(",", associates)).toString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(millis));
    }

    private String random(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
