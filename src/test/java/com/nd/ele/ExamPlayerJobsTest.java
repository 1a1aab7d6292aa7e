/*
 * Drives the exercise course through the app as alice; each test starts the app afresh through
 * EleTestSupport and opens the course page. Screens are reached by clicking view ids. The quiz
 * page is read and answered through its JavaScript bridge: correctChoice reads the right letter,
 * and choose reports an answer as the page would. Assertions check the screen class and the text
 * shown at each step. One test also records the PUT calls to the answer service to check their
 * body and signature header.
 */
package com.nd.ele;

import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerActivity;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerActivity;
import com.nd.ele.exercise.view.ExerciseActivity;
import com.nd.ele.exercise.view.ExerciseReportActivity;
import com.nd.ele.exercise.view.ExerciseResultActivity;
import com.nd.ele.exercise.view.StartExerciseActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.HostDriver;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.Reply;
import standin.StandIn;

import static com.nd.ele.EleTestSupport.QUIZ;
import static com.nd.ele.EleTestSupport.choose;
import static com.nd.ele.EleTestSupport.correctChoice;
import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The exercise course's jobs through the exam player, from the course page: a practice answered,
 * handed in and analysed, the smart practice and its report, leaving with unsent answers, and the
 * "more" menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPlayerJobsTest {

    /**
     * The course URI carries the course id and title as query parameters, and every test opens
     * this same page.
     */
    private static final String COURSE = "cmp://com.nd.sdp.component.e-exercise-course/index?course_id=ele-course-1&course_title=Arithmetic";

    @Test
    public void practiceAnsweredHandedInShowsTheResultAndTheAnalysis() throws Exception {
        HostDriver host = EleTestSupport.startLoggedIn();
        host.goPage(COURSE);
        assertEquals("Adding numbers", text(host, "tv_name"));
        host.click("ll_knowledge_item");
        assertScreen(host, StartExerciseActivity.class);
        assertEquals("12 questions in all", text(host, "tv_total_question"));
        // With 12 questions in the course, the 10-question size is enabled and the 30-question one
        // is not.
        assertTrue(host.find("rb_10").isEnabled() && !host.find("rb_30").isEnabled());
        host.click("rb_10");
        host.click("tv_start_exercise");

        assertScreen(host, StandardResponseContainerActivity.class);
        assertEquals("1/10", text(host, "tv_response_position"));
        // The first quiz gets its correct letter. The second gets A, or B when A is correct, so
        // exactly one of the two answers is right.
        choose(host, 0, correctChoice(host, 0));
        host.click("btn_next_quiz");
        choose(host, 1, "A".equals(correctChoice(host, 1)) ? "B" : "A");
        host.click("tv_response_more");
        host.click("ele_exp_core_more_submit");

        assertScreen(host, ExerciseResultActivity.class);
        // One right answer out of the 10 questions chosen gives 10%, so the eight questions left
        // unanswered count as not right.
        assertEquals("10% right", text(host, "tv_accuracy"));
        assertEquals("1 of 10 answered right", text(host, "tv_correct_count"));
        host.click("btn_analyse");
        assertScreen(host, StandardAnalyseContainerActivity.class);
        // The explanation for quiz 0 comes back through the bridge as a JSON array, and its first
        // entry holds the HTML.
        JSONArray explain = new JSONArray((String) host.js(QUIZ, "JsDataBridge", "getExplainJson", "0"));
        assertTrue(explain.getJSONObject(0).getString("html").contains("Right"));
        host.click("btn_next_quiz");
        assertEquals("2/10", text(host, "tv_title_position"));
        // Quiz 1 was answered wrong, so its explanation carries both Wrong and the remark section.
        String wrong = new JSONArray((String) host.js(QUIZ, "JsDataBridge", "getExplainJson", "1")).getJSONObject(0).getString("html");
        assertTrue(wrong, wrong.contains("Wrong") && wrong.contains("Remark"));
    }

    @Test
    public void smartPracticeEndsInTheSmartReport() throws Exception {
        HostDriver host = EleTestSupport.startLoggedIn();
        host.goPage(COURSE);
        host.click("tv_smart_exercise");
        // Smart practice skips the start page and opens the response screen straight away, with 10
        // questions.
        assertEquals("1/10", text(host, "tv_response_position"));
        choose(host, 0, correctChoice(host, 0));
        host.click("tv_response_more");
        host.click("ele_exp_core_more_submit");

        assertScreen(host, ExerciseReportActivity.class);
        assertEquals("Smart report", text(host, "tv_title"));
        // The report counts across the whole course; the single answer handed in is right, so none
        // are wrong.
        assertEquals("In the whole course: 1 of 20 questions done, 0 wrong", text(host, "tv_course_stat"));
    }

    @Test
    public void leavingSavesTheUnsentAnswersSignedWithTheUsersKey() throws Exception {
        // Each PUT is kept as its UTF-8 body and its x-answer-mac header, to be checked after
        // leaving.
        final List<String[]> puts = new ArrayList<String[]>();
        // The extra StandIn answers for the answer service host: a PUT gets an empty array, and
        // any other call gets an empty answers list.
        HostDriver host = EleTestSupport.startLoggedIn(new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{"elearning-answer-api.edu.service.example"};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) throws Exception {
                if ("PUT".equals(method)) {
                    puts.add(new String[]{new String(body, StandardCharsets.UTF_8), headers.get("x-answer-mac")});
                }
                return Reply.json(200, "PUT".equals(method) ? "[]" : "{\"answers\":[]}");
            }
        });
        host.goPage(COURSE);
        host.click("tv_smart_exercise");
        // Only quiz 0 is answered, so the exit prompt counts 9 of the 10 still open.
        choose(host, 0, "B");
        host.click("tv_response_exit");
        assertEquals("9 questions are not answered yet. Leave now?", text(host, "tv_confirm_content"));
        host.click("tv_confirm_sure");

        // Confirming leaves after exactly one PUT. Its body holds the answer content as an escaped
        // JSON string nested inside the JSON.
        assertEquals(1, puts.size());
        assertTrue(puts.get(0)[0], puts.get(0)[0].contains("{\\\"RESPONSE_1-1\\\":{\\\"value\\\":[\\\"B\\\"]}}"));
        // The header must equal the HMAC-SHA256 of the raw body bytes, keyed with the logged-in
        // user's MAC key and Base64-encoded without line breaks.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(UCManager.getInstance().getCurrentUser().getMacToken().getMacKey().getBytes(), "HmacSHA256"));
        assertEquals(Base64.encodeToString(mac.doFinal(puts.get(0)[0].getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), puts.get(0)[1]);
        // After leaving, the exercise screen is shown again.
        assertScreen(host, ExerciseActivity.class);
    }

    @Test
    public void moreMenuMarksTheQuizAndTheAnswerCardGoesToAQuiz() throws Exception {
        HostDriver host = EleTestSupport.startLoggedIn();
        host.goPage(COURSE);
        host.click("tv_smart_exercise");
        // Once quiz 0 is answered and then marked, its answer-card cell reads 1 with a star and is
        // selected.
        choose(host, 0, "A");
        host.click("tv_response_more");
        host.click("ele_exp_core_more_mark");
        assertEquals("Marked", text(host, "ele_exp_core_more_mark"));
        host.click("ele_exp_core_more_answer_card");
        assertEquals("1*", text(host, "tv_card_number"));
        assertTrue(host.find("tv_card_number").isSelected());
        ((RecyclerView) host.find("rv_answer_card")).getChildAt(2).performClick();
        host.settle(1000);
        assertEquals("3/10", text(host, "tv_response_position"));
    }
}
