/*
 * Stand-in for the e-learning management (admin) and recommend services that the configuration
 * component calls, written for this project and answering on loopback through StandInServer. Not
 * the real services. Each organisation has one e-learning project made from its id; the project's
 * key "projectId:clientId:appKey" is handed out encrypted with this project's own RSA private key
 * (RSAUtil in the app holds the public key). Roles, rank configurations, module settings and
 * key-values are kept in memory.
 */
package standin.ele;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

import standin.Reply;
import standin.StandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

/**
 * Answers admin and recommend calls by splitting the path on slashes and matching segment counts
 * and names, returning a 404 reply for anything else. The organisation route builds its project id
 * with projectOf, and both key routes hand out keyOf of the project, RSA-encrypted on each call
 * with the embedded PKCS#8 key. Rank configurations and module settings are built with fixed
 * defaults on a project's first request and then served from the cached map. Roles fall back to
 * "student" unless setRole stored one. answer and setRole are synchronized, so these maps share
 * one lock.
 */
public class EleConfigsStandIn extends StandIn {

    static final String ADMIN = "manage-service.example";
    static final String RECOMMEND = "rec-service.example";

    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgKSNkDZZTISWcxpH50gA9awJ657YATkapgwVxBKLg1a6YvNfeBEbxkxa7yVApCNOqIKMDGnp/GGEOEjI0g+dgXRfYKPgPZB+K+04bfj6/Z9AuGGkUNun/3e4W/7s4J0wCwOPuv+dIDi1b1yhxD7TkXrVQ+FRv/9DjheCWH4kDaamo9pTJbnMkMAEQOXgNLBzbYfPR09DGFK/ZV8zWM90Wzz8rrg81AEAqmmmG9hvbOa2B3Yr6pXfdchl3eZQPbFjhQiUUoVeATCiyju7go3s/Wefacbfw89vGwanfRnB714zabAWM2dTN4KvqNLtsXYcARanm4B3GQr9L65UaOSH4ypF1mK0Dw0zPJVl2o6RqEYJGKxieIqbXMHpFur6YM1OETwK6hG2jvdx99sZuVbpdU6Fj2Orn8LnxmNfcfnoE6aIJ3xQF4GtQqNEoOdjahYC1dVGsPHcmkhaf9AuwbqyuYCGJMYDziiPnM3KXhIFQ5Kmn/4pEJSnddPeVC9K/axb14S/Nyq1b9CvhetSRWahcRBzHv0UHXZZC7zU8K7HiQZpCS0QUZaZIv6h8tCYrTiY+gBlWXepws5p3n2r6TSc1FuWFimWhIMDktcI5+TPakzE7k9CPC+s1BFNA2Ot60C3i7/XQXk4RUwNEgkm7Z46EU6U97dVx6+oLDQQYgvKiqseuP5UyA6S7P05t/UNCGI1nKTu8J/szQcxi8GYM43iasGuR8CXiigK6s6BCgac3cqFeVKY2CaEO8wmwtkNqRRsemkYxXHQGPd8YRJb2LKVmX2oaQ45LauDvEDyfJ=";

    private final Map<String, String> mRoles = new LinkedHashMap<String, String>();
    private final Map<String, Map<String, Object>> mRankConfigs = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Map<String, Object>> mModuleSettings = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, String> mKvs = new LinkedHashMap<String, String>();

    public EleConfigsStandIn() {
        mKvs.put("home_recommend", "courses");
    }

    @Override
    public String[] hosts() {
        return new String[]{ADMIN, RECOMMEND};
    }

    /**
     * @return the project of an organisation
     */
    public static String projectOf(String orgId) {
        return "proj-" + orgId;
    }

    /**
     * @return the decrypted key of a project: "projectId:clientId:appKey"
     */
    public static String keyOf(String projectId) {
        return projectId + ":client-" + projectId + ":"
                + UUID.nameUUIDFromBytes(projectId.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void setRole(String userId, String role) {
        mRoles.put(userId, role);
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String[] p = path.substring(1).split("/");
        if (ADMIN.equals(host) && p.length == 4 && "organizations".equals(p[1]) && "projects".equals(p[3])) {
            String projectId = projectOf(p[2]);
            List<Object> items = new ArrayList<Object>();
            items.add(map("project_id", projectId, "project_name", "Project of " + p[2], "package_key", encrypt(keyOf(projectId))));
            return ok(map("items", items));
        }
        if (ADMIN.equals(host) && p.length == 4 && "projects".equals(p[1])) {
            String projectId = p[2];
            if ("secret_key".equals(p[3])) {
                return ok(map("secret_key", encrypt(keyOf(projectId))));
            }
            if ("rank_configs".equals(p[3])) {
                return ok(rankConfigs(projectId));
            }
            if ("module_settings".equals(p[3])) {
                return ok(moduleSettings(projectId));
            }
        }
        if (RECOMMEND.equals(host) && p.length == 4 && "users".equals(p[1]) && "extinfos".equals(p[3])) {
            String role = mRoles.containsKey(p[2]) ? mRoles.get(p[2]) : "student";
            return ok(map("param_key", query.get("param_key"), "param_value", role));
        }
        if (RECOMMEND.equals(host) && p.length == 3 && "kvs".equals(p[1])) {
            return ok(map("key", p[2], "value", mKvs.get(p[2])));
        }
        return Reply.error(404, "ELE/NOT_FOUND", "no such call: " + method + " " + path);
    }

    private Map<String, Object> rankConfigs(String projectId) {
        Map<String, Object> configs = mRankConfigs.get(projectId);
        if (configs == null) {
            List<Object> items = new ArrayList<Object>();
            items.add(map("rank_type", "study_time", "rank_name", "Study time", "enabled", true));
            items.add(map("rank_type", "credit", "rank_name", "Credits", "enabled", true));
            configs = map("project_id", projectId, "items", items);
            mRankConfigs.put(projectId, configs);
        }
        return configs;
    }

    private Map<String, Object> moduleSettings(String projectId) {
        Map<String, Object> settings = mModuleSettings.get(projectId);
        if (settings == null) {
            List<Object> items = new ArrayList<Object>();
            for (String module : new String[]{"course", "exam", "train", "certificate"}) {
                items.add(map("module_code", module, "enabled", true));
            }
            settings = map("items", items);
            mModuleSettings.put(projectId, settings);
        }
        return settings;
    }

    private static String encrypt(String text) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
