/*
 * Stand-in for the e-learning business course service (courses, evaluations, study activities and
 * evaluation exam sessions), written for this project and answering on loopback through
 * StandInServer. Not the real service. It keeps the exercise course of EleExamStandIn and one
 * exercise-only course, each with one evaluation; sessions are made from the calls, for the UC user
 * who signed them (UcStandIn), on the exam service of EleExamStandIn, which the exam player then
 * answers them from.
 */
package standin.ele;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Reply;
import standin.StandIn;
import standin.UcStandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

/**
 * Resolves the caller with UcStandIn.userOf and refuses with 401 when it yields 0. It then routes
 * business_courses paths to a fixed course map and to an evaluation keyed "courseId/evaluationId".
 * Posting a user exam session for an evaluation's exam id asks EleExamStandIn.startSession for a
 * session on the evaluation's paper and records the returned id for that user. The study-activity
 * reply then reports that user's session count and latest session id.
 */
public class EleCourseStandIn extends StandIn {

    static final String HOST = "elearning-businesscourse-api.edu.service.example";
    public static final String EXERCISE_ONLY_COURSE_ID = "ele-course-2";
    public static final String EVALUATION_ID = "eva-1";

    private static class Evaluation {
        String id;
        String examId;
        String paperId;
        String title;
        Map<Long, List<String>> sessions = new LinkedHashMap<Long, List<String>>();

        List<String> sessionsOf(long uid) {
            if (!sessions.containsKey(uid)) {
                sessions.put(uid, new ArrayList<String>());
            }
            return sessions.get(uid);
        }
    }

    private final Map<String, Map<String, Object>> mCourses = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Evaluation> mEvaluations = new LinkedHashMap<String, Evaluation>();
    private final UcStandIn mUc;
    private final EleExamStandIn mExam;

    public EleCourseStandIn(UcStandIn uc, EleExamStandIn exam) {
        mUc = uc;
        mExam = exam;
        addCourse(EleExamStandIn.COURSE_ID, "Arithmetic", "business_course", 10, 1);
        addCourse(EXERCISE_ONLY_COURSE_ID, "Arithmetic practice", "exercise_course", 10, 0);
        Evaluation evaluation = new Evaluation();
        evaluation.id = EVALUATION_ID;
        evaluation.examId = "eva-exam-1";
        evaluation.paperId = EleExamStandIn.PAPER_ID;
        evaluation.title = "Arithmetic quick test";
        mEvaluations.put(EleExamStandIn.COURSE_ID + "/" + evaluation.id, evaluation);
    }

    private void addCourse(String id, String title, String businessType, int statusCode, int passStatus) {
        mCourses.put(id, map("id", id, "title", title, "business_type", businessType, "is_accessed", true,
                "status_code", statusCode, "pass_status", passStatus, "progress_status", 0));
    }

    @Override
    public String[] hosts() {
        return new String[]{HOST};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "ELE/UNAUTHORIZED", "Please log in");
        }
        String[] p = path.substring(1).split("/");
        if (p.length >= 3 && "business_courses".equals(p[1])) {
            Map<String, Object> course = mCourses.get(p[2]);
            if (course == null) {
                return Reply.error(404, "ELE/COURSE_NOT_FOUND", "The course " + p[2] + " does not exist");
            }
            if (p.length == 3) {
                return ok(course);
            }
            Evaluation evaluation = p.length == 5 ? mEvaluations.get(p[2] + "/" + p[4]) : null;
            if (evaluation == null) {
                return Reply.error(404, "ELE/EVALUATION_NOT_FOUND", "The evaluation does not exist");
            }
            if ("evaluations".equals(p[3])) {
                return ok(map("title", evaluation.title, "exam_id", evaluation.examId, "rule_type", "QUICK",
                        "rule_value", map("question_count", 5, "qualified_rate", 0, "right_count", 3, "duration", 10)));
            }
            if ("study_activities".equals(p[3])) {
                List<String> sessions = evaluation.sessionsOf(uid);
                int count = sessions.size();
                return ok(map("status", count == 0 ? 0 : 1,
                        "current_session_id", count == 0 ? null : sessions.get(count - 1),
                        "extra_data", map("paper_id", evaluation.paperId, "answer_count", count)));
            }
        }
        if ("POST".equals(method) && p.length == 4 && "exams".equals(p[1]) && "user_exam_sessions".equals(p[3])) {
            for (Evaluation evaluation : mEvaluations.values()) {
                if (evaluation.examId.equals(p[2])) {
                    Object paperId = EleJson.read(body).get("paper_id");
                    if (paperId != null && !evaluation.paperId.equals(paperId)) {
                        return Reply.error(400, "ELE/PAPER_NOT_FOUND", "The paper does not belong to the exam");
                    }
                    String sessionId = mExam.startSession(uid, evaluation.examId, evaluation.paperId);
                    evaluation.sessionsOf(uid).add(sessionId);
                    return ok(map("user_exam_session_id", sessionId));
                }
            }
            return Reply.error(404, "ELE/EXAM_NOT_FOUND", "The exam does not exist");
        }
        return Reply.error(404, "ELE/NOT_FOUND", "no such call: " + method + " " + path);
    }
}
