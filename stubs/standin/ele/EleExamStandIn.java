/*
 * Stand-in for the e-learning exercise and exam services (exercise gateway and API, exam, answer,
 * mark and online exam gateway), written for this project and answering on loopback through
 * StandInServer. Not the real services. It keeps the exercise courses of EleCourseStandIn, each
 * with its own chapters, knowledge points and questions, and one online exam, in memory; sessions,
 * answers, marks and results are made from what the app sends, per signed-in caller (from the UC
 * stand-in).
 */
package standin.ele;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import standin.Reply;
import standin.StandIn;
import standin.UcStandIn;

import static standin.ele.EleJson.map;
import static standin.ele.EleJson.ok;

/**
 * Routes each call by host and path segments after resolving the caller with UcStandIn.userOf,
 * where 0 gives 401. It works over in-memory courses, questions, papers and sessions built in the
 * constructor: two courses of generated arithmetic questions, each with four numeric choices
 * around the result, and a five-question exam paper made of the first questions added. Exercise
 * sessions get their own paper of up to question_count questions, filtered by tag and by the
 * user's latest marks from lastMarks. Exam sessions come from the exam API or from startSession.
 * Saved answers are graded when read by mark, which parses the first sub-answer as JSON and
 * compares its joined RESPONSE_1-1 values to the correct letter, so scores, accuracy and mark
 * searches are computed from the stored answers. The online exam uses a sitting from one hour
 * before construction to a day after, and the exam API refuses an online-exam session once a user
 * already has three.
 */
public class EleExamStandIn extends StandIn {

    public static final String COURSE_ID = "ele-course-1";
    public static final String ONLINE_EXAM_ID = "ele-online-exam-1";
    /** The paper of the online exam, also answered by the evaluations of EleCourseStandIn. */
    public static final String PAPER_ID = "ele-paper-1";

    static final String EXERCISE_GATEWAY = "elearning-course-exercise-gateway.service.example";
    static final String EXERCISE_API = "elearning-course-exercise-api.service.example";
    static final String EXAM_API = "elearning-exam-api.edu.service.example";
    static final String ANSWER_API = "elearning-answer-api.edu.service.example";
    static final String MARK_API = "elearning-mark-api.edu.service.example";
    static final String ONLINE_EXAM_GATEWAY = "elearning-onlineexam-gateway.service.example";

    /** Mark status of a question: 1 right, 2 wrong. */
    static final int MARK_RIGHT = 1;
    static final int MARK_WRONG = 2;

    private static class Question {
        String id;
        String courseId;
        String chapterId;
        String knowledgeId;
        String stem;
        List<String> choices = new ArrayList<String>();
        String correct;
        String explain;
    }

    private static class Chapter {
        String id;
        String name;
        List<Chapter> children = new ArrayList<Chapter>();

        Chapter(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static class Course {
        String title;
        List<Chapter> chapters = new ArrayList<Chapter>();
        Map<String, String> knowledges = new LinkedHashMap<String, String>();

        Course(String title) {
            this.title = title;
        }
    }

    private static class Paper {
        String id;
        String title;
        List<String> questionIds = new ArrayList<String>();
        float questionScore;
    }

    private static class Session {
        String id;
        String user;
        String examId;
        String paperId;
        String courseId;
        String tagType;
        String tagValue;
        /** 1 answering, 2 ended */
        int status = 1;
        long startTime = System.currentTimeMillis();
        long endTime;
        Map<String, List<String>> answers = new LinkedHashMap<String, List<String>>();
        Map<String, Long> costs = new LinkedHashMap<String, Long>();
    }

    private final Map<String, Course> mCourses = new LinkedHashMap<String, Course>();
    private final Map<String, Question> mQuestions = new LinkedHashMap<String, Question>();
    private final Map<String, Paper> mPapers = new LinkedHashMap<String, Paper>();
    private final Map<String, Session> mSessions = new LinkedHashMap<String, Session>();

    private final String mExamPaperId = PAPER_ID;
    private final String mSittingId = "ele-sitting-1";
    private final int mExamChance = 3;
    private final float mPassScore = 60;
    private final long mSittingStart = System.currentTimeMillis() - 3600000L;
    private final long mSittingEnd = System.currentTimeMillis() + 24 * 3600000L;

    private final UcStandIn mUc;

    public EleExamStandIn(UcStandIn uc) {
        mUc = uc;
        Course arithmetic = new Course("Arithmetic");
        Chapter addition = new Chapter("ch-1", "Addition");
        addition.children.add(new Chapter("ch-1-1", "Within 10"));
        addition.children.add(new Chapter("ch-1-2", "Within 100"));
        arithmetic.chapters.add(addition);
        arithmetic.chapters.add(new Chapter("ch-2", "Subtraction"));
        arithmetic.knowledges.put("kp-add", "Adding numbers");
        arithmetic.knowledges.put("kp-sub", "Taking away");
        mCourses.put(COURSE_ID, arithmetic);
        for (int i = 0; i < 20; i++) {
            boolean add = i < 12;
            int a = add ? (i < 6 ? 1 + i : 10 + 7 * i) : 20 + 3 * i;
            int b = add ? (i < 6 ? 2 + i % 3 : 5 + 4 * i) : 1 + 2 * i % 9;
            addQuestion(COURSE_ID, "q-" + (i + 1), add ? (i < 6 ? "ch-1-1" : "ch-1-2") : "ch-2", add ? "kp-add" : "kp-sub",
                    a, b, add ? '+' : '-', i);
        }
        Course practice = new Course("Arithmetic practice");
        practice.chapters.add(new Chapter("ch-3", "Multiplication"));
        practice.chapters.add(new Chapter("ch-4", "Division"));
        practice.knowledges.put("kp-mul", "Times tables");
        practice.knowledges.put("kp-div", "Sharing equally");
        mCourses.put(EleCourseStandIn.EXERCISE_ONLY_COURSE_ID, practice);
        for (int i = 0; i < 16; i++) {
            boolean mul = i < 10;
            int b = 2 + i % 8;
            addQuestion(EleCourseStandIn.EXERCISE_ONLY_COURSE_ID, "q-" + (21 + i), mul ? "ch-3" : "ch-4",
                    mul ? "kp-mul" : "kp-div", mul ? 3 + i : b * i, b, mul ? '×' : '÷', i);
        }
        Paper paper = new Paper();
        paper.id = mExamPaperId;
        paper.title = "Arithmetic test";
        paper.questionScore = 20;
        paper.questionIds.addAll(new ArrayList<String>(mQuestions.keySet()).subList(0, 5));
        mPapers.put(paper.id, paper);
    }

    private void addQuestion(String courseId, String id, String chapterId, String knowledgeId, int a, int b, char op,
                             int seed) {
        Question question = new Question();
        question.id = id;
        question.courseId = courseId;
        question.chapterId = chapterId;
        question.knowledgeId = knowledgeId;
        int result = op == '+' ? a + b : op == '-' ? a - b : op == '×' ? a * b : a / b;
        question.stem = "What is " + a + " " + op + " " + b + "?";
        int[] offsets = {0, 1, -1, 2};
        int shift = seed % 4;
        for (int k = 0; k < 4; k++) {
            int value = result + offsets[(k + shift) % 4];
            question.choices.add(String.valueOf(value));
            if (value == result) {
                question.correct = String.valueOf((char) ('A' + k));
            }
        }
        question.explain = a + " " + op + " " + b + " = " + result;
        mQuestions.put(id, question);
    }

    @Override
    public String[] hosts() {
        return new String[]{EXERCISE_GATEWAY, EXERCISE_API, EXAM_API, ANSWER_API, MARK_API, ONLINE_EXAM_GATEWAY};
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
        if (EXERCISE_GATEWAY.equals(host) && p.length == 4 && "courses".equals(p[1])) {
            if (!mCourses.containsKey(p[2])) {
                return Reply.error(404, "ELE/COURSE_NOT_FOUND", "no course " + p[2]);
            }
            return "catalogs".equals(p[3]) ? ok(catalog(p[2])) : ok(knowledges(p[2]));
        }
        if (EXERCISE_API.equals(host)) {
            if ("POST".equals(method) && p.length == 2 && "exercise_sessions".equals(p[1])) {
                return createExerciseSession(user, EleJson.read(body));
            }
            if (p.length == 6 && "tag_stat".equals(p[5])) {
                return ok(tagStat(user, p[4], query.get("tag_type"), query.get("tag_value")));
            }
            if (p.length == 4 && "result".equals(p[3])) {
                Session session = mSessions.get(p[2]);
                return session == null ? notFound(p[2]) : ok(exerciseResult(session));
            }
        }
        if (EXAM_API.equals(host)) {
            return exam(method, user, p, query, body);
        }
        if (ANSWER_API.equals(host)) {
            if (p.length == 2 && "server_time".equals(p[1])) {
                return Reply.json(200, String.valueOf(System.currentTimeMillis()));
            }
            Session session = p.length > 2 ? mSessions.get(p[2]) : null;
            if (session == null) {
                return notFound(path);
            }
            if (p.length == 4 && "user_paper_answer".equals(p[3])) {
                return ok(map("id", "answer-" + session.id, "session_id", session.id, "answers", answers(session)));
            }
            if ("PUT".equals(method) && p.length == 4 && "answers".equals(p[3])) {
                return saveAnswers(session, body);
            }
        }
        if (MARK_API.equals(host) && path.equals("/v1/user_question_marks/search")) {
            return markSearch(query);
        }
        if (ONLINE_EXAM_GATEWAY.equals(host)) {
            return onlineExam(user, p, query);
        }
        return Reply.error(404, "ELE/NOT_FOUND", "no such call: " + method + " " + path);
    }

    private static Reply notFound(String what) {
        return Reply.error(404, "ELE/NOT_FOUND", "not found: " + what);
    }

    // ---- exercise ----

    private Map<String, Object> catalog(String courseId) {
        List<Object> children = new ArrayList<Object>();
        int total = 0;
        for (Chapter chapter : mCourses.get(courseId).chapters) {
            Map<String, Object> node = chapterNode(courseId, chapter);
            total += (Integer) node.get("question_count");
            children.add(node);
        }
        return map("id", courseId, "name", mCourses.get(courseId).title, "question_count", total, "children", children);
    }

    private Map<String, Object> chapterNode(String courseId, Chapter chapter) {
        List<Object> children = new ArrayList<Object>();
        for (Chapter child : chapter.children) {
            children.add(chapterNode(courseId, child));
        }
        return map("id", chapter.id, "name", chapter.name,
                "question_count", questionsOf(courseId, "catalogue", chapter.id).size(), "children", children);
    }

    private List<Object> knowledges(String courseId) {
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, String> knowledge : mCourses.get(courseId).knowledges.entrySet()) {
            list.add(map("id", knowledge.getKey(), "title", knowledge.getValue(),
                    "question_count", questionsOf(courseId, "knowledge_points", knowledge.getKey()).size()));
        }
        return list;
    }

    /**
     * @return the questions of a tag in the course: the whole course, a chapter with its
     * sub-chapters, or a knowledge point
     */
    private List<Question> questionsOf(String courseId, String tagType, String tagValue) {
        List<Question> list = new ArrayList<Question>();
        for (Question question : mQuestions.values()) {
            if (question.courseId.equals(courseId) && ("catalogue".equals(tagType)
                    ? question.chapterId.equals(tagValue) || question.chapterId.startsWith(tagValue + "-")
                    : "knowledge_points".equals(tagType) ? question.knowledgeId.equals(tagValue) : true)) {
                list.add(question);
            }
        }
        return list;
    }

    /**
     * Type 2 keeps the questions the user has not answered yet, type 3 the ones last answered
     * wrong; mode 1 shuffles, mode 2 keeps the order.
     */
    private Reply createExerciseSession(String user, Map<String, Object> param) throws Exception {
        String courseId = (String) param.get("course_id");
        String tagType = (String) param.get("tag_type");
        String tagValue = (String) param.get("tag_value");
        int type = param.get("type") == null ? 1 : ((Number) param.get("type")).intValue();
        int mode = param.get("mode") == null ? 1 : ((Number) param.get("mode")).intValue();
        int count = param.get("question_count") == null ? 10 : ((Number) param.get("question_count")).intValue();
        Map<String, Integer> lastMarks = lastMarks(user);
        List<Question> candidates = new ArrayList<Question>();
        for (Question question : questionsOf(courseId, tagType, tagValue)) {
            Integer mark = lastMarks.get(question.id);
            if (type == 2 && mark != null || type == 3 && (mark == null || mark != MARK_WRONG)) {
                continue;
            }
            candidates.add(question);
        }
        if (candidates.isEmpty() || count <= 0) {
            return Reply.error(400, "ELE/NO_QUESTION", "no questions for these choices");
        }
        if (mode != 2) {
            Collections.shuffle(candidates, new Random(System.nanoTime()));
        }
        Session session = newSession(user, null);
        session.courseId = courseId;
        session.tagType = tagType;
        session.tagValue = tagValue;
        Paper paper = new Paper();
        paper.id = "paper-" + session.id;
        paper.title = mCourses.get(courseId).title;
        paper.questionScore = 1;
        for (Question question : candidates.subList(0, Math.min(count, candidates.size()))) {
            paper.questionIds.add(question.id);
        }
        mPapers.put(paper.id, paper);
        session.paperId = paper.id;
        return ok(map("session_id", session.id, "question_count", paper.questionIds.size()));
    }

    /**
     * Starts a session of another service's exam (a course evaluation) on one of these papers.
     *
     * @return the session id, or null when there is no such paper
     */
    public synchronized String startSession(long uid, String examId, String paperId) {
        if (!mPapers.containsKey(paperId)) {
            return null;
        }
        Session session = newSession(String.valueOf(uid), examId);
        session.paperId = paperId;
        return session.id;
    }

    private Session newSession(String user, String examId) {
        Session session = new Session();
        session.id = UUID.randomUUID().toString();
        session.user = user;
        session.examId = examId;
        mSessions.put(session.id, session);
        return session;
    }

    /**
     * @return question id to the mark of the user's latest answer to it
     */
    private Map<String, Integer> lastMarks(String user) {
        Map<String, Integer> marks = new LinkedHashMap<String, Integer>();
        for (Session session : mSessions.values()) {
            if (session.user.equals(user)) {
                for (Map.Entry<String, List<String>> answer : session.answers.entrySet()) {
                    marks.put(answer.getKey(), mark(mQuestions.get(answer.getKey()), answer.getValue()));
                }
            }
        }
        return marks;
    }

    private Map<String, Object> tagStat(String user, String courseId, String tagType, String tagValue) {
        Map<String, Integer> marks = lastMarks(user);
        List<Question> questions = questionsOf(courseId, tagType, tagValue);
        int done = 0;
        int wrong = 0;
        for (Question question : questions) {
            Integer mark = marks.get(question.id);
            done += mark == null ? 0 : 1;
            wrong += mark != null && mark == MARK_WRONG ? 1 : 0;
        }
        Object last = null;
        for (Session session : mSessions.values()) {
            if (session.user.equals(user) && session.examId == null && courseId.equals(session.courseId)
                    && String.valueOf(tagType).equals(session.tagType) && String.valueOf(tagValue).equals(session.tagValue)) {
                last = map("session_id", session.id, "status", session.status == 2 ? 2 : 0);
            }
        }
        return map("question_count", questions.size(), "done_question_count", done, "wrong_question_count", wrong,
                "last_exercise_info", last);
    }

    private Map<String, Object> exerciseResult(Session session) {
        Paper paper = mPapers.get(session.paperId);
        int correct = 0;
        for (String questionId : paper.questionIds) {
            List<String> answer = session.answers.get(questionId);
            correct += answer != null && mark(mQuestions.get(questionId), answer) == MARK_RIGHT ? 1 : 0;
        }
        int total = paper.questionIds.size();
        return map("session_id", session.id, "question_count", total, "done_count", session.answers.size(),
                "correct_count", correct, "accuracy", total == 0 ? 0 : correct * 100 / total, "cost_time", costTime(session));
    }

    // ---- exam, answers, marks ----

    private Reply exam(String method, String user, String[] p, Map<String, String> query, byte[] body) throws Exception {
        if ("POST".equals(method) && p.length == 4 && "exams".equals(p[1])) {
            if (!ONLINE_EXAM_ID.equals(p[2])) {
                return notFound(p[2]);
            }
            if (sessionsOf(user).size() >= mExamChance || System.currentTimeMillis() > mSittingEnd) {
                return Reply.error(403, "ELE/NO_CHANCE", "no chance left");
            }
            Session session = newSession(user, ONLINE_EXAM_ID);
            Object paperId = EleJson.read(body).get("paper_id");
            session.paperId = paperId != null && mPapers.containsKey(paperId) ? (String) paperId : mExamPaperId;
            return ok(session(session));
        }
        if (p.length >= 3 && "user_exam_sessions".equals(p[1])) {
            Session session = mSessions.get(p[2]);
            if (session == null) {
                return notFound(p[2]);
            }
            if ("POST".equals(method) && p.length == 4 && "submit".equals(p[3]) && session.status != 2) {
                session.status = 2;
                session.endTime = System.currentTimeMillis();
            }
            return ok(session(session));
        }
        if (p.length == 3 && "papers".equals(p[1])) {
            Paper paper = mPapers.get(p[2]);
            return paper == null ? notFound(p[2]) : ok(paper(paper));
        }
        if (p.length == 2 && "questions".equals(p[1])) {
            List<Object> list = new ArrayList<Object>();
            for (String id : String.valueOf(query.get("ids")).split(",")) {
                Question question = mQuestions.get(id);
                if (question != null) {
                    list.add(map("id", id, "type", "choice", "content", EleJson.MAPPER.writeValueAsString(qti(question))));
                }
            }
            return ok(list);
        }
        return notFound(String.valueOf(p.length > 1 ? p[1] : ""));
    }

    private List<Session> sessionsOf(String user) {
        List<Session> list = new ArrayList<Session>();
        for (Session session : mSessions.values()) {
            if (session.user.equals(user) && ONLINE_EXAM_ID.equals(session.examId)) {
                list.add(session);
            }
        }
        return list;
    }

    /**
     * The QTI JSON of a single-choice question, as the quiz page reads it.
     */
    private static Map<String, Object> qti(Question question) {
        List<Object> choices = new ArrayList<Object>();
        for (int k = 0; k < question.choices.size(); k++) {
            choices.add(map("identifier", String.valueOf((char) ('A' + k)), "text", question.choices.get(k)));
        }
        List<Object> responses = new ArrayList<Object>();
        responses.add(map("identifier", "RESPONSE_1-1", "cardinality", "single", "choices", choices,
                "corrects", Collections.singletonList(question.correct)));
        List<Object> feedbacks = new ArrayList<Object>();
        feedbacks.add(map("identifier", "showAnswer", "content", question.explain));
        return map("identifier", question.id, "title", question.stem, "responses", responses, "feedbacks", feedbacks);
    }

    private Map<String, Object> paper(Paper paper) {
        List<Object> questions = new ArrayList<Object>();
        for (String id : paper.questionIds) {
            questions.add(map("id", id, "score", paper.questionScore));
        }
        List<Object> parts = new ArrayList<Object>();
        parts.add(map("title", paper.title, "paper_questions", questions));
        return map("id", paper.id, "title", paper.title, "question_count", paper.questionIds.size(), "parts", parts);
    }

    /**
     * A session with its result once ended: score, accuracy, correct count and whether it passed.
     */
    private Map<String, Object> session(Session session) {
        Paper paper = mPapers.get(session.paperId);
        int correct = 0;
        for (String questionId : paper.questionIds) {
            List<String> answer = session.answers.get(questionId);
            correct += answer != null && mark(mQuestions.get(questionId), answer) == MARK_RIGHT ? 1 : 0;
        }
        int total = paper.questionIds.size();
        float score = correct * paper.questionScore;
        return map("user_exam_session_id", session.id, "exam_id", session.examId, "paper_id", session.paperId,
                "user_paper_answer_id", "answer-" + session.id, "status", session.status,
                "accuracy", total == 0 ? 0 : correct * 100 / total, "score", score, "passed", score >= mPassScore,
                "correct_question_number", correct, "total_question_number", total, "fix_cost_time", costTime(session));
    }

    private static long costTime(Session session) {
        long millis = 0;
        for (Long cost : session.costs.values()) {
            millis += cost;
        }
        return millis > 0 ? millis / 1000 : ((session.endTime > 0 ? session.endTime : System.currentTimeMillis()) - session.startTime) / 1000;
    }

    private List<Object> answers(Session session) {
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, List<String>> answer : session.answers.entrySet()) {
            List<Object> subs = new ArrayList<Object>();
            for (String sub : answer.getValue()) {
                subs.add(map("answer", sub));
            }
            list.add(map("question_id", answer.getKey(), "cost_time", session.costs.get(answer.getKey()), "subs", subs));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private Reply saveAnswers(Session session, byte[] body) throws Exception {
        if (session.status == 2) {
            return Reply.error(400, "ELE/SESSION_ENDED", "the session has ended");
        }
        List<Map<String, Object>> answers = EleJson.MAPPER.readValue(body, List.class);
        Paper paper = mPapers.get(session.paperId);
        for (Map<String, Object> answer : answers) {
            String questionId = (String) answer.get("question_id");
            if (!paper.questionIds.contains(questionId)) {
                return Reply.error(400, "ELE/NOT_IN_PAPER", "question " + questionId + " is not in the paper");
            }
            List<String> subs = new ArrayList<String>();
            for (Map<String, Object> sub : (List<Map<String, Object>>) answer.get("subs")) {
                subs.add((String) sub.get("answer"));
            }
            session.answers.put(questionId, subs);
            Object cost = answer.get("cost_time");
            session.costs.put(questionId, cost == null ? 0L : ((Number) cost).longValue());
        }
        return ok(answers(session));
    }

    /**
     * @return MARK_RIGHT when the first sub-answer's RESPONSE_1-1 values, joined, are the correct
     * choice
     */
    @SuppressWarnings("unchecked")
    private static int mark(Question question, List<String> subs) {
        try {
            Map<String, Object> answer = EleJson.MAPPER.readValue(subs.get(0), Map.class);
            Map<String, Object> response = (Map<String, Object>) answer.get("RESPONSE_1-1");
            StringBuilder value = new StringBuilder();
            for (Object item : (List<Object>) response.get("value")) {
                value.append(item);
            }
            return value.toString().equals(question.correct) ? MARK_RIGHT : MARK_WRONG;
        } catch (Exception e) {
            return MARK_WRONG;
        }
    }

    private Reply markSearch(Map<String, String> query) throws Exception {
        String filter = String.valueOf(query.get("$filter"));
        Session session = mSessions.get(filter.substring(filter.lastIndexOf(' ') + 1));
        if (!filter.startsWith("session_id eq ") || session == null) {
            return Reply.error(400, "ELE/BAD_FILTER", "unknown filter " + filter);
        }
        Paper paper = mPapers.get(session.paperId);
        List<Object> marks = new ArrayList<Object>();
        for (Map.Entry<String, List<String>> answer : session.answers.entrySet()) {
            Question question = mQuestions.get(answer.getKey());
            int status = mark(question, answer.getValue());
            float score = status == MARK_RIGHT ? paper.questionScore : 0;
            List<Object> subs = new ArrayList<Object>();
            subs.add(map("status", status, "score", score, "remark", status == MARK_RIGHT ? null : question.explain));
            marks.add(map("question_id", question.id, "status", status, "score", score, "subs", subs));
        }
        int offset = Integer.parseInt(String.valueOf(query.get("$offset")));
        int limit = Integer.parseInt(String.valueOf(query.get("$limit")));
        List<Object> page = marks.subList(Math.min(offset, marks.size()), Math.min(offset + limit, marks.size()));
        return ok(map("items", page, "total", marks.size()));
    }

    // ---- online exam ----

    private Reply onlineExam(String user, String[] p, Map<String, String> query) throws Exception {
        if (p.length == 4 && "online_exams".equals(p[1]) && "user_exam_sessions".equals(p[3])) {
            List<Object> list = new ArrayList<Object>();
            for (Session session : sessionsOf(user)) {
                if (session.examId.equals(p[2])) {
                    list.add(session(session));
                }
            }
            return ok(list);
        }
        if (p.length == 4 && "online_exams".equals(p[1])) {
            if (!ONLINE_EXAM_ID.equals(p[2])) {
                return "action_rules".equals(p[3])
                        ? ok(map("result", false, "action", map("code", "prompt", "message", "The exam does not exist")))
                        : notFound(p[2]);
            }
            return "action_rules".equals(p[3]) ? ok(map("result", true)) : ok(onlineExamDetail(user));
        }
        if (p.length == 4 && "periodic_exam_sessions".equals(p[1]) && mSittingId.equals(p[2])) {
            return ok(map("paper", paper(mPapers.get(mExamPaperId))));
        }
        if (p.length == 4 && "user_exam_sessions".equals(p[1]) && mSessions.containsKey(p[2])) {
            Session session = mSessions.get(p[2]);
            if ("continue_prepare".equals(p[3])) {
                return ok(map("paper", paper(mPapers.get(session.paperId))));
            }
            return ok(map("user_exam_session", session(session), "exam", map("id", ONLINE_EXAM_ID, "pass_model", 0)));
        }
        return notFound(p.length > 2 ? p[2] : "");
    }

    /**
     * The user status: 1 before the sitting, 6 after it, 3 with an unfinished session, 2 before
     * the first session, else 4 (the app tells whether chances are left).
     */
    private Map<String, Object> onlineExamDetail(String user) {
        long now = System.currentTimeMillis();
        List<Session> sessions = sessionsOf(user);
        Session open = null;
        for (Session session : sessions) {
            if (session.status != 2) {
                open = session;
            }
        }
        int status = now < mSittingStart ? 1 : now > mSittingEnd ? 6 : open != null ? 3 : sessions.isEmpty() ? 2 : 4;
        return map("server_time", EleJson.time(now), "need_enroll", false, "periodic_exam_user_status", status,
                "periodic_exam", map("id", ONLINE_EXAM_ID, "title", "Arithmetic test",
                        "description", "Five questions, 20 points each; 60 points pass.", "chance", mExamChance,
                        "next_session_start_time", null),
                "periodic_exam_session", map("id", mSittingId, "start_time", EleJson.time(mSittingStart),
                        "end_time", EleJson.time(mSittingEnd), "exam", map("id", ONLINE_EXAM_ID, "pass_model", 0)),
                "periodic_exam_session_user", map("user_exam_session_count", sessions.size()),
                "user_exam_session", open == null ? null : session(open));
    }
}
