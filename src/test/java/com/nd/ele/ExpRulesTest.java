/*
 * Checks two parts of the exam player without the UI. ExpExplainManager turns a quiz and the
 * user's answer into explanation HTML, and ExpMarkManager pages through the mark service and
 * writes the results into the answers of a ProblemContext. Quizzes are built from Question objects
 * that Jackson converts from a map. Answers are written straight into the context, with one
 * sub-answer each, so the HTML depends only on quiz type, result, content and remark. The mark
 * test registers a StandIn for the mark host that serves 250 items in pages, and it sets the paper
 * parts so each question id lines up with its quiz index.
 */
package com.nd.ele;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.ele.android.exp.core.data.manager.ExpExplainManager;
import com.nd.ele.android.exp.core.data.manager.ExpMarkManager;
import com.nd.ele.android.exp.core.data.manager.ExpPaperManager;
import com.nd.ele.android.exp.core.data.manager.ExpResourceManager;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.Question;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Reply;
import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The exam player's rules the analysis rests on: the explanation HTML of each sub-question, and the
 * marks fetched a page at a time and written into the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpRulesTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The content JSON holds the given responses plus one showAnswer feedback, so an explanation
     * can show the text "because".
     */
    private static Question question(String type, String responses) throws Exception {
        String content = "{\"responses\":" + responses + ",\"feedbacks\":[{\"identifier\":\"showAnswer\",\"content\":\"because\"}]}";
        Map<String, String> question = new HashMap<String, String>();
        question.put("type", type);
        question.put("content", content);
        // convertValue maps the two string fields onto Question the way reading the JSON would.
        return MAPPER.convertValue(question, Question.class);
    }

    /**
     * The content uses the RESPONSE_1-1 shape the quiz page reports. The sub-answer for
     * sub-question 0 carries the result and the remark under REMARK, and the tests use 1 for a
     * right result and 2 for a wrong one.
     */
    private static Answer answer(ProblemContext context, int index, String value, int subResult, String remark) {
        Answer answer = context.getUserAnswerIfNullCreate(index);
        answer.setContent("{\"RESPONSE_1-1\":{\"value\":[\"" + value + "\"]}}");
        Answer sub = new Answer(context.getQuiz(index).getSubQuestion(0).getQuizType());
        sub.setResult(subResult);
        sub.putSerialExpand("REMARK", remark);
        answer.addSubAnswer(0, sub);
        return answer;
    }

    /**
     * Reads the first entry of the explanation array for the quiz at the index.
     */
    private static String html(ProblemContext context, int index) throws Exception {
        return new JSONArray(ExpExplainManager.getExplainJson(context, index)).getJSONObject(0).getString("html");
    }

    @Test
    public void explanationsShowTheRightTemplateForEachKindAndResult() throws Exception {
        // Context 17 gives the analysis view, with the user's answer set against the correct one;
        // context 18 below shows reference answers only.
        ProblemContext analyse = new ProblemContext(17);
        analyse.addQuiz(ExpResourceManager.createQuiz(question("choice", "[{\"identifier\":\"RESPONSE_1-1\",\"corrects\":[\"A\"]}]")));
        analyse.addQuiz(ExpResourceManager.createQuiz(question("judge", "[{\"identifier\":\"RESPONSE_1-1\",\"corrects\":[\"YES\"]}]")));
        // The answer "B<" checks that the user's text is HTML-escaped, since it must appear as
        // B&lt;.
        answer(analyse, 0, "B<", 2, "look again");
        answer(analyse, 1, "YES", 1, null);

        String wrong = html(analyse, 0);
        assertTrue(wrong, wrong.contains(">Wrong<") && wrong.contains("correct answer") && wrong.contains(">A<")
                && wrong.contains("B&lt;") && wrong.contains("look again") && wrong.contains("because"));
        String right = html(analyse, 1);
        // A right judge answer shows Right, but neither the answer YES nor a remark block.
        assertTrue(right, right.contains(">Right<") && !right.contains("YES") && !right.contains("Remark"));

        // the recite view: reference answers only; a blank joins its responses
        ProblemContext refer = new ProblemContext(18);
        refer.addQuiz(ExpResourceManager.createQuiz(question("blank",
                "[{\"identifier\":\"RESPONSE_1-1\",\"corrects\":[\"3\"]},{\"identifier\":\"RESPONSE_1-2\",\"corrects\":[\"4\"]}]")));
        answer(refer, 0, "7", 2, null);
        String blank = html(refer, 0);
        // The blank's two corrects, 3 and 4, are joined with 、, and the user's 7 is not shown.
        assertTrue(blank, blank.contains("Reference answer") && blank.contains("3、4") && !blank.contains("7"));
        // Index 1 has no quiz in this context, and the call gives null rather than an error.
        assertNull(ExpExplainManager.getExplainJson(refer, 1));
    }

    @Test
    public void marksAreFetchedAPageAtATimeAndWrittenIntoTheAnswers() throws Exception {
        // Records the $offset of each page request, in order.
        final List<String> offsets = new ArrayList<String>();
        StandInServer.start(Collections.<StandIn>singletonList(new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{"elearning-mark-api.edu.service.example"};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) throws Exception {
                // Every request must filter by the session id taken from the config.
                assertEquals("session_id eq s1", query.get("$filter"));
                int offset = Integer.parseInt(query.get("$offset"));
                offsets.add(query.get("$offset"));
                List<Object> items = new ArrayList<Object>();
                // Serves items from offset up to offset plus limit, capped at 250; offset 200 with
                // limit 100 gives items 200 to 249. Even items get status 1 and odd ones status 2,
                // each with a score and remark taken from its index.
                for (int i = offset; i < Math.min(offset + Integer.parseInt(query.get("$limit")), 250); i++) {
                    int status = i % 2 == 0 ? 1 : 2;
                    items.add(MAPPER.readValue("{\"question_id\":\"q" + i + "\",\"status\":" + status + ",\"score\":" + i
                            + ",\"subs\":[{\"status\":" + status + ",\"score\":" + i + ",\"remark\":\"r" + i + "\"}]}", Map.class));
                }
                // Every page reports a total of 250 alongside its items.
                Map<String, Object> page = MAPPER.readValue("{\"total\":250}", Map.class);
                page.put("items", items);
                return Reply.json(200, MAPPER.writeValueAsString(page));
            }
        }));
        StringBuilder questions = new StringBuilder();
        ProblemContext context = new ProblemContext(17);
        // Builds 250 quizzes with ids q0 to q249 in paper order. Quiz 5 gets no answer object.
        for (int i = 0; i < 250; i++) {
            questions.append(i > 0 ? "," : "").append("{\"id\":\"q").append(i).append("\"}");
            context.addQuiz(ExpResourceManager.createQuiz(question("choice", "[{\"identifier\":\"RESPONSE_1-1\",\"corrects\":[\"A\"]}]")));
            if (i != 5) {
                context.getUserAnswerIfNullCreate(i);
            }
        }
        // The paper part lists the question ids in the order the quizzes were added, which ties
        // each q-id from the service to a quiz index.
        ExpPaperManager.setPaperParts(Arrays.asList(MAPPER.readValue("{\"paper_questions\":[" + questions + "]}", Paper.Part.class)));

        // The first value of the observable is true once all pages are in. The recorded offsets
        // show a page size of 100, so this takes requests at 0, 100 and 200.
        assertTrue(ExpMarkManager.getUserQuestionMarkList(context, new ExpCoreConfig.Builder().setSessionId("s1").build())
                .toBlocking().first());
        assertEquals(Arrays.asList("0", "100", "200"), offsets);
        // q0 is even, so its status is 1. q249 is odd, so it has status 2, score 249 and remark
        // r249 on its sub-answer.
        assertEquals(1, context.getUserAnswer(0).getResult());
        assertEquals(2, context.getUserAnswer(249).getResult());
        assertEquals(249f, context.getUserAnswer(249).getScore(), 0);
        assertEquals("r249", context.getUserAnswer(249).getSubAnswer(0).getSerialExpand("REMARK"));
        // No answer is created for quiz 5, even though its mark came back.
        assertNull(context.getUserAnswer(5));
        // The sub-answer gets its status too, and q4 is even, so it is 1.
        assertEquals(1, context.getUserAnswer(4).getSubAnswer(0).getResult());
    }
}
