/*
 * Stand-in for the e-learning note service, written for this project and answering on loopback
 * through StandInServer. Not the real service. Notes are kept in memory as the app writes them;
 * praise and excerpts are per caller (the signed-in user, from the UC stand-in).
 */
package standin.ele;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.Reply;
import standin.StandIn;
import standin.UcStandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

public class EleNoteStandIn extends StandIn {

    static final String NOTE_API = "elearning-note-api.edu.service.example";

    private static class Note {
        String id;
        String user;
        String targetId;
        String bizUrl;
        String content;
        boolean open;
        long createTime = System.currentTimeMillis();
        Set<String> praisedBy = new HashSet<String>();
        Set<String> excerptedBy = new HashSet<String>();
    }

    private final Map<String, Note> mNotes = new LinkedHashMap<String, Note>();
    private final UcStandIn mUc;

    public EleNoteStandIn(UcStandIn uc) {
        mUc = uc;
    }

    @Override
    public String[] hosts() {
        return new String[]{NOTE_API};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "ELE/AUTH_REQUIRED", "sign in first");
        }
        String user = String.valueOf(uid);
        String[] p = path.substring(1).split("/");
        if (p.length < 2 || !"notes".equals(p[1])) {
            return Reply.error(404, "ELE/NOT_FOUND", "no such call: " + path);
        }
        if (p.length == 2 && "POST".equals(method)) {
            Map<String, Object> fields = EleJson.read(body);
            Note note = new Note();
            note.id = UUID.randomUUID().toString();
            note.user = user;
            note.targetId = (String) fields.get("target_id");
            note.bizUrl = (String) fields.get("biz_url");
            return save(note, fields, user);
        }
        if (p.length == 3 && ("mine".equals(p[2]) || "search".equals(p[2]))) {
            boolean mine = "mine".equals(p[2]);
            String keyword = query.get("keyword");
            List<Object> found = new ArrayList<Object>();
            for (Note note : mNotes.values()) {
                boolean visible = mine ? note.user.equals(user) : note.open || note.user.equals(user);
                if (visible && (query.get("target_id") == null || query.get("target_id").equals(note.targetId))
                        && (keyword == null || note.content.contains(keyword))) {
                    found.add(json(note, user));
                }
            }
            int offset = query.containsKey("$offset") ? Integer.parseInt(query.get("$offset")) : 0;
            int limit = query.containsKey("$limit") ? Integer.parseInt(query.get("$limit")) : 20;
            return ok(map("items", found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())),
                    "total", found.size()));
        }
        Note note = mNotes.get(p[2]);
        if (note == null || !note.open && !note.user.equals(user)) {
            return Reply.error(404, "ELE/NOTE_NOT_FOUND", "no note " + p[2]);
        }
        if (p.length == 3 && "PUT".equals(method)) {
            if (!note.user.equals(user)) {
                return Reply.error(403, "ELE/NOT_YOUR_NOTE", "only the writer may change a note");
            }
            return save(note, EleJson.read(body), user);
        }
        if (p.length == 4 && "praise".equals(p[3])) {
            if (!note.praisedBy.remove(user)) {
                note.praisedBy.add(user);
            }
            return ok(json(note, user));
        }
        if (p.length == 4 && "excerpt".equals(p[3])) {
            note.excerptedBy.add(user);
            Note copy = new Note();
            copy.id = UUID.randomUUID().toString();
            copy.user = user;
            copy.targetId = note.targetId;
            copy.bizUrl = note.bizUrl;
            return save(copy, map("content", note.content, "is_open", false), user);
        }
        return ok(json(note, user));
    }

    private Reply save(Note note, Map<String, Object> fields, String user) throws Exception {
        String content = (String) fields.get("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.error(400, "ELE/EMPTY_NOTE", "a note needs content");
        }
        note.content = content;
        note.open = Boolean.TRUE.equals(fields.get("is_open"));
        mNotes.put(note.id, note);
        return ok(json(note, user));
    }

    private static Map<String, Object> json(Note note, String user) {
        return map("id", note.id, "user_id", note.user, "target_id", note.targetId, "biz_url", note.bizUrl,
                "content", note.content, "is_open", note.open, "create_time", EleJson.time(note.createTime),
                "praise_count", note.praisedBy.size(), "is_praised", note.praisedBy.contains(user),
                "is_excerpted", note.excerptedBy.contains(user), "report_count", 0);
    }
}
