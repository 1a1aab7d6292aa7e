package com.nd.hy.android.lesson;

import com.nd.ele.android.exp.core.container.response.StandardResponseContainerActivity;
import com.nd.hy.android.EleTestSupport;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.UcStandIn;
import standin.ele.EleCourseStandIn;
import standin.ele.EleExamStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;

/**
 * A course's evaluation page: the evaluation's rules and the signed-in user's status; answering
 * starts an exam session for the user and opens it in the exam player, and the page then shows the
 * evaluation in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationDetailJobTest {

    @Test
    public void answeringStartsASessionOfTheUser() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        EleExamStandIn exam = new EleExamStandIn(uc);
        HostDriver host = EleTestSupport.startAndLogin(exam, new EleCourseStandIn(uc, exam));
        String page = "cmp://com.nd.sdp.component.elearning-businesscourse/evaluation?course_id=" + EleExamStandIn.COURSE_ID
                + "&resource_id=" + EleCourseStandIn.EVALUATION_ID;

        host.goPage(page);
        assertEquals("Arithmetic quick test", text(host, "tv_title"));
        assertEquals("3 right answers", text(host, "tv_accuracy"));
        assertEquals("Not taken yet", text(host, "tv_result_status"));
        host.click("btn_response");
        assertScreen(host, StandardResponseContainerActivity.class);
        assertEquals("1/5", text(host, "tv_response_position"));

        host.goPage(page);
        assertEquals("In progress", text(host, "tv_result_status"));
        assertEquals("Answer again", text(host, "btn_response"));
    }
}
