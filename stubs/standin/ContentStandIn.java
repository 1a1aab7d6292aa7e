/*
 * Stand-in for the content service (cs.content.example) and its session service
 * (cs-session.example), written for this project: it lists its own hosts, issues upload sessions
 * to signed-in users (checked through the UC stand-in), keeps uploaded files in memory and serves
 * them by path or dentry id. Not the real service.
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

    @Override
    public String[] hosts() {
        return new String[]{"cs.content.example", "cs-session.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String p = path.replaceFirst("^/v0\\.1", "");
        if (host.equals("cs-session.example") && p.equals("/csession/avatar")) {
            long uid = mUc.userOf(method, host, path, headers);
            if (uid == 0) {
                return Reply.error(401, "CS/AUTH_DENIED", "sign in first");
            }
            String session = UUID.randomUUID().toString();
            mSessions.put(session, "/avatar/" + uid);
            return Reply.json(200, new JSONObject().put("session", session).put("path", "/avatar/" + uid).toString());
        }
        if (p.equals("/hosts")) {
            JSONArray self = new JSONArray().put("cs.content.example");
            return Reply.json(200, new JSONObject().put("data", new JSONObject().put("hosts", new JSONObject()
                    .put("download", new JSONObject().put("private", self).put("public", self)).put("api", self))).toString());
        }
        if (p.equals("/upload") && method.equals("POST")) {
            String target = query.get("path");
            String allowed = mSessions.get(query.get("session"));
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
