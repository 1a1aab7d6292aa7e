/*
 * Stand-in for the log feedback service (log.feedback.example), written for this project from the
 * calls the settings' log upload makes: it opens an upload session for a device's log archive
 * (the archive itself goes to the content service, which takes the session this stand-in opens
 * there) and takes the upload's result. Callers are UC users. Holds them in memory. Not the real
 * service.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Calls (JSON, snake_case; errors {code, message}):
 * POST v0.1/log_sessions {model, imei, network_type, os_ver, platform_type[, msg_id]} gives
 * {session, path, file_name, msg_id}, a content service session for the folder path (a known
 * msg_id of the caller's resumes its upload);
 * POST v0.1/log_feedbacks {success, msg, msg_id[, dentry_id]} records the result;
 * GET v0.1/log_feedbacks/{msg_id} reads it back.
 */
public class LogFeedbackStandIn extends StandIn {

    private final UcStandIn mUc;
    private final ContentStandIn mContent;
    private final ObjectMapper mMapper = new ObjectMapper();
    private final Map<String, Map<String, Object>> mUploads = new LinkedHashMap<String, Map<String, Object>>();

    public LogFeedbackStandIn(UcStandIn uc, ContentStandIn content) {
        mUc = uc;
        mContent = content;
    }

    @Override
    public String[] hosts() {
        return new String[]{"log.feedback.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "WAF/GUEST_ACCESS_DENIED", "sign in first");
        }
        Map<String, Object> in = body.length == 0 ? new LinkedHashMap<String, Object>() : mMapper.readValue(body, Map.class);
        if ("/v0.1/log_sessions".equals(path) && "POST".equals(method)) {
            if (in.get("platform_type") == null || in.get("model") == null) {
                return Reply.error(400, "SETTING/PARAM_ERROR", "platform_type and model are required");
            }
            Map<String, Object> upload = mUploads.get(in.get("msg_id"));
            if (upload == null || !Long.valueOf(uid).equals(upload.get("user_id"))) {
                upload = new LinkedHashMap<String, Object>(in);
                upload.put("msg_id", UUID.randomUUID().toString());
                upload.put("user_id", uid);
                mUploads.put((String) upload.get("msg_id"), upload);
            }
            String msgId = (String) upload.get("msg_id");
            Map<String, Object> session = new LinkedHashMap<String, Object>();
            String folder = "/applog/" + in.get("platform_type") + "/" + msgId;
            session.put("session", mContent.newSession(folder));
            session.put("path", folder);
            session.put("file_name", msgId + ".zip");
            session.put("msg_id", msgId);
            return Reply.json(200, mMapper.writeValueAsString(session));
        }
        if ("/v0.1/log_feedbacks".equals(path) && "POST".equals(method)) {
            Map<String, Object> upload = mUploads.get(in.get("msg_id"));
            if (upload == null || !Long.valueOf(uid).equals(upload.get("user_id"))) {
                return Reply.error(404, "SETTING/MSG_NOT_FOUND", "no upload session " + in.get("msg_id"));
            }
            upload.put("success", Boolean.TRUE.equals(in.get("success")));
            upload.put("msg", in.get("msg"));
            upload.put("dentry_id", in.get("dentry_id"));
            return Reply.json(200, mMapper.writeValueAsString(in));
        }
        if (path.startsWith("/v0.1/log_feedbacks/") && "GET".equals(method)) {
            Map<String, Object> upload = mUploads.get(path.substring("/v0.1/log_feedbacks/".length()));
            return upload == null || !Long.valueOf(uid).equals(upload.get("user_id")) ? Reply.error(404, "SETTING/MSG_NOT_FOUND", "no such upload")
                    : Reply.json(200, mMapper.writeValueAsString(upload));
        }
        return Reply.error(404, "SETTING/NOT_FOUND", "no such resource");
    }
}
