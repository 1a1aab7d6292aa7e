/*
 * Stand-in for the chat intimacy (nurturance) service, written for this project; not the real
 * service. It holds the level table and each signed-in user's on/off setting in memory; the caller
 * is taken from the UC stand-in.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NurturanceStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** level id → {id, title, icon, status}; status 1 is a level in use */
    private final Map<Integer, Map<String, Object>> mLevels = new TreeMap<Integer, Map<String, Object>>();
    /** uid → enabled (1 on, 0 off) */
    private final Map<Long, Integer> mSettings = new LinkedHashMap<Long, Integer>();
    private final UcStandIn mUc;

    public NurturanceStandIn(UcStandIn uc) {
        mUc = uc;
        String[] titles = {"Acquainted", "Friends", "Close friends", "Best friends"};
        for (int i = 0; i < titles.length; i++) {
            putLevel(i + 1, titles[i], 1);
        }
    }

    /**
     * Adds or replaces a level; its icon is served by this stand-in.
     */
    public synchronized void putLevel(int id, String title, int status) {
        Map<String, Object> level = new LinkedHashMap<String, Object>();
        level.put("id", id);
        level.put("title", title);
        level.put("icon", "https://im-nurturance.example/v0.1/levels/" + id + "/icon");
        level.put("status", status);
        mLevels.put(id, level);
    }

    @Override
    public String[] hosts() {
        return new String[]{"im-nurturance.example"};
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        if (path.matches("/v0\\.1/levels/\\d+/icon") && "GET".equals(method)) {
            return icon(Integer.parseInt(path.split("/")[3]));
        }
        long caller = mUc.userOf(method, host, path, headers);
        if (caller == 0) {
            return Reply.error(401, "NURTURANCE/AUTH_DENIED", "sign in first");
        }
        if ("/v0.1/levels".equals(path) && "GET".equals(method)) {
            List<Object> items = new ArrayList<Object>(mLevels.values());
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("items", items);
            return Reply.json(200, JSON.writeValueAsString(reply));
        }
        if ("/v0.1/setting".equals(path) && "GET".equals(method)) {
            return setting(caller);
        }
        if ("/v0.1/setting".equals(path) && ("POST".equals(method) || "PUT".equals(method))) {
            Map<String, Object> sent = body.length == 0 ? new LinkedHashMap<String, Object>()
                    : JSON.readValue(new String(body, StandardCharsets.UTF_8), LinkedHashMap.class);
            Object enabled = sent.get("enabled");
            if (!(enabled instanceof Integer) || ((Integer) enabled != 0 && (Integer) enabled != 1)) {
                return Reply.error(400, "NURTURANCE/INVALID_ARGUMENT", "enabled must be 0 or 1");
            }
            mSettings.put(caller, (Integer) enabled);
            return setting(caller);
        }
        return Reply.error(404, "NURTURANCE/NOT_FOUND", method + " " + path);
    }

    /** A caller that never chose has the function on. */
    private Reply setting(long caller) throws Exception {
        Integer enabled = mSettings.get(caller);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("enabled", enabled == null ? 1 : enabled);
        return Reply.json(200, JSON.writeValueAsString(reply));
    }

    /** The level icon: a one-colour 8×8 PNG whose shade grows with the level. */
    private Reply icon(int id) throws Exception {
        if (!mLevels.containsKey(id)) {
            return Reply.error(404, "NURTURANCE/LEVEL_NOT_FOUND", "no level " + id);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int shade = Math.max(0, 255 - 40 * id);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, (255 << 16) | (shade << 8) | shade);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }
}
