/*
 * Stand-in for the content service (cs.content.example) and its session service
 * (cs-session.example), written for this project: it lists its own hosts, issues upload sessions
 * for a service (avatar, microblog ...) to signed-in users (checked through the UC stand-in) and to
 * the services that ask for them, keeps uploaded files in memory and serves them by path or dentry
 * id. Not the real service.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ContentStandIn extends StandIn {

    private final UcStandIn mUc;
    /** upload session -> the path prefix it may write */
    private final Map<String, String> mSessions = new HashMap<String, String>();
    /** "bucket/path" -> file */
    private final Map<String, byte[]> mFiles = new HashMap<String, byte[]>();
    private final Map<String, String> mPathById = new HashMap<String, String>();

    public ContentStandIn(UcStandIn uc) {
        mUc = uc;
    }

    /** Lets another server (which the app asks for a token) grant an upload session for a path prefix. */
    public synchronized void addSession(String session, String pathPrefix) {
        mSessions.put(session, pathPrefix);
    }

    /** Holds a seeded photo of another stand-in, a plain 640×480 PNG of one colour, served by its dentry id. */
    public synchronized void putPicture(String dentryId, String path, int rgb) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 640; x++) {
            for (int y = 0; y < 480; y++) {
                picture.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        mFiles.put(path, png.toByteArray());
        mPathById.put(dentryId, path);
    }

    @Override
    public String[] hosts() {
        return new String[]{"cs.content.example", "cs-session.example"};
    }

    /**
     * An upload session that may write under path, as a service asks for one for its users (the
     * org server for company logos, the log feedback server).
     */
    public synchronized String newSession(String path) {
        String session = UUID.randomUUID().toString();
        mSessions.put(session, path);
        return session;
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String p = path.replaceFirst("^/v0\\.1", "");
        if (host.equals("cs-session.example") && p.matches("/csession/\\w+")) {
            long uid = mUc.userOf(method, host, path, headers);
            if (uid == 0) {
                return Reply.error(401, "CS/AUTH_DENIED", "sign in first");
            }
            // a session for the service named in the path (avatar, microblog ...), under the caller's folder
            String folder = p.substring("/csession".length()) + "/" + uid;
            String session = newSession(folder);
            return Reply.json(200, new JSONObject().put("session", session).put("path", folder).toString());
        }
        if (p.equals("/hosts")) {
            JSONArray self = new JSONArray().put("cs.content.example");
            return Reply.json(200, new JSONObject().put("data", new JSONObject().put("hosts", new JSONObject()
                    .put("download", new JSONObject().put("private", self).put("public", self)).put("api", self))).toString());
        }
        if (p.equals("/upload") && method.equals("POST")) {
            String target = query.get("path");
            // an upload token another server granted (addSession) is taken like a session
            String allowed = mSessions.get(query.containsKey("token") ? query.get("token") : query.get("session"));
            if (target == null || allowed == null || !target.startsWith(allowed + "/")) {
                return Reply.error(403, "CS/SESSION_DENIED", "the session may not write " + target);
            }
            String key = (query.containsKey("serviceName") ? query.get("serviceName") : "") + target;
            String id = query.containsKey("dentryId") ? query.get("dentryId") : UUID.randomUUID().toString();
            mFiles.put(key, body);
            mPathById.put(id, key);
            return Reply.json(200, new JSONObject().put("dentry_id", id).put("path", target)
                    .put("name", target.substring(target.lastIndexOf('/') + 1)).toString());
        }
        String key = null;
        if (p.startsWith("/static/")) {
            key = p.substring("/static/".length());
        } else if (p.equals("/download")) {
            key = query.containsKey("dentryId") ? mPathById.get(query.get("dentryId"))
                    : (query.containsKey("serviceName") ? query.get("serviceName") : "") + query.get("path");
        }
        byte[] file = key == null ? null : mFiles.get(key);
        if (file == null) {
            return Reply.error(404, "CS/NOT_FOUND", "no file " + p);
        }
        return new Reply(200, "application/octet-stream", file);
    }
}
