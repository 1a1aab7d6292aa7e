/*
 * Stand-in for the e-learning lecturer service and lecturer search, written for this project and
 * answering on loopback through StandInServer. Not the real services. It keeps a list of lecturers
 * with their courses in memory and pages them as asked; lecturers 1 to 5 teach the exercise
 * course of EleExamStandIn. Calls must carry an "X-Gaea-Authorization: GAEA id=..." header.
 */
package standin.ele;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Reply;
import standin.StandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

public class EleLecturerStandIn extends StandIn {

    static final String API = "elearning-lecturer-api.edu.service.example";
    static final String SEARCH = "elearning-lecturer-search.edu.service.example";
    public static final int LECTURER_COUNT = 45;

    private final List<Map<String, Object>> mLecturers = new ArrayList<Map<String, Object>>();

    public EleLecturerStandIn() {
        for (int i = 1; i <= LECTURER_COUNT; i++) {
            mLecturers.add(map("id", "lecturer-" + i, "user_id", String.valueOf(20000 + i), "name", "Lecturer " + i,
                    "intro", "Teaches arithmetic, group " + (1 + i % 5),
                    "introduce", "<p>Lecturer " + i + " has taught for " + (2 + i % 9) + " years.</p>", "photo_id", null));
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{API, SEARCH};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String authorization = headers.get("x-gaea-authorization");
        if (authorization == null || !authorization.startsWith("GAEA id=")) {
            return Reply.error(401, "LECTURE/UNAUTHORIZED", "The app is not identified");
        }
        String[] p = path.substring(1).split("/");
        if (API.equals(host) && path.equals("/lecturers")) {
            return ok(page(mLecturers, query));
        }
        if (API.equals(host) && p.length == 2 && "lecturers".equals(p[0])) {
            Map<String, Object> lecturer = find("id", p[1]);
            return lecturer == null ? notFound(p[1]) : ok(lecturer);
        }
        if (API.equals(host) && p.length == 3 && "lecturers".equals(p[0]) && "users".equals(p[1])) {
            Map<String, Object> lecturer = find("user_id", p[2]);
            return lecturer == null ? notFound(p[2]) : ok(lecturer);
        }
        if (SEARCH.equals(host) && path.equals("/lecturers/search")) {
            List<Map<String, Object>> teaching = new ArrayList<Map<String, Object>>();
            if (EleExamStandIn.COURSE_ID.equals(query.get("course_id"))) {
                teaching.addAll(mLecturers.subList(0, 5));
            }
            return ok(page(teaching, query));
        }
        if (SEARCH.equals(host) && path.equals("/lecturer_courses/search")) {
            Map<String, Object> lecturer = find("id", query.get("lecturer_id"));
            return lecturer == null ? notFound(query.get("lecturer_id")) : ok(page(courses(lecturer), query));
        }
        return Reply.error(404, "LECTURE/NOT_FOUND", "no such call: " + method + " " + path);
    }

    private static Reply notFound(String what) {
        return Reply.error(404, "LECTURE/NOT_FOUND", "no lecturer " + what);
    }

    private Map<String, Object> find(String key, String value) {
        for (Map<String, Object> lecturer : mLecturers) {
            if (lecturer.get(key).equals(value)) {
                return lecturer;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> courses(Map<String, Object> lecturer) {
        int n = Integer.parseInt(String.valueOf(lecturer.get("id")).substring("lecturer-".length()));
        List<Map<String, Object>> courses = new ArrayList<Map<String, Object>>();
        for (int i = 1; i <= 3 + n % 4; i++) {
            boolean train = i % 2 == 0;
            courses.add(map("course_id", (train ? "train-" : "course-") + n + "-" + i,
                    "name", (train ? "Training " : "Course ") + n + "." + i, "unit_type", train ? "auxo-train" : "open-course",
                    "summary", "<b>Unit " + i + "</b> of " + lecturer.get("name"), "front_cover_url", "",
                    "extra", map("period", String.valueOf(i * 2))));
        }
        if (n <= 5) {
            courses.add(0, map("course_id", EleExamStandIn.COURSE_ID, "name", "Arithmetic", "unit_type", "open-course",
                    "summary", "Exercises in addition and subtraction", "front_cover_url", "", "extra", map("period", "4")));
        }
        return courses;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> query) {
        int pageNo = query.containsKey("page_no") ? Integer.parseInt(query.get("page_no")) : 0;
        int pageSize = query.containsKey("page_size") ? Integer.parseInt(query.get("page_size")) : 20;
        int from = Math.min(all.size(), pageNo * pageSize);
        return map("items", new ArrayList<Map<String, Object>>(all.subList(from, Math.min(all.size(), from + pageSize))),
                "total", all.size());
    }
}
