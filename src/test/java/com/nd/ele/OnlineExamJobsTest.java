/*
 * Walks an online exam end to end as alice: the prepare page, five questions answered through the
 * quiz page's bridge, a score screen that moves on by itself to the full result, and the prepare
 * page again with one chance fewer. A second test sets up the app by hand so a StandIn can fail
 * only the prepare call of the exam gateway. Every other call goes to the usual exam StandIn, and
 * the test checks that the offline exam still starts.
 */
package com.nd.ele;

import com.nd.ele.android.exp.core.container.response.StandardResponseContainerActivity;
import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareActivity;
import com.nd.ele.android.exp.period.vp.online.result.OnlineResultActivity;
import com.nd.ele.android.exp.period.vp.online.result.score.OnlineScoreResultActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import standin.Reply;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;
import standin.ele.EleExamStandIn;
import standin.ele.EleNoteStandIn;

import static com.nd.ele.EleTestSupport.choose;
import static com.nd.ele.EleTestSupport.correctChoice;
import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;

/**
 * An online exam from its prepare page: started, answered (a single choice moves on), handed in,
 * the score with its countdown, then the full result; the prepare page then offers the chances left.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineExamJobsTest {

    private static final String EXAM = "cmp://com.nd.sdp.component.elearning-exam-player/online_exam?online_exam_id=ele-online-exam-1";

    @Test
    public void preparedExamAnsweredGivesTheScoreThenTheResult() throws Exception {
        HostDriver host = EleTestSupport.startLoggedIn();
        host.goPage(EXAM);
        assertScreen(host, OnlinePrepareActivity.class);
        assertEquals("Arithmetic test", text(host, "tv_exam_title"));
        // There are three chances before any attempt; after one hand-in the same button says two
        // are left.
        assertEquals("Start (3 chances)", text(host, "btn_response"));
        host.click("btn_response");

        assertScreen(host, StandardResponseContainerActivity.class);
        assertEquals("1/5", text(host, "tv_response_position"));
        // The last argument "true" lets each answer move the page on, so after quizzes 0 to 2 it
        // reaches 4/5 without a click on next; pass(600) gives each move its time.
        for (int i = 0; i < 3; i++) {
            host.js(EleTestSupport.QUIZ, "JsNotify", "onUserAnswerChange", String.valueOf(i),
                    "{\"RESPONSE_1-1\":{\"value\":[\"" + correctChoice(host, i) + "\"]}}", "true");
            host.pass(600);
        }
        assertEquals("4/5", text(host, "tv_response_position"));
        // Quiz 3 is answered wrong and quiz 4 is left open, so 3 right out of 5 gives 60.
        choose(host, 3, "A".equals(correctChoice(host, 3)) ? "B" : "A");
        host.click("tv_response_more");
        host.click("ele_exp_core_more_submit");

        assertScreen(host, OnlineScoreResultActivity.class);
        assertEquals("60", text(host, "tv_score_value"));
        assertEquals("Passed", text(host, "tv_result_hint"));
        // 3/5 is the count of right answers out of the five questions.
        assertEquals("3/5", text(host, "tv_current_count"));
        // The score screen counts down: 1.2 seconds in it shows 2, and 2 seconds later it has
        // moved on to the full result.
        host.pass(1200);
        assertEquals("2", text(host, "tv_timer"));
        host.pass(2000);
        assertScreen(host, OnlineResultActivity.class);
        assertEquals("60 points", text(host, "tv_score_value"));

        // Opening the exam again shows that one chance has been used.
        host.goPage(EXAM);
        assertEquals("Take it again (2 chances left)", text(host, "btn_response"));
    }

    @Test
    public void anOfflineExamWhosePrepareFailsStillOpensOnStart() throws Exception {
        // The setup of startLoggedIn is repeated by hand here so the failing gateway StandIn can
        // be added.
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        final EleExamStandIn exam = new EleExamStandIn(uc);
        StandInServer.start(Arrays.asList(exam, new EleNoteStandIn(uc), new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{"elearning-onlineexam-gateway.service.example"};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) throws Exception {
                // Only paths ending in /prepare fail, with 500 and code EXAM/UNAVAILABLE; the rest
                // go to the exam StandIn, so the exam itself still loads.
                return path.endsWith("/prepare") ? Reply.error(500, "EXAM/UNAVAILABLE", "try later")
                        : exam.answer(method, host, path, query, headers, body);
            }
        }));
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        // The offline URI uses the same exam id as the online test.
        host.goPage("cmp://com.nd.sdp.component.elearning-exam-player/offline_exam?offline_exam_id=ele-online-exam-1");
        assertScreen(host, OnlinePrepareActivity.class);
        host.click("btn_response");

        assertScreen(host, StandardResponseContainerActivity.class);
        // Start still opens the first of five questions despite the failed prepare.
        assertEquals("1/5", text(host, "tv_response_position"));
    }
}
