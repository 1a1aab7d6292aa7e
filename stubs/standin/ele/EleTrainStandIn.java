/*
 * Stand-in for the e-learning training service (the training certification component's train API),
 * written for this project and answering on loopback through StandInServer. Not the real service.
 * It keeps one training ("Training 1.2" of EleLecturerStandIn's lecturer 1) made of the two courses
 * of EleCourseStandIn, and the courses each signed-in user (UcStandIn) has chosen in it.
 */
package standin.ele;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Reply;
import standin.StandIn;
import standin.UcStandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

public class EleTrainStandIn extends StandIn {

    static final String HOST = "elearning-train-api.edu.service.example";
    public static final String TRAIN_ID = "train-1-2";

    private final Map<String, String> mCourses = new LinkedHashMap<String, String>();
    private final Map<Long, Set<String>> mChosen = new LinkedHashMap<Long, Set<String>>();
    private final UcStandIn mUc;

    public EleTrainStandIn(UcStandIn uc) {
        mUc = uc;
        mCourses.put(EleExamStandIn.COURSE_ID, "Arithmetic");
        mCourses.put(EleCourseStandIn.EXERCISE_ONLY_COURSE_ID, "Arithmetic practice");
    }

    @Override
    public String[] hosts() {
        return new String[]{HOST};
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "TRAIN/UNAUTHORIZED", "Please log in");
        }
        String[] p = path.substring(1).split("/");
        if (p.length < 3 || !"trains".equals(p[1]) || !TRAIN_ID.equals(p[2])) {
            return Reply.error(404, "TRAIN/NOT_FOUND", "The training does not exist");
        }
        if (!mChosen.containsKey(uid)) {
            mChosen.put(uid, new LinkedHashSet<String>());
        }
        Set<String> chosen = mChosen.get(uid);
        if ("PUT".equals(method) && p.length == 4 && "user_courses".equals(p[3])) {
            List<String> courseIds = EleJson.MAPPER.readValue(body, List.class);
            if (courseIds.isEmpty() || !mCourses.keySet().containsAll(courseIds)) {
                return Reply.error(400, "TRAIN/BAD_COURSES", "Choose courses of this training");
            }
            chosen.addAll(courseIds);
        } else if (p.length != 3) {
            return Reply.error(404, "TRAIN/NOT_FOUND", "no such call: " + method + " " + path);
        }
        List<Object> courses = new ArrayList<Object>();
        for (Map.Entry<String, String> course : mCourses.entrySet()) {
            courses.add(map("id", course.getKey(), "title", course.getValue(), "chosen", chosen.contains(course.getKey())));
        }
        return ok(map("id", TRAIN_ID, "title", "Training 1.2", "description", "Two courses of arithmetic; choose them to begin.",
                "course_chosen", !chosen.isEmpty(), "courses", courses));
    }
}
